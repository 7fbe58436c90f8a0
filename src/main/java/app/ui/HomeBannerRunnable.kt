/*
 * Loads the home screen's collapsible banner into flBanner together with its line view; kind 0
 * only posts a kind 1 copy onto the UI thread, where the load runs.
 */
package app.ui

import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.HomeActivity

class HomeBannerRunnable(
    private val activity: HomeActivity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.runOnUiThread(HomeBannerRunnable(activity, 1))
            }
            else -> {
                AdManager.loadCollapsibleBannerAd(activity, AdManager.rewardAdId, activity.binding.flBanner, activity.binding.line)
            }
        }
    }
}
