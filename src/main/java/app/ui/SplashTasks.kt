/*
 * Entry points for the splash screen's coroutine work. Each function builds its task with no
 * continuation and runs the task's body once through invokeSuspend, returning that step's result.
 * SplashAdCoroutine opens a fresh coroutineScope and passes it to splashAdCoroutine.
 */
package app.ui

import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import kotlinx.coroutines.coroutineScope

/** Splash preload of the small native ad (the work of [SplashAdTask]). */
fun splashAdTask(activity: SplashActivity): Any = SplashAdTask(activity, null).invokeSuspend(Unit)

/** Splash preload of the interstitial-slot ad (the work of [SplashNavigateTask]). */
fun splashNavigateTask(activity: SplashActivity): Any = SplashNavigateTask(activity, null).invokeSuspend(Unit)

/** The splash-ad step started once config is loaded: preloads, then the app-open ad or the plain 3 s wait. */
class SplashAdCoroutine(private val activity: SplashActivity) {
    // coroutineScope returns only after every child started inside it has finished.
    suspend operator fun invoke() = coroutineScope { splashAdCoroutine(this, activity) }
}
