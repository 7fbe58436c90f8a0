/*
 * Takes a loaded template list, wraps it in a new AdOptionAdapter whose toggles go to a kind 0
 * ToggleHandler, and then shows it in place of the progress bar.
 */
package app.ui

import android.view.View
import app.adapters.AdOptionAdapter
import entity.AdSelection
import com.evnelia.animation.sketchpro.app.activity.TemplateActivity

class TemplateListCallback(
    private val activity: TemplateActivity,
    private val categoryId: Int,
) : (List<Any?>) -> Unit {

    override fun invoke(groups: List<Any?>) {
        // The cast is unchecked, so elements of another type fail only when the adapter reads
        // them; ArrayList gives the adapter its own mutable copy.
        val list = ArrayList(groups as List<AdSelection>)
        activity.adapter = AdOptionAdapter(activity, categoryId, list, ToggleHandler(categoryId, 0, activity))
        activity.binding.recyclerView.setAdapter(activity.adapter)
        activity.binding.progressBar.setVisibility(View.GONE)
    }
}
