/*
 * Handles the two buttons on the preview screen. Action 0 goes back through the back-pressed
 * dispatcher, and any other value logs a click_create_preview event and runs PreviewCreateAction
 * with code 1.
 */
package app.ui

import android.view.View
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity
import app.ads2.AdConfig
import app.ads2.AdManager
import app.analytics.Analytics

internal class PreviewCreateClickListener(
    private val activity: PreviewCreateActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                Analytics.logEvent(activity, "click_create_preview")
                val createAction = PreviewCreateAction(activity, 1)
                // When the extraAdEnabled7 flag is set, the create action is passed to
                // AdManager.showInterstitialAd instead of being run directly here.
                if (AdConfig.extraAdEnabled7) {
                    AdManager.showInterstitialAd(
                        activity,
                        AdManager.collapsibleAdId,
                        createAction
                    )
                } else {
                    createAction.invoke()
                }
            }
        }
    }
}
