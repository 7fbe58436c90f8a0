package app.ui

import app.common.ActivityRunnable
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity

class LoadingDelayAction(
    private val startTime: Long,
    private val activity: LoadingActivity,
) : () -> Unit {

    override fun invoke() {
        // Keep the loading screen up for at least two seconds
        val elapsed = System.currentTimeMillis() - startTime
        // Sleeps for the rest of two seconds, for example 1500 ms when started 500 ms ago. It
        // blocks its thread, so it must not run on the UI thread.
        Thread.sleep(if (elapsed < 2000L) 2000L - elapsed else 0L)
        activity.runOnUiThread(ActivityRunnable(activity, 14))
    }
}
