/*
 * Runs the loading steps in order: the navigate task is awaited before the permission task starts.
 * Only after both finish does a background thread run LoadingDelayAction with the given duration.
 */
package app.ui

import com.evnelia.animation.sketchpro.app.activity.LoadingActivity
import com.evnelia.animation.sketchpro.app.util.BackgroundThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun loadingCoroutine(
    scope: CoroutineScope,
    activity: LoadingActivity,
    duration: Long
) {
    val navigateDeferred = scope.async {
        loadingNavigateTask(activity)
    }
    navigateDeferred.await()
    val deferred = scope.async {
        loadingPermissionTask(activity)
    }
    deferred.await()
    BackgroundThread(LoadingDelayAction(duration, activity))
        .start()
}
