package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityLanguageBinding
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity

class LanguageViewFactory(
    private val activity: LanguageActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Inflated without a parent. Each required child is checked in order, and id keeps
                // the one tried last for the error message.
                val view: View = activity.layoutInflater.inflate(2131558438, null, false)
                var id = 2131362018
                val textView = com.bumptech.glide.d_2.c(2131362018, view) as TextView?
                if (textView != null) {
                    id = 2131362019
                    // This child and the RelativeLayout below must exist, but neither is kept in
                    // the binding.
                    if (com.bumptech.glide.d_2.c(2131362019, view) as TextView? != null) {
                        id = 2131361992
                        val imageView = com.bumptech.glide.d_2.c(2131361992, view) as AppCompatImageView?
                        if (imageView != null) {
                            id = 2131362193
                            val frameLayout = com.bumptech.glide.d_2.c(2131362193, view) as FrameLayout?
                            if (frameLayout != null) {
                                id = 2131362348
                                if (com.bumptech.glide.d_2.c(2131362348, view) as RelativeLayout? != null) {
                                    // The root must be a ConstraintLayout, or the cast throws.
                                    val rootLayout = view as ConstraintLayout
                                    id = 2131362682
                                    val recyclerView = com.bumptech.glide.d_2.c(2131362682, view) as RecyclerView?
                                    if (recyclerView != null) {
                                        id = 2131362867
                                        val titleView = com.bumptech.glide.d_2.c(2131362867, view) as TextView?
                                        if (titleView != null) {
                                            // Returned only when every lookup succeeded. Otherwise
                                            // control reaches the throw below.
                                            return ActivityLanguageBinding(rootLayout, textView, imageView, frameLayout, recyclerView, titleView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                // The message names the resource of the first missing view.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Kind 1 applies the chosen language and yields Unit to fit the () -> Any shape.
                activity.applyLanguage()
                Unit
            }
        }
    }
}
