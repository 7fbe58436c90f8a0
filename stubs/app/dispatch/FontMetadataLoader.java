// Stand-in for AndroidX EmojiCompat's internals (not served by Maven): the font-request metadata loader
package app.dispatch;

import java.util.concurrent.Executor;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor loadingExecutor;

    public void load(LoadCallback callback) { throw new UnsupportedOperationException("AndroidX EmojiCompat internals are not part of this build"); }
}
