/*
 * Reacts to creation-list events by action code. Code 0 opens the share screen for a tapped item,
 * and any other code replaces the adapter's full item list and refilters it by the current tab and
 * sort order.
 */
package app.ui

import android.content.Intent
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import entity.CreationItem

internal class MyCreationsItemAction(
    private val activity: MyCreationsActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                val creationItem = arg as CreationItem
                // Passes the item's link and name to ShareAnimationActivity, with
                // IS_SHOW_ANIMATION set to true.
                activity.startActivity(
                    Intent(activity, ShareAnimationActivity::class.java)
                        .putExtra("LINK", creationItem.link)
                        .putExtra("KEY_PROJECT_NAME", creationItem.name)
                        .putExtra("IS_SHOW_ANIMATION", true)
                )
            }
            else -> {
                (arg as List<*>).let { items ->
                    val list = ArrayList<CreationItem>()
                    // The items are copied before allItems is cleared, so the update still works
                    // if the passed list is allItems itself.
                    list.addAll(items as List<CreationItem>)
                    activity.adapter.allItems.clear()
                    activity.adapter.allItems.addAll(list)
                    activity.adapter.filter(activity.initialized, activity.sortOrder, null)
                }
            }
        }
    }
}
