/*
 * Wraps the next step of the app so that every ending of an interstitial reaches it exactly once.
 * The finished flag is this instance's only state, so each show needs a new instance.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdShowCallback
import functions.Supplier
import holder.AdStateHolder

/**
 * Ends an interstitial flow: whichever comes first of closed, failed to show, not shown (error) or the timeout runs
 * [next] once; later reports are ignored, so the flow continues exactly once.
 */
class InterstitialAdCallback(
    private val activity: Activity,
    private val holder: AdStateHolder,
    private val next: Supplier,
) : AdShowCallback() {
    private var finished = false

    override val context: Context get() = activity

    override fun onAdShowed() {
        Log.d("Show INTERSTITIAL AD", "shown: ${holder.adUnitId()}")
    }

    override fun onAdClosed() = finish("closed")

    override fun onAdFailed(message: String) = finish("failed: $message")

    override fun onError(message: String) = finish("not shown: $message")

    private fun finish(reason: String) {
        if (finished) return
        finished = true
        // Lets AdManager clear its full-screen state before the flow goes on; like next, this
        // happens once per flow.
        AdManager.onFullScreenAdFinished()
        Log.d("Show INTERSTITIAL AD", "flow continues ($reason)")
        next.invoke()
    }
}
