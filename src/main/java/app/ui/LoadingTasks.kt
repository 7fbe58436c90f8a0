/*
 * Entry points for the loading screen's coroutine work. Each of the two functions builds its task
 * with no continuation and runs the task's body once by calling invokeSuspend directly, returning
 * whatever that step returns. LoadingCoroutine holds the screen and its start time as a suspend
 * lambda over a scope and passes them to loadingCoroutine.
 */
package app.ui

import com.evnelia.animation.sketchpro.app.activity.LoadingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loading-screen preload of the small native ad (the work of [LoadingNavigateTask]). */
fun loadingNavigateTask(activity: LoadingActivity): Any = LoadingNavigateTask(activity, null).invokeSuspend(Unit)

/** Loading-screen preload of the interstitial for returning users (the work of [LoadingPermissionTask]). */
fun loadingPermissionTask(activity: LoadingActivity): Any = LoadingPermissionTask(activity, null).invokeSuspend(Unit)

/**
 * The loading screen's coroutine body, started by LoadingActivity with the time the screen opened: the two preloads,
 * then the wait of at least two seconds and the move on to the language screen.
 */
class LoadingCoroutine(
    private val activity: LoadingActivity,
    private val startTime: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    // startTime is passed on unchanged, so the two-second minimum is measured from when the screen
    // opened, not from when invoke runs.
    override suspend fun invoke(scope: CoroutineScope) = loadingCoroutine(scope, activity, startTime)
}
