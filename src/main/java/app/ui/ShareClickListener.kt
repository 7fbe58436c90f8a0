/*
 * Routes clicks on the share screen by kind: kinds 0 and 1 go back, kind 1 after logging an
 * analytics event, and any other kind starts a fresh settings screen.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity

class ShareClickListener(val activity: ShareAnimationActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                Analytics.logEvent(this.activity, "click_icon_x")
                this.activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // initCache runs before SettingAnimationActivity starts, so the new screen starts
                // only after it returns.
                MultiTypeFactory.initCache()
                this.activity.startActivity(Intent(this.activity, SettingAnimationActivity::class.java))
                // The share screen is finished, so back from the settings screen does not return
                // here.
                this.activity.finish()
            }
        }
    }
}
