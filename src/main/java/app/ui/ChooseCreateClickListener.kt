/*
 * Routes clicks on the choose-create screen by kind: kind 0 acts as back, and any other kind opens
 * the drawing screen.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.evnelia.animation.sketchpro.app.activity.ChooseCreateActivity
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

class ChooseCreateClickListener(val activity: ChooseCreateActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                this.activity.onBackPressed()
            }
            else -> {
                // The choose-create activity is not finished here, so it stays on the back stack
                // beneath the drawing screen.
                this.activity.startActivity(Intent(this.activity, DrawActivity::class.java))
            }
        }
    }
}
