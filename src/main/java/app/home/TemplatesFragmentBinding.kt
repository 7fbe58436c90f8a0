/*
 * Builds the template list in code rather than from a layout file: one full-size vertical
 * RecyclerView that is also the root.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of the home page's template list: one vertical list of category rows. */
class TemplatesFragmentBinding(val rvGroups: RecyclerView) : ViewBinding {

    override fun getRoot(): View = rvGroups

    companion object {
        fun inflate(inflater: LayoutInflater): TemplatesFragmentBinding {
            val context = inflater.context
            val list = RecyclerView(context).apply {
                // A generated id lets the list save and restore its scroll state; views without an
                // id skip that.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Converts 16 dp to pixels, truncated: at density 2.75 this gives 44.
                val bottom = (16 * context.resources.displayMetrics.density).toInt()
                setPadding(0, 0, 0, bottom)
                // Rows scroll through the bottom padding instead of being cut off at it.
                clipToPadding = false
            }
            return TemplatesFragmentBinding(list)
        }
    }
}
