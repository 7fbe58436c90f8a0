/*
 * Handles clicks on two home screen buttons, chosen by kind: 0 opens settings, and any other value
 * starts a new drawing project through HomeViewFactory kind 1.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.ads2.AdConfig
import app.ads2.AdManager
import app.analytics.Analytics
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.SettingActivity

class HomeClickListener(
    private val activity: HomeActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                Analytics.logEvent(activity, "click_setting")
                activity.permissionLauncher.launch(
                    Intent(activity, SettingActivity::class.java)
                )
            }
            else -> {
                Analytics.logEvent(activity, "click_draw_project")
                // The interstitial is preloaded only when this flag is on; the project starts
                // either way.
                if (AdConfig.extraAdEnabled7) {
                    AdManager.preloadInterstitialAd(activity, AdManager.collapsibleAdId)
                }
                HomeViewFactory(activity, 1).invoke()
            }
        }
    }
}
