/*
 * Makes the tab row follow the pager: the index of each newly selected page selects the tab at
 * that index.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import databinding.HomeBinding

/** Keeps the home tab row on the page the pager shows. */
class PageChangeCallback(private val binding: HomeBinding, private val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val tab = binding.tabLayout.getTabAt(position)
        // Skips a missing tab (an index past the tab count) and one already selected, so a
        // selection that started from the tab row is not made a second time.
        if (tab != null && !tab.isSelected) {
            tab.select()
        }
    }
}
