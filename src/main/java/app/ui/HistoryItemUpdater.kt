/*
 * Handles a switch between animation frames and is called with the new index and the one being
 * left. It resets the drawing view's zoom and pan. It then renders the outgoing frame's strokes
 * over its guide into a bitmap, and copies that frame's stroke and undo lists into its adapter
 * item. Last, it sets the overlay, loads the new frame's item into the view, and enables or
 * disables the frame navigation buttons for the new position.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import imaging.BitmapLoader
import app.consent.GifExporter
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.R

class HistoryItemUpdater(
    private val activity: DrawActivity,
    private val items: List<String>
) : (Int, Int) -> Unit {

    override fun invoke(newIndex: Int, oldIndex: Int) {
        activity.binding.rvFrames.smoothScrollToPosition(newIndex + 1)
        // Reset the zoom and pan of the drawing surface
        val drawView = activity.binding.drawView
        drawView.transformMatrix.reset()
        drawView.savedMatrix.reset()
        drawView.inverseMatrix.reset()
        drawView.scaleFactor = 1.0f
        val guideSettings = activity.guideSettings
        // Guide type ordinal 0 gives no background, 1 a bitmap from the stored URI, and 2 a
        // drawable resource, with a fallback image when no resource id is set.
        val guideBitmap = when (guideSettings.type.ordinal) {
            0 -> null
            1 -> BitmapLoader.loadUriBitmap(activity, Uri.parse(guideSettings.path))
            2 -> BitmapLoader.loadResourceBitmap(activity, guideSettings.resource ?: R.drawable.img_background_fallback)
            else -> throw NoWhenBranchMatchedException()
        }
        // items holds the width and height ratio parts as strings; for example, a view 1080 wide
        // with items 3 and 4 gives 1080 / 0.75 = 1440. A non-numeric entry throws
        // NumberFormatException.
        val height = (activity.binding.drawView.width.toFloat() / (items[0].toFloat() / items[1].toFloat())).toInt()
        // Save the frame that is being left
        val currentItem = activity.adapter.items[oldIndex]
        val strokes = activity.binding.drawView.paths
        val width = activity.binding.drawView.width
        // The animation guide icon is picked by the old index, since the composed bitmap belongs
        // to the frame being left.
        val animationGuide = if (guideSettings.showGuide) BitmapLoader.loadResourceBitmap(activity, activity.animationGuide.iconResIds[oldIndex]) else null
        val composed = GifExporter.composeFrame(strokes, width, height, guideBitmap, guideSettings.color, animationGuide)
        val history = activity.binding.drawView.paths
        val undoHistory = activity.binding.drawView.undonePaths
        currentItem.bitmap = composed
        currentItem.paintHistory.clear()
        currentItem.paintHistory.addAll(history)
        currentItem.undoHistory.clear()
        currentItem.undoHistory.addAll(undoHistory)

        // Guide mode overlays the guide icon of the new frame; otherwise the bitmap stored on the
        // preceding frame's item is shown, and frame 0 gets no overlay.
        if (activity.isGuideMode) {
            activity.binding.drawView.setOverlayBitmap(BitmapFactory.decodeResource(activity.resources, activity.animationGuide.iconResIds[newIndex]))
        } else {
            if (newIndex != 0) {
                activity.binding.drawView.setOverlayBitmap(activity.adapter.items[newIndex - 1].bitmap)
            } else {
                activity.binding.drawView.setOverlayBitmap(null)
            }
            activity.binding.tvFrameCount.setText("${activity.adapter.items.size} ${activity.getString(R.string.frames)}")
        }

        // Runs only after the outgoing frame has been saved, so that frame's strokes are read from
        // the view before the new item's history is loaded into it.
        activity.binding.drawView.setHistory(activity.adapter.items[newIndex])

        if (newIndex == 0) {
            activity.binding.btnOpacity.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A4A4A4")))
            activity.binding.btnOpacity.isEnabled = false
        } else {
            activity.binding.btnOpacity.setImageTintList(null)
            activity.binding.btnOpacity.isEnabled = true
        }

        // btnOpacity and btnAddImage are the previous- and next-frame buttons. Free mode has no last
        // frame: its next button adds one.
        if (activity.isGuideMode && newIndex == activity.adapter.items.size - 1) {
            activity.binding.btnAddImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A4A4A4")))
            activity.binding.btnAddImage.isEnabled = false
        } else {
            activity.binding.btnAddImage.setImageTintList(null)
            activity.binding.btnAddImage.isEnabled = true
        }
    }
}
