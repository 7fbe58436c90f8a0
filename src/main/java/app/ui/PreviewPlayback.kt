/*
 * Switches the drawing screen into playback, then opens the preview screen. Under one animated
 * transition, invoke hides the header, frame list, create bar, pen-width bar and canvas, and shows
 * the speed bar, preview image and Stop. It then restarts the frame loop from index 0 through the
 * screen's main handler and returns whatever DrawActionFunction kind 4 returns.
 */
package app.ui

import android.transition.TransitionManager
import android.view.View
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

/**
 * Play on the drawing screen, run by prepareHistoryAndRun once the current frame is saved: the
 * canvas turns into the in-screen preview (DrawActivityTask(activity, 0) loops the frames into
 * ivPreview every frameDelay) with the speed bar and Stop shown, the exact reverse of Stop
 * (DrawToolbarClickListener 6); then the preview screen opens (DrawActionFunction's goToPreview).
 */
class PreviewPlayback(private val activity: DrawActivity) : () -> Any {

    override fun invoke(): Any {
        activity.binding.apply {
            // Passing null uses the default transition, which animates every visibility change
            // made below in one pass.
            TransitionManager.beginDelayedTransition(root, null)
            lnHeader.visibility = View.INVISIBLE
            rvFrames.visibility = View.INVISIBLE
            lnCreate.visibility = View.INVISIBLE
            lnSpeed.visibility = View.VISIBLE
            lnPenwidth.visibility = View.INVISIBLE
            ivPreview.visibility = View.VISIBLE
            drawView.visibility = View.INVISIBLE
            btnPause.visibility = View.VISIBLE
        }
        // One loop at a time, starting from the first frame.
        activity.mainHandler.removeCallbacksAndMessages(null)
        activity.pendingIndex = 0
        // The screen's runnable must already be set; the !! throws if it is null.
        activity.mainHandler.post(activity.runnable!!)
        return DrawActionFunction(activity, 4).invoke()
    }
}
