/*
 * Reacts when a snapping list comes to rest: it marks the snapped item as selected in the adapter,
 * then acts by mode. Mode ordinal 0 parses the item as a whole number and hands it to the
 * activity's autoScroller, ordinal 1 reads it as a ratio and resizes the preview, and other modes
 * stop after the selection.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.adapters.ColorAdapter
import app.ui.bindings.RatingDialogBinding
import app.ui.ExportOption
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity

class PagerScrollListener(val snapHelper: SnapHelper, val adapter: ColorAdapter, val mode: ExportOption, val items: ArrayList<Any>, val activity: SettingAnimationActivity, val binding: RatingDialogBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only scroll state 0 is handled; the snapped view is looked up only then.
        if (newState == 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val findSnapView = this.snapHelper.findSnapView(layoutManager)
            if (findSnapView != null) {
                // The adapter position can exceed the item count, so lookups below wrap it with a
                // modulo: position 7 over 3 items reads item 1.
                val position = layoutManager.getPosition(findSnapView)
                this.adapter.selectedPosition = position
                val ordinal = this.mode.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return
                    }
                    // Items look like "width:height"; resize the preview to that ratio.
                    val split2 = this.items[position % this.items.size].toString().split(":")
                    val imgPreview = this.binding.imgPreview
                    // An item of "16:9" gives 16 / 9 ≈ 1.78; a parse failure on either side throws
                    // NumberFormatException.
                    val floatValue = java.lang.Float.valueOf(java.lang.Float.parseFloat(split2[0])) / java.lang.Float.valueOf(java.lang.Float.parseFloat(split2[1]))
                    val layoutParams = imgPreview.layoutParams
                    // The height is derived from the current width: width 900 with ratio 1.78
                    // becomes height 506.
                    layoutParams.height = (layoutParams.width / floatValue.toFloat()).toInt()
                    imgPreview.layoutParams = layoutParams
                    return
                }
                // A null autoScroller skips the update; the item must parse as an Int, or toInt
                // throws.
                val h = this.activity.autoScroller
                if (h != null) {
                    h.currentPosition = this.items[position % this.items.size].toString().toInt()
                }
            }
        }
    }
}
