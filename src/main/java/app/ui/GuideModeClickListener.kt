/*
 * Switches between the two drawing modes on the guide preview. Mode 0 selects drawing with the
 * template guide, and any other mode selects drawing without it. Each branch logs its own event
 * and activates one button while deactivating the other. It then stores a copy of the setting in
 * which only showGuide differs.
 */
package app.ui

import android.view.View
import app.analytics.Analytics
import databinding.PreviewGuideBinding
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity

class GuideModeClickListener(
    private val activity: PreviewGuideActivity,
    private val binding: PreviewGuideBinding,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mode = this.mode
        val binding = this.binding
        val activity = this.activity
        when (mode) {
            0 -> {
                Analytics.logEvent(activity, "click_mode_use_template")
                binding.btnWithGuide.isActivated = true
                binding.btnWithoutGuide.isActivated = false
                activity.setSetting(activity.getSetting().copy(showGuide = true))
            }
            else -> {
                Analytics.logEvent(activity, "click_mode_draw_according")
                binding.btnWithGuide.isActivated = false
                binding.btnWithoutGuide.isActivated = true
                activity.setSetting(activity.getSetting().copy(showGuide = false))
            }
        }
    }
}
