/*
 * One RecyclerView scroll listener serves two setups, and the chosen constructor fixes which one.
 * The four Any fields are cast back to concrete types according to mode. In crop mode, the snapped
 * item's position picks both the adapter selection and a fixed crop aspect ratio once scrolling
 * settles. In calendar mode, each scroll updates a stored value and the button text from the
 * adapter, and the text is announced for accessibility when scrolling stops.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CropImageBinding
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity
import com.google.android.material.button.MaterialButton

/**
 * Mode 0 applies the snapped aspect ratio in the crop screen,
 * mode 1 keeps the calendar's month header in sync with the scrolled month.
 */
class ScrollSyncListener : RecyclerView.OnScrollListener {

    /**
     * Set only by the constructors, to 0 or 1. Every cast of owner, view and binding depends on
     * this value.
     */
    private val mode: Int

    private val owner: Any

    private val view: Any

    private val binding: Any

    constructor(calendar: com.google.android.material.datepicker.k_2,
                adapter: com.google.android.material.datepicker.r_2,
                button: MaterialButton) : super() {
        mode = 1
        owner = adapter
        view = button
        binding = calendar
    }

    constructor(snapHelper: androidx.recyclerview.widget.LinearSnapHelper,
                activity: CropImageActivity,
                cropBinding: CropImageBinding) : super() {
        mode = 0
        owner = snapHelper
        view = activity
        binding = cropBinding
    }

    /**
     * Both modes act only on SCROLL_STATE_IDLE, so they run once per settle rather than on every
     * frame.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManagerFor = recyclerView.layoutManager as LinearLayoutManager
                    val snapView =
                            (owner as androidx.recyclerview.widget.LinearSnapHelper).findSnapView(layoutManagerFor)
                    if (snapView != null) {
                        val activity = view as CropImageActivity
                        val binding = this.binding as CropImageBinding
                        val position = layoutManagerFor.getPosition(snapView)

                        activity.aspectAdapter?.selectPosition(position)

                        // The modulo wraps positions beyond the list, so position 7 with 5 ratios
                        // uses index 2. The ratio's text must be two integers joined by a colon,
                        // or the split indexing or toInt throws.
                        val aspectRatio =
                                activity.aspectRatios[position % activity.aspectRatios.size]
                        val cropImageView = binding.cropImageView
                        val split = aspectRatio.toString().split(":")
                        val x = split[0].toInt()
                        val y = split[1].toInt()
                        val cropOverlayView = cropImageView
                        cropOverlayView.setAspectRatio(x, y)
                        // Fixing the ratio stops the user from resizing the crop window away from
                        // the chosen ratio.
                        cropOverlayView.setFixedAspectRatio(true)
                    }
                }
            }
            else -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.announceForAccessibility((view as MaterialButton).text)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only mode 1 reacts to scroll deltas. In crop mode this method does nothing.
        when (mode) {
            1 -> {
                val binding = this.binding as com.google.android.material.datepicker.k_2
                // Scrolling backwards (dx < 0) reads the first visible item, and scrolling
                // forwards reads the last, so the value tracks the item entering the view.
                val position = if (dx < 0) {
                    (binding.j.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (binding.j.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                binding.f =
                        (owner as com.google.android.material.datepicker.r_2).b(position)
                (view as MaterialButton).text =
                        (owner as com.google.android.material.datepicker.r_2).c(position)
            }
        }
    }
}
