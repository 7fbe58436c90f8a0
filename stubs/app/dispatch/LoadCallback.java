// Stand-in for AndroidX EmojiCompat's internals (not served by Maven): the metadata load callback that shuts its executor down
package app.dispatch;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    public final Object callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(Object callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
