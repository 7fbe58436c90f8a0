/*
 * Handles the two taps on the animation settings screen that leave it. Type 0 runs the normal back
 * handling. Any other type logs the event and opens BackgroundActivity through the activity's
 * resultLauncher, so the background outcome returns to that launcher's callback.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity

class SettingAnimationClickListener(
    private val activity: SettingAnimationActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                Analytics.logEvent(activity, "click_background")
                val intent = Intent(activity, BackgroundActivity::class.java)
                activity.resultLauncher.launch(intent)
            }
        }
    }
}
