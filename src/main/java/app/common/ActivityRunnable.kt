/*
 * Leaves the loading screen: unless the activity is already finishing or destroyed, it starts the
 * language screen with LOADING_ACTIVITY set to true and finishes the current activity.
 */
package app.common

import android.app.Activity
import android.content.Intent
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity

/** Kind 14: the loading screen is done; the language screen opens in its loading flow and the loading screen closes. */
class ActivityRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        // A run that arrives after the activity closed does nothing, so no screen is started from
        // a dead activity.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, LanguageActivity::class.java).putExtra("LOADING_ACTIVITY", true))
        activity.finish()
    }
}
