/*
 * Closes the rating or feedback dialog, resetting the request callback's showing flag before
 * dismissing. Kind 1 first copies the stars and text from the dialog's views into the callback.
 * Any kind other than 1 behaves like kind 0.
 */
package app.ui.dialogs

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Toast
import app.rating.RatingRequest
import com.evnelia.animation.sketchpro.app.R

/**
 * Kind 0: "later" on the rating dialog closes it. Kind 1: "submit" on the feedback dialog keeps the stars and the
 * text in the request's state, thanks the user and closes the dialog.
 */
class DismissClickListener(private val request: RatingRequest, private val dialog: Dialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            // The views are looked up on the dialog by id, so a missing rating bar stores 0 stars
            // and a missing text field stores null feedback.
            request.callback.lastRating = dialog.findViewById<RatingBar?>(FEEDBACK_RATING)?.rating ?: 0f
            request.callback.feedback = dialog.findViewById<EditText?>(FEEDBACK_TEXT)?.text?.toString()
            Toast.makeText(request.context, "Thank you for your feedback!", Toast.LENGTH_SHORT).show()
        }
        // Cleared for every kind, pairing with DialogShowListener, which set it when the dialog
        // appeared.
        request.callback.isShowing = false
        dialog.dismiss()
    }

    private companion object {
        /** The feedback dialog's RatingBar and EditText (layout R.layout.dialog_feedback). */
        const val FEEDBACK_RATING = R.id.rating_bar_feedback
        const val FEEDBACK_TEXT = R.id.ed_feedback
    }
}
