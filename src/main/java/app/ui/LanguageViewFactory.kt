/*
 * Builds values for the language screen by kind. Kind 0 inflates activity_language and binds its
 * views into an ActivityLanguageBinding, throwing a NullPointerException that names the first
 * required view it cannot find. Any other kind applies the selected language and returns Unit, so
 * LanguageClickListener can use it as a deferred action for the ad call.
 */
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
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

class LanguageViewFactory(
    private val activity: LanguageActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val view: View = activity.layoutInflater.inflate(R.layout.activity_language, null, false)
                // id is set before each lookup, so if btn_back is missing the chain stops with id
                // equal to R.id.btn_back and the message names it.
                var id = R.id.btn_language_done
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_language_done)
                if (textView != null) {
                    id = R.id.tv_language_hint
                    // tv_language_hint and layout_toolbar are only checked for presence; neither
                    // is passed into the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_language_hint) != null) {
                        id = R.id.btn_back
                        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_back)
                        if (imageView != null) {
                            id = R.id.fl_native
                            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_native)
                            if (frameLayout != null) {
                                id = R.id.layout_toolbar
                                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_toolbar) != null) {
                                    // The root view must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val rootLayout = view as ConstraintLayout
                                    id = R.id.rv_language
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_language)
                                    if (recyclerView != null) {
                                        id = R.id.tv_title
                                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                        if (titleView != null) {
                                            return ActivityLanguageBinding(rootLayout, textView, imageView, frameLayout, recyclerView, titleView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // The explicit Unit gives this branch a value for the Any return type.
                activity.applyLanguage()
                Unit
            }
        }
    }
}
