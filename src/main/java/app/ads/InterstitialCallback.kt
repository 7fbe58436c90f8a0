/*
 * Tracks an interstitial through display. It also resets the holder's LiveData value to null on
 * close or failure, and once the ad is on screen it attaches a paid-event reporter to it. The
 * shared handler is cleared when the ad shows or fails, and AdManager's showing flag and finish
 * hook bracket the display.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import holder.AdStateHolder
import tracking.AdPaidEventReporter
import app.ads2.AdManager

class InterstitialCallback(
    private val activity: Activity,
    private val handler: Handler,
    private val adHolder: AdStateHolder,
    private val interstitialAd: InterstitialAd,
    private val adCallback: AdShowCallback,
    private val logTag: String
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdManager.isShowingAd = false
        if (AppStateManager.getInstance().checkAdClose) AppStateManager.getInstance().adClosed =
            true
        adHolder.ad = null
        adHolder.liveData.removeObservers(activity as LifecycleOwner)
        // setValue must run on the main thread; clearing it means observers attached later receive
        // null rather than the previous value.
        adHolder.liveData.value = null
        adCallback.onAdClosed()
        Log.d(logTag, "onAdClosed")
        AdManager.onFullScreenAdFinished()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.isShowingAd = false
        if (AppStateManager.getInstance().checkAdClose) AppStateManager.getInstance().adClosed =
            true
        AdManager.isShowingAd = false
        adHolder.ad = null
        AdManager.onFullScreenAdFinished()

        adHolder.liveData.removeObservers(activity as LifecycleOwner)
        adHolder.liveData.value = null
        handler.removeCallbacksAndMessages(null)
        adCallback.onAdFailed(adError.getMessage() + " \ncause: \n" + adError.cause)
        Log.e(
            logTag,
            adError.getMessage() + " \ncause: \n" + adError.cause
        )
    }

    override fun onAdShowedFullScreenContent() {
        // Passing null removes every pending callback and message on this handler, so nothing
        // queued there before the ad appeared still runs.
        handler.removeCallbacksAndMessages(null)
        AdManager.isShowingAd = true
        adCallback.onAdShowed()
        Log.d(logTag, "onAdShowed")

        try {
            // Revenue reporting is attached only after the ad is shown, and any exception here is
            // discarded so the display path carries on.
            interstitialAd.onPaidEventListener =
                AdPaidEventReporter(
                    adCallback,
                    adHolder,
                    interstitialAd,
                    11
                )
        } catch (_: Exception) {
        }
    }
}
