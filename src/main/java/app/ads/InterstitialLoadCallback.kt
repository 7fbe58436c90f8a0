/*
 * Handles the outcome of an interstitial load. A non-null ad is handed to
 * LoadedInterstitialShowRunnable, which is scheduled to run 400 ms later. A null result instead
 * sets the holder's isLoading flag.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads2.InterstitialAdCallback
import holder.AdStateHolder

class InterstitialLoadCallback(
    private val adHolder: AdStateHolder,
    private val activity: Activity,
    private val adCallback: InterstitialAdCallback,
    private val handler: Handler
) : (Any?) -> Unit {
    override fun invoke(ad: Any?) {
        if (ad != null) {
            adHolder.liveData.removeObservers(activity as LifecycleOwner)
            // The runnable is posted on a new main-looper Handler, not the injected one, so
            // removeCallbacksAndMessages on the injected handler does not cancel it.
            Handler(
                Looper.getMainLooper()
            ).postDelayed(
                LoadedInterstitialShowRunnable(
                    ad,
                    activity,
                    adCallback,
                    adHolder,
                    "Show INTERSTITIAL AD",
                    handler,
                    1
                ), 400
            )
        } else {
            adHolder.isLoading = true
        }
    }
}
