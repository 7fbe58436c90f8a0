/*
 * Handles clicks for two dialogs by kind. Kind 0 takes a callback and a ColorAdapter, reports the
 * selected color index and closes the dialog. Other kinds take a RatingDialogBinding and a
 * RatingRequest: five stars open the app's store listing, and lower ratings swap the rating dialog
 * for a feedback dialog built here. Either way the dialog passed in is dismissed at the end.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.adapters.ColorAdapter
import app.rating.RatingRequest
import app.ui.bindings.DialogFeedbackBinding
import app.ui.bindings.RatingDialogBinding
import app.ui.dialogs.DismissClickListener
import app.ui.watchers.RatingTextWatcher
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

class RatingDialogListener(val target: Any, val extra: Any, val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function1 = this.target as (Int) -> Unit
                val adapter = this.extra as ColorAdapter
                // The modulo wraps an ever-growing adapter position onto the color list: position
                // 13 with 5 colors gives 3. The list must not be empty, since a modulo by zero
                // throws.
                function1.invoke(adapter.selectedPosition % adapter.colors.size)
                this.dialog.dismiss()
            }
            else -> {
                val binding = this.target as RatingDialogBinding
                val ratingRequest = this.extra as RatingRequest
                val ratingBar = binding.ratingBar
                // Rounding decides the branch: 4.5 stars round to 5 and go to the store, while 4.4
                // rounds to 4 and asks for feedback.
                val rating = Math.round(ratingBar.rating)
                // The request's context must be an Activity, because it supplies the layout
                // inflater and starts the store intent.
                val activity = ratingRequest.context as Activity
                // Anything below five stars asks for feedback instead of opening the store page.
                if (rating != 5) {
                    // The unrounded rating is kept so the feedback dialog shows exactly the stars
                    // chosen.
                    val currentRating = ratingBar.rating
                    val feedbackDialog = Dialog(activity)
                    val inflate = activity.layoutInflater.inflate(R.layout.dialog_feedback, null as ViewGroup?, false)
                    // Each required child is looked up by ID, and a missing view throws a
                    // NullPointerException naming the missing resource.
                    val textTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_feedback_title)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.tv_feedback_title)))
                    val edFeedback = ViewBindings.findChildViewById<EditText>(inflate, R.id.ed_feedback)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.ed_feedback)))
                    val cancelButton = ViewBindings.findChildViewById<AppCompatButton>(inflate, R.id.btn_feedback_cancel)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.btn_feedback_cancel)))
                    val submitButton = ViewBindings.findChildViewById<AppCompatButton>(inflate, R.id.btn_feedback_submit)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.btn_feedback_submit)))
                    val textSubtitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_feedback_subtitle)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.tv_feedback_subtitle)))
                    val ratingBar = ViewBindings.findChildViewById<RatingBar>(inflate, R.id.rating_bar_feedback)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.rating_bar_feedback)))
                    val imgIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.iv_feedback_icon)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.iv_feedback_icon)))
                    // The layout root must be a FrameLayout for this cast; the assembled binding
                    // is later handed to the text watcher.
                    val adItemBinding = DialogFeedbackBinding((inflate as FrameLayout), textTitle, edFeedback, cancelButton, submitButton, textSubtitle, ratingBar, imgIcon)
                    feedbackDialog.setContentView(inflate)
                    val window = feedbackDialog.getWindow()
                    if (window != null) {
                        // The window is styled only when the dialog has one.
                        window.setBackgroundDrawable(ColorDrawable(0))
                        window.setLayout(-1, -2)
                        window.setGravity(80)
                    }
                    // A zero icon ID keeps the layout's own icon and background; otherwise the
                    // background is removed under the given icon.
                    if (ratingRequest.iconResId != 0) {
                        imgIcon.setImageResource(ratingRequest.iconResId)
                        imgIcon.background = null
                    }
                    // A blank title likewise leaves the layout's title text in place.
                    if (!ratingRequest.title.isBlank()) {
                        textTitle.text = ratingRequest.title
                    }
                    ratingBar.rating = currentRating
                    // The watcher receives the whole feedback binding, so it can reach views other
                    // than the text field.
                    edFeedback.addTextChangedListener(RatingTextWatcher(adItemBinding, 1))
                    cancelButton.setOnClickListener(DialogDismissClickListener(feedbackDialog, 8))
                    submitButton.setOnClickListener(DismissClickListener(ratingRequest, feedbackDialog, 1))
                    feedbackDialog.show()
                    // The rating dialog is closed only after the feedback dialog is shown, and the
                    // return skips the store path.
                    this.dialog.dismiss()
                    return
                }
                // The market scheme is tried first; if no activity can handle it, the same listing
                // is opened through a web link.
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ratingRequest.packageName))
                    intent.addFlags(268435456)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val intent2 = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ratingRequest.packageName))
                    intent2.addFlags(268435456)
                    // The fallback start sits outside the try, so an ActivityNotFoundException
                    // there is not caught here.
                    activity.startActivity(intent2)
                }
                this.dialog.dismiss()
            }
        }
    }
}
