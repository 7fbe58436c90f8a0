/*
 * Read-only views of two AdManager flags, read afresh on every access rather than copied at
 * startup.
 */
package app.ads

import app.ads2.AdManager

/** The switches the splash app-open ad reads: the ad manager's test mode and whether ads are on. */
object AppOpenAdManager {
    val testMode: Boolean get() = AdManager.isTestMode
    val adsEnabled: Boolean get() = AdManager.isAdsEnabled
}
