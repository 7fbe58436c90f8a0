/*
 * Runs when DrawActivity posts it after layout. It fits the chosen ratio into the canvas's current
 * size, then gives the canvas and the preview image that same width and height.
 */
package callbacks

import android.view.View
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

/**
 * Sizes the drawing canvas (and the in-screen preview over it) to the chosen aspect ratio once the
 * screen is laid out; the canvas's laid-out size is the room it may take. ratio is "W:H" split
 * into ["W", "H"]: height = width / (W / H), so width 1080 at 9:16 gives 1920. When that is taller
 * than the room, the height is kept and the width shrinks instead. kind only tells the call site
 * apart (DrawActivity posts kind 24).
 */
class RatioLayoutTask(
    private val kind: Int,
    private val activity: DrawActivity,
    private val ratio: List<String>,
) : Runnable {

    override fun run() {
        // Skips a screen that is closing, since the posted task can run after the activity has
        // gone.
        if (activity.isFinishing || activity.isDestroyed) return
        val drawView = activity.binding.drawView
        // A ratio list with fewer than two entries, or with non-numeric text, throws here.
        val aspect = ratio[0].toFloat() / ratio[1].toFloat()
        // The room is the area the layout gave the canvas before it is sized.
        val roomWidth = drawView.width
        // A height of 0 means no limit, so only the width decides, e.g. width 1080 at 9:16 stays
        // uncapped at 1920.
        val roomHeight = drawView.height.takeIf { it > 0 } ?: Int.MAX_VALUE
        var width = roomWidth
        var height = (width / aspect).toInt()
        // E.g. with room of 1080 by 1500 at 9:16, 1920 exceeds 1500, so the height becomes 1500
        // and the width 1500 * 0.5625 = 843.
        if (height > roomHeight) {
            height = roomHeight
            width = (height * aspect).toInt()
        }
        // A zero width before layout, or a size that rounds down to 0, leaves both views
        // unchanged.
        if (width <= 0 || height <= 0) return
        listOf<View>(drawView, activity.binding.ivPreview).forEach { view ->
            view.layoutParams = view.layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }
}
