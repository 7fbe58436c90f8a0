// Stand-in for AndroidX EmojiCompat's internals (not served by Maven): its background metadata loader
package app.emoji;

import android.content.Context;

public class BackgroundLoader {
    public Context context;
}
