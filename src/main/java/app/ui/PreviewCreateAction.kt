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

/**
 * mode 0 builds the preview binding; any other value saves the chosen setting and opens the
 * progress screen.
 */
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
                val view = activity.layoutInflater.inflate(2131558441, null, false)
                // missingId is set before each lookup, so the exception below names the first view
                // that was not found.
                var missingId = 2131362021
                val imageView = com.bumptech.glide.d_2.c(2131362021, view) as AppCompatImageView?
                if (imageView != null) {
                    missingId = 2131361998
                    val textView = com.bumptech.glide.d_2.c(2131361998, view) as TextView?
                    if (textView != null) {
                        missingId = 2131362285
                        val secondImageView = com.bumptech.glide.d_2.c(2131362285, view) as AppCompatImageView?
                        if (secondImageView != null) {
                            missingId = 2131362328
                            val cardView = com.bumptech.glide.d_2.c(2131362328, view) as CardView?
                            if (cardView != null) {
                                missingId = 2131362348
                                // This LinearLayout must be present but is not kept in the
                                // binding.
                                if ((com.bumptech.glide.d_2.c(2131362348, view) as LinearLayout?) != null) {
                                    val root = view as ConstraintLayout
                                    missingId = 2131362626
                                    val recyclerView = com.bumptech.glide.d_2.c(2131362626, view) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = 2131362880
                                        // This TextView is also only checked for presence and is
                                        // not passed to the binding.
                                        if ((com.bumptech.glide.d_2.c(2131362880, view) as TextView?) != null) {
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
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // The modulo keeps the index inside items, for example selected position 7 with 5
                // items gives 2. A null adapter gives index 0. items must not be empty here.
                GifExporter.settings = activity.getSetting().copy(
                    delayIndex = (activity.adapter?.selectedPosition ?: 0) % activity.items.size,
                )
                activity.startActivity(
                    Intent(activity, ProgressActivity::class.java)
                        .putExtra("KEY_IS_GUIDE", activity.isGuide)
                        .apply {
                            // Guide extras are added only when the screen is in the guide flow and
                            // the setting has guideMode on.
                            if (activity.isGuide && activity.getSetting().showGuide) {
                                putExtra("KEY_ANIM_GUIDE", activity.animGuide)
                                putExtra("KEY_POSITION_ANIM_GUIDE", activity.positionAnimGuide)
                            }
                        },
                )
                // Finishing removes this preview from the back stack, so Back from the progress
                // screen does not return here.
                activity.finish()
                // Unit is this branch's result.
                Unit
            }
        }
    }
}
