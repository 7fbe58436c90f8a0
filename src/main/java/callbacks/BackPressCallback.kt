/*
 * Turns a back press on the drawing screen into a leave confirmation. Each press shows the confirm
 * dialog with the screen's leave title and message, Cancel as the negative label, and
 * DrawActionFunction kind 5 as the OK action. Cancel only closes the dialog and keeps the drawing
 * screen open.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import app.ui.DrawActionFunction
import app.utils.ConfirmDialog
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

/**
 * Back on the drawing screen: after the user confirms leaving (the drawing is not kept), goes
 * home and closes the screens below (DrawActionFunction's home action). kind only tells the call
 * site apart (DrawActivity uses 3).
 */
class BackPressCallback(
    private val activity: DrawActivity,
    private val kind: Int,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        ConfirmDialog.show(
            activity,
            activity.getString(R.string.draw_leave_title),
            activity.getString(R.string.draw_leave_message),
            activity.getString(R.string.cancel),
            DrawActionFunction(activity, 5),
        )
    }
}
