/*
 * One View.OnClickListener serves several adapters and a dots indicator. Each instance holds the
 * tapped position, a kind number and an owner, and onClick casts the owner by kind and applies
 * that adapter's reaction. Most kinds move the owner's selectedPosition, notify only the previous
 * and new rows, then call a callback stored on the owner. Because the owner is untyped, each
 * adapter must pass the kind that matches its own class.
 */
package app.adapters

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ads.AdManager
import app.analytics.Analytics
import entity.AdSelection
import app.model.AnimationFrame
import pagers.PagerWrapper

// kind selects which adapter (or the dots indicator) owns the clicked item
class ItemClickListener(
    val position: Int,
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {

    /**
     * The cast in each branch must match kind: 0 ImageListAdapter, 1 and 6 AdOptionAdapter, 2
     * ColorAdapter, 3 PositionAdapter, 4 IconTextAdapter, 5 BackgroundGridAdapter, 7 GroupAdapter. Any
     * other kind requires a DotsIndicator owner. A mismatch throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as ImageListAdapter
                // Reports the item's name, not its index.
                val name = adapter.items[position].name
                adapter.onItemSelected.invoke(name)
            }

            1 -> {
                val adapter = owner as AdOptionAdapter
                val titleRes = AdManager.categories(adapter.selectedPosition)[position].titleRes
                val context = adapter.context
                val title = context.getString(titleRes)
                // The event name embeds the localized title, so it differs between app languages.
                Analytics.logEvent(context, "click_draw_" + title)
                val itemToggled = adapter.items as (Int, Boolean) -> Unit
                // An item that shows ads does so only until it is in the list of shown ads
                var showAd = false
                // For tab 2 row 4 with showsAds set, a shown entry with keyListAnim 2 and
                // keyPosition 4 turns showAd back to false; with no match it stays true.
                if (AdManager.categories(adapter.selectedPosition)[position].showsAds) {
                    showAd = true
                    for (shown in adapter.listener as List<AdSelection>) {
                        if (shown.keyListAnim == adapter.selectedPosition && shown.keyPosition == position) {
                            showAd = false
                        }
                    }
                }
                itemToggled.invoke(position, showAd)
            }

            2 -> {
                val adapter = owner as ColorAdapter
                val previous = adapter.selectedPosition
                // A tap on the selected swatch does nothing, so the callback fires only on a
                // change and receives the color value, not the position.
                if (previous != position) {
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(position)
                    val listener = adapter.source as (Int) -> Unit
                    val color = adapter.colors[position]
                    listener.invoke(color)
                }
            }

            3 -> {
                val adapter = owner as PositionAdapter
                if (!adapter.isStepMode) {
                    val items = adapter.items
                    // Outside step mode, the row just past the last frame appends a new empty
                    // frame, so the list grows by one before the callback runs.
                    if (position == items.size) {
                        items.add(AnimationFrame(null, ArrayList(), ArrayList()))
                    }
                }
                // Runs before selectedPosition changes, so the callback gets the new position
                // first and the old one second.
                adapter.onPositionChanged.invoke(position, adapter.selectedPosition)
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }

            4 -> {
                val adapter = owner as IconTextAdapter
                // No equality check, so tapping the selected row still notifies that row.
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(previous)
            }

            5 -> {
                val adapter = owner as BackgroundGridAdapter
                val previous = adapter.selectedPosition
                if (previous != position) {
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    // Passes the grid position, not a color value.
                    adapter.onColorSelected.invoke(position)
                }
            }

            6 -> {
                val adapter = owner as AdOptionAdapter
                val previous = adapter.selectedPosition
                // No equality check; the optional listener from the mode 1 constructor runs on
                // every tap, if set.
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedPosition)
                val listener = adapter.listener as ((Int) -> Unit)?
                listener?.invoke(position)
            }

            7 -> {
                val adapter = owner as GroupAdapter
                adapter.onGroupClick.invoke(position)
            }

            else -> {
                val indicator = owner as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // The page count is 0 when no pager is attached, so taps are ignored then, as
                    // are taps past the last page.
                    if (position < (if (pager != null) (pager as PagerWrapper).count() else 0)) {
                        val wrapper = indicator.pager!! as PagerWrapper
                        val kind = wrapper.kind
                        val pagerView = wrapper.pagerView
                        // Wrapper kind 0 holds a ViewPager2 and any other kind a ViewPager; both
                        // scroll smoothly to the dot's page.
                        when (kind) {
                            0 -> {
                                val viewPager2 = pagerView as ViewPager2
                                if (viewPager2.isFakeDragging) {
                                    throw IllegalStateException("Cannot change current item when ViewPager2 is fake dragging")
                                }
                                viewPager2.setCurrentItem(position, true)
                            }

                            else -> (pagerView as ViewPager).setCurrentItem(position, true)
                        }
                    }
                }
            }
        }
    }
}
