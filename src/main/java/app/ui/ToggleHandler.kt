/*
 * Routes a toggle at pos by kind: kind 0 treats target as a TemplateActivity and any other kind as
 * a GroupAdapter, and a mismatched target throws ClassCastException.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.adapters.GroupAdapter
import com.evnelia.animation.sketchpro.app.activity.TemplateActivity
import kotlinx.coroutines.launch

class ToggleHandler(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : (Int, Boolean) -> Unit {

    override fun invoke(pos: Int, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as TemplateActivity
                if (isChecked) {
                    // The page load is launched in the activity's lifecycle scope and not awaited,
                    // so selectTemplate runs before the load finishes; selectTemplate is called
                    // whether or not the toggle is checked.
                    activity.lifecycleScope.launch {
                        TemplatePageLoader(activity, pos).load()
                    }
                    activity.selectTemplate(position, pos)
                } else {
                    activity.selectTemplate(position, pos)
                }
            }
            else -> {
                val adapter = target as GroupAdapter
                adapter.onChildSelected(position, pos, isChecked)
            }
        }
    }
}
