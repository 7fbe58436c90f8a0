// Stand-in for AndroidX EmojiCompat's internals (not served by Maven): the font config lookup (shrunk name)
package com.bumptech.glide

import android.content.Context

/** EmojiCompat's font config lookup (app/dispatch/DispatchRunnable kind 0). */
object f_2 {

    /**
     * EmojiCompat's downloadable-font config for [context] (app/dispatch/DispatchRunnable kind 0): null, as this
     * build ships no emoji font provider.
     */
    @JvmStatic
    fun c(context: Context): app.dispatch.EmojiFontConfig? = null
}
