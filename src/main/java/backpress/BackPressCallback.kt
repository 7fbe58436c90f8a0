/*
 * Registered enabled from construction, this callback takes over the default back handling and
 * only finishes the screen, so the screen beneath it in the stack shows again.
 */
package backpress

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Back on the screens of the guided set-up: closes the screen and returns to the one below
 * (kind 4: the preview before export goes back to the drawing; kind 5: the animation settings go
 * back to the template preview). kind only tells the call sites apart.
 */
class BackPressCallback(
    private val activity: ComponentActivity,
    private val kind: Int,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.finish()
    }
}
