/*
 * Handles taps on the animation settings screen. Type 0 opens the frame-rate choice, type 1 opens
 * the ratio choice, and any other value checks the project name and starts drawing. Both choices
 * go through activity.showAnimationDialog with the current index from activity.state and a
 * SettingSelectLambda carrying the same type. The continue path merges the screen state with the
 * background fields already in GifExporter.settings and then opens DrawActivity.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.ads2.AdConfig
import app.ads2.AdManager
import app.analytics.Analytics
import app.consent.GifExporter
import app.data.CategoryProvider
import databinding.SettingAnimationBinding
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity

class SettingAnimationActionListener(
    private val type: Int,
    private val activity: SettingAnimationActivity,
    private val binding: SettingAnimationBinding,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                Analytics.logEvent(activity, "click_frame_rate")
                binding.apply {
                    // position is the index already chosen, delayIndex here and ratioIndex for
                    // type 1, so the dialog opens on it. With no current item, the first category
                    // from CategoryProvider is used, so that list must not be empty.
                    activity.showAnimationDialog(
                        activity = activity,
                        currentAnim = activity.currentItem ?: CategoryProvider.getCategories()[0],
                        x = ExportOption.FRAME_RATE,
                        position = activity.state.delayIndex,
                        callback = SettingSelectLambda(
                            0,
                            activity = activity,
                            binding = binding
                        )
                    )
                }
            }

            1 -> {
                Analytics.logEvent(activity, "click_ratio")
                binding.apply {
                    activity.showAnimationDialog(
                        activity = activity,
                        currentAnim = activity.currentItem ?: CategoryProvider.getCategories()[0],
                        x = ExportOption.RATIO,
                        position = activity.state.ratioIndex,
                        callback = SettingSelectLambda(1, activity, binding)
                    )
                }
            }

            else -> {
                Analytics.logEvent(activity, "click_continue_setting_animation")
                if (AdConfig.extraAdEnabled7) {
                    // The interstitial is preloaded before the name check, so it loads even when
                    // an empty name stops the flow.
                    AdManager.preloadInterstitialAd(activity, AdManager.collapsibleAdId)
                }
                binding.apply {
                    // isBlank already covers the empty case, so a name made only of spaces is
                    // rejected too. The return then leaves onClick without touching the settings
                    // or starting drawing.
                    if (nameInput.text.toString().isEmpty() || nameInput.text.toString().isBlank()) {
                        activity.showToast(activity.getString(R.string.error_name_project))
                        return
                    }
                    val state = activity.state
                    val currentSetting = GifExporter.settings

                    GifExporter.apply {
                        // The name and the other fields come from the screen state. Type, color,
                        // path and resource are kept from the current settings, which
                        // BackgroundClickListener writes when the background is confirmed.
                        settings = state.copy(
                            name = nameInput.text.toString(),
                            type = currentSetting.type,
                            color = currentSetting.color,
                            path = currentSetting.path,
                            resource = currentSetting.resource
                        )
                    }

                    val intent = Intent(activity, DrawActivity::class.java).apply {
                        // Guide extras are added only when both values are set. A -1 in either one
                        // means DrawActivity receives neither key.
                        if (activity.animGuide != -1 && activity.positionAnimGuide != -1) {
                            putExtra("KEY_ANIM_GUIDE", activity.animGuide)
                            putExtra(
                                "KEY_POSITION_ANIM_GUIDE",
                                activity.positionAnimGuide
                            )
                        }
                    }

                    activity.startActivity(intent)
                }
            }
        }
    }
}
