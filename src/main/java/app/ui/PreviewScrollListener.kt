/*
 * Keeps the options list's selection in step with scrolling. Dragging clears the selection with
 * -1. When scrolling stops, the view the snap helper centres becomes selected and its item value
 * goes to the auto-scroller.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity

class PreviewScrollListener(
    private val activity: PreviewCreateActivity,
    private val snapHelper: androidx.recyclerview.widget.LinearSnapHelper,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> activity.adapter?.selectPosition(-1)
            RecyclerView.SCROLL_STATE_IDLE -> {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val centered = snapHelper.findSnapView(manager)
                if (centered != null) {
                    val position = manager.getPosition(centered)
                    activity.adapter?.selectPosition(position)
                    // The position is wrapped by the item count, so position 12 with 5 items reads
                    // item 2. That item's string form must parse as an Int.
                    activity.autoScroller?.currentPosition =
                        activity.items[position % activity.items.size].toString().toInt()
                }
            }
        }
    }
}
