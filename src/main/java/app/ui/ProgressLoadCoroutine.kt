package app.ui

import util.CoroutineBuilders
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import kotlinx.coroutines.CoroutineScope

// Waits for the load task, then continues on the UI thread.
suspend fun loadProgress(
    scope: CoroutineScope,
    activity: ProgressActivity,
) {
    // await suspends until the load task completes, so the UI step below never runs before it.
    CoroutineBuilders.async(scope, ProgressLoadTask(activity, null)).await()
    activity.runOnUiThread(ExportResultRunnable(activity, 15))
}
