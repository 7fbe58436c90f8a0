/*
 * Handles a dialog dismissal in one of two ways, chosen by mode. Mode 0 treats the target as the
 * drawing screen and clears a first-run flag in shared preferences, and any other mode treats it
 * as a rating request. The target is cast unchecked, so the mode and the target type must agree or
 * the cast throws.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import app.rating.RatingRequest
import app.rating.RatingState
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

class DialogDismissListener(
    private val target: Any,
    private val mode: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> onDismiss(target as DrawActivity)
            else -> onDismiss(target as RatingRequest)
        }
    }

    private fun onDismiss(activity: DrawActivity) {
        // Guide and freestyle modes keep separate first-run flags in the same prefs file, and
        // apply writes them asynchronously.
        if (activity.isGuideMode) {
            val editor = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
            editor.putBoolean("FIRST_DRAW_GUIDE", false)
            editor.apply()
        } else {
            val editor = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
            editor.putBoolean("FIRST_DRAW_FREESTYLE", false)
            editor.apply()
        }
    }

    private fun onDismiss(request: RatingRequest) {
        // Only checks the callback's type; nothing else happens on dismiss
        request.callback as RatingState
    }
}
