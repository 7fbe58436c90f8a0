/*
 * Keeps shared ad state in step with a full-screen ad as it is shown, dismissed or fails to show.
 * When the ad appears, it clears all pending work on the shared handler and marks AdManager as
 * showing. On dismissal or failure, it clears that flag and sets AppStateManager.adClosed if
 * checkAdClose is on. It then detaches the activity's observers from the holder's LiveData, drops
 * the ad reference, and notifies both the AdShowCallback and AdManager.onFullScreenAdFinished.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import holder.AdStateHolder
import app.ads2.AdManager

class FullScreenCallback(
    private val adHolder: AdStateHolder,
    private val activity: Activity,
    private val adCallback: AdShowCallback,
    private val logTag: String,
    private val handler: Handler
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdManager.isShowingAd = false
        if (AppStateManager.getInstance().checkAdClose) AppStateManager.getInstance().adClosed = true
        // Casting the activity to LifecycleOwner throws if the activity does not implement it.
        adHolder.liveData.removeObservers(activity as LifecycleOwner)

        adHolder.ad = null
        adCallback.onAdClosed()
        Log.d(logTag, "onAdClosed")
        AdManager.onFullScreenAdFinished()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.isShowingAd = false
        if (AppStateManager.getInstance().checkAdClose) {
            AppStateManager.getInstance().adClosed = true
        }

        handler.removeCallbacksAndMessages(null)
        adHolder.ad = null
        adHolder.liveData.removeObservers(activity as LifecycleOwner)
        AdManager.onFullScreenAdFinished()
        adCallback.onAdFailed(
            adError.getMessage() + " \ncause:\n" + adError.cause
        )

        Log.e(
            logTag,
            adError.getMessage() + " \ncause:\n" + adError.cause
        )
    }

    override fun onAdShowedFullScreenContent() {
        handler.removeCallbacksAndMessages(null)
        AdManager.isShowingAd = true
        adCallback.onAdShowed()
        Log.d(logTag, "onAdShowed")
    }
}
