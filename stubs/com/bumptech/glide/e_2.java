// Stand-in for AndroidX EmojiCompat's internals (not served by Maven): the metadata-load callback (shrunk name)
package com.bumptech.glide;

/** EmojiCompat's metadata-load callback (app/dispatch/DispatchRunnable kind 0). */
public class e_2 {

    /** EmojiCompat's metadata-load failure callback (app/dispatch/DispatchRunnable kind 0): logs the failure. */
    public void w(Throwable error) {
        android.util.Log.e("EmojiCompat", "Failed to load emoji metadata", error);
    }
}
