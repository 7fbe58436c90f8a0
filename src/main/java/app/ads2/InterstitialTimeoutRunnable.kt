/*
 * Gives up on an interstitial that did not show: it clears the showing flag, stops observing the
 * slot and finishes the flow through its callback.
 */
package app.ads2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.ads.AppStateManager
import holder.AdStateHolder

/**
 * The app's 10 s fallback of an interstitial show (posted by AdManager.showInterstitialAd): when it runs the ad
 * has not shown in time, so the wait is given up, the showing flag cleared and the flow continued through the
 * callback (which ignores any later report).
 */
class InterstitialTimeoutRunnable(
    private val holder: AdStateHolder,
    private val activity: Activity,
    private val callback: InterstitialAdCallback,
) : Runnable {
    override fun run() {
        AdManager.isShowingAd = false
        holder.liveData.removeObservers(activity as LifecycleOwner)
        // resumeAfterAd is raised only when an ad flow is active, to record that the flow ended
        // without an ad.
        if (AppStateManager.getInstance().isAdFlowActive) AppStateManager.getInstance().resumeAfterAd = true
        callback.onError("Timeout: the interstitial did not show within 10 s")
    }
}
