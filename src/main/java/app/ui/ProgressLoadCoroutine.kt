package app.ui

import util.CoroutineBuilders
import c.n_2
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import kotlinx.coroutines.CoroutineScope

// Waits for the load task, then continues on the UI thread.
suspend fun loadProgress(
    scope: CoroutineScope,
    activity: ProgressActivity,
) {
    // await suspends until the load task completes, so the UI step below never runs before it.
    CoroutineBuilders.async(scope, ProgressLoadTask(activity, null)).await()
    activity.runOnUiThread(n_2(activity, 15))
}
