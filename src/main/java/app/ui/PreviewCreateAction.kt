/*
 * Acts as a no-argument function for the preview-create screen, and its work depends on mode. Mode
 * 0 inflates the screen layout and builds its binding, checking the required child views in a
 * fixed order. Any other mode stores the chosen delay in GifExporter's shared settings, opens the
 * progress screen with guide extras when they apply, and finishes the activity. The result is the
 * binding for mode 0 and Unit otherwise, so callers must cast it.
 */
package app.ui

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.consent.GifExporter
import app.databinding.PreviewCreateBinding
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

class PreviewCreateAction(
    private val activity: PreviewCreateActivity,
    private val mode: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val mode = this.mode
        val activity = this.activity
        return when (mode) {
            0 -> {
                // Inflates the preview layout and binds its views; fails on the first missing view.
                val view = activity.layoutInflater.inflate(R.layout.activity_preview_create, null, false)
                // missingId is updated just before each lookup, so when a lookup fails it still
                // names the view that was not found for the exception below.
                var missingId = R.id.iv_back
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_back)
                if (imageView != null) {
                    missingId = R.id.btn_next
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_next)
                    if (textView != null) {
                        missingId = R.id.iv_frame_preview
                        val secondImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_frame_preview)
                        if (secondImageView != null) {
                            missingId = R.id.card_gif
                            val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.card_gif)
                            if (cardView != null) {
                                missingId = R.id.layout_toolbar
                                // The toolbar and the header are only checked for presence,
                                // because the binding constructor takes neither of them.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_toolbar) != null) {
                                    // The root is cast rather than looked up, so a layout whose
                                    // root is not a ConstraintLayout throws ClassCastException
                                    // here.
                                    val root = view as ConstraintLayout
                                    missingId = R.id.rv_options
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_options)
                                    if (recyclerView != null) {
                                        missingId = R.id.tv_header
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_header) != null) {
                                            return PreviewCreateBinding(
                                                root,
                                                imageView,
                                                textView,
                                                secondImageView,
                                                cardView,
                                                recyclerView,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, with rv_options absent,
                // missingId is R.id.rv_options and its full resource name goes into the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // The adapter position is wrapped by the item count, and a missing adapter gives
                // 0. For example, position 7 with 5 items gives delay index 2, so items must not
                // be empty.
                GifExporter.settings = activity.getSetting().copy(
                    delayIndex = (activity.adapter?.selectedPosition ?: 0) % activity.items.size,
                )
                activity.startActivity(
                    Intent(activity, ProgressActivity::class.java)
                        .putExtra("KEY_IS_GUIDE", activity.isGuide)
                        .apply {
                            // Guide extras are added only when the screen is in guide mode and the
                            // stored setting still asks for the guide. Otherwise the progress
                            // screen receives only KEY_IS_GUIDE.
                            if (activity.isGuide && activity.getSetting().showGuide) {
                                putExtra("KEY_ANIM_GUIDE", activity.animGuide)
                                putExtra("KEY_POSITION_ANIM_GUIDE", activity.positionAnimGuide)
                            }
                        },
                )
                // Finishing this activity removes it, so it is not kept behind the progress
                // screen.
                activity.finish()
                Unit
            }
        }
    }
}
