/*
 * Loads the collapsible banner ad for the share screen; kind 0 only posts a kind 1 instance to the
 * UI thread, so it may be run from any thread.
 */
package app.ui

import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity

class ShareAnimationRunnable(val activity: ShareAnimationActivity, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                this.activity.runOnUiThread(ShareAnimationRunnable(this.activity, 1))
            }
            else -> {
                // The banner goes into flBanner using the fallback ad ID, and line is passed along
                // with it.
                AdManager.loadCollapsibleBannerAd(
                    this.activity,
                    AdManager.fallbackAdId,
                    this.activity.binding.flBanner,
                    this.activity.binding.line
                )
            }
        }
    }
}
