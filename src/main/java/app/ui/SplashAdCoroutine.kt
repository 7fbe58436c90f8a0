/*
 * Runs the splash sequence: two tasks in turn, then either an app-open ad load or a fixed
 * three-second delay before navigation. When ads are on, a state object shared by the launched job
 * and the load callback carries the ad and a cancelled flag. The screen moves on at once if no ad
 * id is set, if ads are off, or if an ad is already held.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.AppOpenAdLoadCallback
import app.ads.AppOpenAdManager
import app.ads.AppOpenAdState
import app.ads.loadAppOpenAd
import app.ads2.AdConfig
import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun splashAdCoroutine(scope: CoroutineScope, activity: SplashActivity) {
    // Each async is awaited before the next starts, so the two tasks run in sequence rather than
    // in parallel.
    scope.async { splashAdTask(activity) }.await()
    scope.async { splashNavigateTask(activity) }.await()

    if (AdConfig.bannerAdEnabled) {
        var adId = AdManager.appOpenAdId

        // The state is built from the configured id before any test-mode swap of adId.
        val state = AppOpenAdState(activity, adId, SplashHolder(activity))

        if (AppOpenAdManager.testMode) {
            adId = "ca-app-pub-3940256099942544/9257395921"
        }

        if (adId.isBlank()) {
            activity.openNextScreen()
            return
        }
        if (!AppOpenAdManager.adsEnabled) {
            activity.openNextScreen()
            return
        }

        val timeoutJob = CoroutineScope(Dispatchers.Main).launch {
            loadAppOpenAd(state)
        }

        // When an ad is already held, the launched job is cancelled and no new load starts.
        // Otherwise the job goes to the load callback together with the state.
        if (state.appOpenAd != null) {
            timeoutJob.cancel()
            activity.openNextScreen()
        } else {
            Log.d("APP OPEN ADS", "fetching... ")
            state.cancelled = false
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                activity,
                adId,
                request,
                AppOpenAdLoadCallback(state, timeoutJob)
            )
        }

    } else {
        // Without ads, the splash waits 3000 ms on the main looper and then the mode 1 runnable
        // runs.
        Handler(Looper.getMainLooper())
            .postDelayed(SplashRunnable(activity, 1), 3000L)
    }
}
