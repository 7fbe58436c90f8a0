/*
 * Sets the request callback's showing flag once the dialog appears; DismissClickListener clears
 * the same flag.
 */
package app.ui.dialogs

import android.content.DialogInterface
import app.rating.RatingRequest

/** The rating dialog is on screen. */
class DialogShowListener(private val request: RatingRequest) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        request.callback.isShowing = true
    }
}
