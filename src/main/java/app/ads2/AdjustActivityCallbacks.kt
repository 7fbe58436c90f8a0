package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/** Forwards activity resume and pause to Adjust; the other lifecycle callbacks do nothing. */
class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Adjust tracks sessions from these calls. This class must be registered with
     * Application.registerActivityLifecycleCallbacks.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    /**
     * The pause pairs with onResume, so Adjust can end the session while no activity is in the
     * foreground.
     */
    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }
}
