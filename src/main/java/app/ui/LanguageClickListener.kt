/*
 * Handles the language screen's clicks: kind 0 closes the screen, and any other kind applies the
 * chosen language.
 */
package app.ui

import android.view.View
import app.ads2.AdConfig
import app.ads2.AdManager
import app.consent.GifExporter
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity

class LanguageClickListener(
    private val activity: LanguageActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // When the open flag is already set, the language is applied at once with no
                // interstitial; otherwise the apply step is wrapped in LanguageViewFactory kind 1
                // and passed to the ad call when splash ads are on.
                if (GifExporter.readOpenFlag(activity)) {
                    activity.applyLanguage()
                    return
                }
                val action = LanguageViewFactory(activity, 1)
                if (AdConfig.splashAdEnabled) {
                    AdManager.showInterstitialAd(activity, AdManager.interstitialAdId, action)
                } else {
                    action.invoke()
                }
            }
        }
    }
}
