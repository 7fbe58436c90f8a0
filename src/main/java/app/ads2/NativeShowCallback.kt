/*
 * Handles the outcome of showing an already loaded native ad in a frame, then forwards it to an
 * optional outer listener. Success makes the frame visible before telling the listener. Failure
 * logs with the ad unit id, empties and collapses the frame, then passes the same message on.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.AdShowCallback
import holder.AdStateHolder

/**
 * Result of showing a preloaded native ad in [container]: shown keeps the container visible, an error hides it.
 * [listener], when given, is told too.
 */
class NativeShowCallback(
    private val listener: AdShowCallback?,
    private val activity: Activity,
    private val holder: AdStateHolder,
    private val container: FrameLayout,
) : AdShowCallback() {
    override val context: Context get() = activity

    override fun onAdShowed() {
        container.visibility = View.VISIBLE
        // With a null listener the frame still updates and nobody else is told.
        listener?.onAdShowed()
    }

    override fun onError(message: String) {
        Log.e("Show NATIVE AD", "${holder.adUnitId()}: $message")
        container.removeAllViews()
        container.visibility = View.GONE
        // The listener gets the message unchanged; the ad unit id is only added to the log line.
        listener?.onError(message)
    }
}
