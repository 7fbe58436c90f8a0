/*
 * A Runnable that opens the splash activity's next screen; both action values make the same call.
 */
package app.ui

import com.evnelia.animation.sketchpro.app.activity.SplashActivity

class SplashRunnable(private val activity: SplashActivity, private val action: Int) :
    Runnable {

    override fun run() {
        if (action == 0) {
            activity.openNextScreen()
        } else {
            activity.openNextScreen()
        }
    }
}
