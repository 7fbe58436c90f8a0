/*
 * start runs block once on a new thread; calling run directly keeps it on the caller's thread.
 */
package com.evnelia.animation.sketchpro.app.util

/** A plain worker thread that runs [block] once (for waits that must not block the main thread). */
class BackgroundThread(private val block: () -> Unit) : Thread() {
    override fun run() {
        block()
    }
}
