/*
 * On the continue tap, logs the event and stores the activity's current setting in GifExporter's
 * shared settings. It then opens the animation settings screen, passing the guide animation and
 * its position.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import app.consent.GifExporter
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity

class GuideContinueClickListener(
    private val activity: PreviewGuideActivity,
    private val animGuide: Int,
    private val positionAnimGuide: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        Analytics.logEvent(activity, "click_continue_choice_draw_mode")
        // Assigned before startActivity, so the setting is already stored when the new screen is
        // launched.
        GifExporter.settings = activity.getSetting()
        activity.startActivity(
            Intent(activity, SettingAnimationActivity::class.java)
                .putExtra("KEY_ANIM_GUIDE", animGuide)
                .putExtra("KEY_POSITION_ANIM_GUIDE", positionAnimGuide),
        )
    }
}
