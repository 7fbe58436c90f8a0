/*
 * Routes a screen's button clicks by kind. Kind 2 starts the loading screen again and closes the
 * current screen; every other kind acts like a system back press.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity

/**
 * The app's multi-kind click listener:
 * 1 crop screen back, 2 "you must allow" screen continue, 3 guide preview back, 4 template list back.
 */
class NavigationClickListener(private val activity: ComponentActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 2, including an unknown one, takes the back branch, so a wrong kind
        // never throws here.
        when (kind) {
            // Continue: back into the loading flow, which checks the permission again and moves on.
            2 -> {
                // A new LoadingActivity starts, and the current screen is finished right after so
                // it does not stay below it in the stack.
                activity.startActivity(Intent(activity, LoadingActivity::class.java))
                activity.finish()
            }
            // Back buttons go through the screen's own back handling.
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
