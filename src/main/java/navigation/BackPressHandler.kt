/*
 * Registers as an always-enabled back callback and runs the back action chosen by kind. Only kind
 * 2 is handled, and any other kind fails with an exception when back is pressed.
 */
package navigation

import androidx.activity.OnBackPressedCallback
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity

/**
 * Back handling of a screen, chosen by [kind]. Kind 2 (background screen): the choice is dropped
 * (the settings stay as they were) and the screen closes.
 */
class BackPressHandler(private val screen: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> {
                val activity = screen as BackgroundActivity
                // The static backgroundState is overwritten with the settings GifExporter already
                // holds, so whatever the screen changed is discarded before it closes.
                BackgroundActivity.backgroundState = app.consent.GifExporter.settings
                activity.finish()
            }
            else -> throw IllegalArgumentException("BackPressHandler: no job of kind $kind")
        }
    }
}
