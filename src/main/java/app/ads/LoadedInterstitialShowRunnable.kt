/*
 * Shows an interstitial handed in untyped; the callback is installed before the show so that the
 * show's events reach it.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import com.google.android.gms.ads.interstitial.InterstitialAd
import holder.AdStateHolder

/**
 * The app's show of an interstitial that finished loading while the flow waited (kind 1): the ad gets an
 * [InterstitialCallback] (which cancels the 10 s fallback on [handler] once shown) and is shown on [activity].
 */
class LoadedInterstitialShowRunnable(
    private val ad: Any,
    private val activity: Activity,
    private val callback: AdShowCallback,
    private val holder: AdStateHolder,
    private val logTag: String,
    private val handler: Handler,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // The ad is cast only here, so passing anything other than an InterstitialAd throws when
        // the runnable runs.
        val interstitial = ad as InterstitialAd
        interstitial.fullScreenContentCallback =
            InterstitialCallback(activity, handler, holder, interstitial, callback, logTag)
        interstitial.show(activity)
    }
}
