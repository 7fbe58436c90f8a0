/*
 * Mutable state shared by the load callback and the timeout coroutine; once cancelled is true, it
 * tells both of them to stop leading on.
 */
package app.ads

import android.app.Dialog
import app.ui.SplashHolder
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * One splash app-open ad request: the splash [activity], the configured unit id, the loaded ad, whether the wait
 * was given up ([cancelled]: the timeout or a failure already led on), and an optional dialog shown over the splash.
 */
class AppOpenAdState(val activity: SplashActivity, val adId: String, val splashHolder: SplashHolder) {
    /**
     * Non-null from the load until the ad closes or fails to show.
     */
    var appOpenAd: AppOpenAd? = null
    var cancelled: Boolean = false
    var dialog: Dialog? = null
}
