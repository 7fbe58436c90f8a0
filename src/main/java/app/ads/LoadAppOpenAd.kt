/*
 * If the Job running this is cancelled during the delay, the function ends there without leading
 * on.
 */
package app.ads

import android.util.Log
import app.ads2.AdManager
import kotlinx.coroutines.delay

/** The splash app-open timeout: if no ad arrived within the ad timeout, the wait is given up and the splash leads on. */
suspend fun loadAppOpenAd(state: AppOpenAdState) {
    delay(AdManager.adTimeoutMillis)
    if (state.appOpenAd == null && !state.cancelled) {
        Log.d("APP OPEN ADS", "timeout")
        state.cancelled = true
        state.activity.openNextScreen()
    }
}
