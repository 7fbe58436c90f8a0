/*
 * Hands the crop screen's result back. For kind 1 it records the cropped image's URI as the path
 * in BackgroundActivity's shared background state, marks the screen's result as OK and closes the
 * screen. Any other kind throws.
 */
package app.tasks

import android.app.Activity
import android.net.Uri
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity

/**
 * Runs once an ad flow has ended (or straight away). Kind 1 (crop screen): the cropped picture at
 * [value] (its URI) becomes the background image being chosen, and the crop screen returns
 * RESULT_OK so the result travels back to the background screen.
 */
class ShareTask(private val kind: Int, private val value: Any?, private val activity: Activity) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // For kind 1, value must be a Uri; a null or non-Uri value makes this cast throw.
                val uri = value as Uri
                // copy replaces only path, so the state's other fields, such as its type, stay as
                // they were.
                BackgroundActivity.backgroundState = BackgroundActivity.backgroundState.copy(path = uri.toString())
                // The result is set before finish, which is when it is delivered to the screen
                // that started this one.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> throw IllegalArgumentException("ShareTask: no job of kind $kind")
        }
        return Unit
    }
}
