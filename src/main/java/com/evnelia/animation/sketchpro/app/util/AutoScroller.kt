/*
 * Everything runs on the main thread. tick reads the callback, shows the current index, advances
 * it and reposts itself; it stops reposting when there is no callback or count is 0. start resets
 * the index and speed, while resume keeps the index.
 */
package com.evnelia.animation.sketchpro.app.util

import android.os.Handler
import android.os.Looper

/**
 * Steps an index 0, 1, ..., count - 1, 0, ... on the main looper and hands each index to a
 * callback: the frame player of the template previews, the settings dialog and the preview before
 * export. [currentPosition] is the speed in frames per second (one step every 1000 / fps ms) and
 * can be changed while running. Callers pause it by removing every callback of [handler] and
 * restart it with [resume].
 *
 * kind is the variant the callers build (always 2, the frame player).
 */
class AutoScroller(val kind: Int) {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Frames per second. */
    var currentPosition = 5
    private var count = 0
    private var index = 0
    private var callback: ((Int) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            val listener = callback ?: return
            if (count <= 0) return
            if (index >= count) index = 0
            listener(index)
            // Example: count 3 gives 0, 1, 2, 0; the wrap happens after the callback.
            index = (index + 1) % count
            // Example: 5 fps reposts after 200 ms and 3 fps after 333 ms (whole-number division);
            // 0 or less counts as 1, one tick a second.
            handler.postDelayed(this, 1000L / currentPosition.coerceAtLeast(1))
        }
    }

    /** Starts from index 0 at [fps] frames per second over [count] frames (0: no ticks). */
    fun start(fps: Int, count: Int, callback: (Int) -> Unit) {
        currentPosition = fps
        this.count = count
        this.callback = callback
        index = 0
        resume()
    }

    /** Continues from the current index; a pending tick is replaced, so the rate never doubles. */
    fun resume() {
        handler.removeCallbacks(tick)
        if (count > 0) handler.post(tick)
    }
}
