/*
 * When run, shows the interstitial held in a slot; if the slot is empty, it undoes the show setup
 * and reports an error instead.
 */
package app.ads2

import android.app.Activity
import android.os.Handler
import app.ads.FullScreenCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import holder.AdStateHolder

/**
 * The app's delayed show of an interstitial that was already loaded: the slot's ad gets a [FullScreenCallback]
 * (which cancels the 10 s fallback on [fallbackHandler] once shown) and is shown on [activity].
 */
class InterstitialShowRunnable(
    private val holder: AdStateHolder,
    private val activity: Activity,
    private val callback: InterstitialAdCallback,
    private val fallbackHandler: Handler,
) : Runnable {
    override fun run() {
        val ad = holder.ad as InterstitialAd?
        if (ad == null) {
            // Removes everything pending on fallbackHandler, the timeout included, and clears the
            // showing flag before onError ends the flow.
            fallbackHandler.removeCallbacksAndMessages(null)
            AdManager.isShowingAd = false
            callback.onError("Inter Ad is null. Load inter ad before show!")
            return
        }
        // Set before the show so that this show's events reach the callback.
        ad.fullScreenContentCallback =
            FullScreenCallback(holder, activity, callback, "Show INTERSTITIAL AD", fallbackHandler)
        ad.show(activity)
    }
}
