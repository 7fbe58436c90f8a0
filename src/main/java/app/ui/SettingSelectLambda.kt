/*
 * Applies a choice from the settings pickers by kind: kind 0 shows the frame-rate delay and
 * records its index, and other kinds show the aspect ratio and record that index. Each change
 * replaces the activity's state with a copy, so other settings are kept.
 */
package app.ui

import app.consent.GifExporter
import databinding.SettingAnimationBinding
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity
import com.evnelia.animation.sketchpro.app.R

class SettingSelectLambda(val kind: Int, activity: SettingAnimationActivity, binding: SettingAnimationBinding) : (Int) -> Unit {
    val activity: SettingAnimationActivity
    val binding: SettingAnimationBinding

    init {
        this.binding = binding
        this.activity = activity
    }

    override fun invoke(code: Int) {
        when (this.kind) {
            0 -> {
                // The delay entry is truncated to an Int before the label is built, so an entry of
                // 12.5 is shown as 12 followed by a space and the frame_s string.
                this.binding.tvFrameRate.text = StringBuilder().append(
                    (GifExporter.delays[code] as Number).toInt()
                ).append(' ').append(this.activity.getString(R.string.frame_s)).toString()
                this.activity.state = this.activity.state.copy(delayIndex = code)
            }
            else -> {
                // The code indexes GifExporter.ratios directly, so it must be a valid position in
                // that list.
                this.binding.tvRatio.text = GifExporter.ratios[code]
                this.activity.state = this.activity.state.copy(ratioIndex = code)
            }
        }
    }
}
