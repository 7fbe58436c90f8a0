/*
 * Loads the guide screen's collapsible banner using the open-ad id. Mode 0 only posts a mode-1
 * copy through runOnUiThread, so the load runs on the UI thread whichever thread ran mode 0.
 */
package app.ui

import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity

class GuideRunnable(
    private val activity: PreviewGuideActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        val mode = this.mode
        val activity = this.activity
        when (mode) {
            0 -> activity.runOnUiThread(GuideRunnable(activity, 1))
            else -> {
                val openAdId = AdManager.openAdId
                val flBanner = activity.binding.flBanner
                val line = activity.binding.line
                AdManager.loadCollapsibleBannerAd(activity, openAdId, flBanner, line)
            }
        }
    }
}
