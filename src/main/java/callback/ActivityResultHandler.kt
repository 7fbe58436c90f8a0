/*
 * Copies a background chosen on another screen into the animation settings screen's state when
 * that screen returns OK. Only kind 7 with RESULT_OK does anything; a cancelled result or any
 * other kind leaves the state unchanged. The chosen values are read from GifExporter.settings, not
 * from the result's intent.
 */
package callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.consent.GifExporter
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity

/**
 * Result of a screen started for a result. Kind 7: the background screen opened from the
 * animation settings. On RESULT_OK it has stored the chosen background in GifExporter.settings;
 * the settings screen takes the background fields over into its own state, so continuing keeps
 * them.
 */
class ActivityResultHandler(
    private val activity: Any,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (kind == 7 && result.resultCode == Activity.RESULT_OK) {
            val screen = activity as SettingAnimationActivity
            val chosen = GifExporter.settings
            // copy replaces just the four background fields and keeps every other field of the
            // screen's state.
            screen.state = screen.state.copy(
                type = chosen.type,
                color = chosen.color,
                path = chosen.path,
                resource = chosen.resource,
            )
        }
    }
}
