/*
 * Runnable whose mode picks one of three drawing-screen jobs: stepping the preview through frame
 * bitmaps in a loop, hopping to the UI thread, or loading a banner ad.
 */
package app.ui

import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

class DrawActivityTask(
    private val activity: DrawActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Wraps back to 0 past the last frame, so 3 frames show as 0, 1, 2, 0. The
                // activity's runnable is then reposted after frameDelay to keep playback going.
                if (activity.pendingIndex >= activity.adapter.items.size) {
                    activity.pendingIndex = 0
                }
                activity.binding.ivPreview.setImageBitmap(activity.adapter.items[activity.pendingIndex].bitmap)
                activity.pendingIndex++
                activity.mainHandler.postDelayed(activity.runnable!!, activity.frameDelay)
            }

            1 -> {
                // Reposts as mode 2 so that the ad load runs on the UI thread.
                activity.runOnUiThread(DrawActivityTask(activity, 2))
            }

            else -> {
                AdManager.loadCollapsibleBannerAd(
                    activity,
                    AdManager.backupAdId,
                    activity.binding.flBanner,
                    activity.binding.line
                )
            }
        }
    }
}
