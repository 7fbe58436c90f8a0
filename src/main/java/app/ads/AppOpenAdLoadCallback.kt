/*
 * Races the splash app-open load against the loadAppOpenAd timeout, using AppOpenAdState.cancelled
 * as the shared flag so that the splash leads on only once.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch.DispatchRunnable
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Job
import com.evnelia.animation.sketchpro.app.R

/**
 * Load result of the splash app-open ad. Loaded in time: the timeout is cancelled and the ad is shown (DispatchRunnable
 * kind 18); closing it or failing to show leads on. Failed: leads on at once. A result after the timeout is ignored,
 * because the timeout has already led on.
 */
class AppOpenAdLoadCallback(private val state: AppOpenAdState, private val timeoutJob: Job) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        // The timeout is cancelled before the check, so a timeout that has not fired yet never
        // leads on while this ad is shown.
        timeoutJob.cancel()
        if (state.cancelled) return
        // Stored so that loadAppOpenAd, should it still run, sees an ad and does not lead on.
        state.appOpenAd = ad
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared in both endings, because an app-open ad can be shown only once.
                state.appOpenAd = null
                state.activity.openNextScreen()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("APP OPEN ADS", adError.message)
                state.appOpenAd = null
                state.activity.openNextScreen()
            }
        }
        val animation = state.activity.findViewById<LottieAnimationView?>(R.id.lottie_splash)
        // Posted to the main looper so that the show step runs on the UI thread.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(state, animation, ad, 18))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        timeoutJob.cancel()
        Log.e("APP OPEN ADS", loadAdError.message)
        if (state.cancelled) return
        // Marks the wait as given up so that no other path leads on again.
        state.cancelled = true
        state.activity.openNextScreen()
    }
}
