/*
 * Called with an activity to set the ad manager's switches, start the SDK and build the shared
 * request.
 */
package app.ads

import android.app.Activity
import android.content.pm.ApplicationInfo
import app.ads2.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform

/** Starts the Mobile Ads SDK and prepares what the ad manager needs before the first load. */
object AdsInitializer {
    /**
     * [enableAds] turns the ad layer on, as far as the consent state lets ads be requested; a debuggable build uses
     * the Google test unit ids. The shared request (with the HTTP timeout) is built here so banners and natives load.
     */
    @JvmStatic
    fun invokeInit(activity: Activity, enableAds: Boolean) {
        // Both the caller's flag and the consent state from the User Messaging Platform must allow
        // ads; false from either keeps them off.
        AdManager.isAdsEnabled = enableAds && UserMessagingPlatform.getConsentInformation(activity).canRequestAds()
        // Test mode follows the installed app's debuggable flag.
        AdManager.isTestMode = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        MobileAds.initialize(activity, InitializationListener())
        // The request is built only once; a later call keeps the existing request even if the
        // timeout has changed since.
        if (AdManager.adRequest == null) {
            AdManager.adRequest = AdRequest.Builder().setHttpTimeoutMillis(AdManager.httpTimeoutMillis).build()
        }
    }
}
