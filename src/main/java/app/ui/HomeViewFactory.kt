/*
 * Builds values for the home screen by kind. Kind 0 inflates activity_home and binds its views
 * into an ActivityHomeBinding, throwing a NullPointerException that names the first required view
 * not found. Any other kind resets the cached state, turns the guide off in the export settings
 * and opens the animation settings screen, returning Unit. Callers get Any and must cast the
 * result for kind 0.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import databinding.HomeBinding as ActivityHomeBinding
import app.consent.GifExporter
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

class HomeViewFactory(
    private val activity: HomeActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val view: View = activity.layoutInflater.inflate(R.layout.activity_home, null, false)
                // id always holds the view being looked up, so when a lookup fails and the chain
                // falls through, the thrown message names that view; for example, a missing
                // fl_native leaves id at R.id.fl_native.
                var id = R.id.btn_create_new
                val layoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.btn_create_new)
                if (layoutCompat != null) {
                    id = R.id.iv_logo
                    // iv_logo is required, but it is only checked for presence and is not kept in
                    // the binding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_logo) != null) {
                        id = R.id.btn_setting
                        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_setting)
                        if (imageView != null) {
                            id = R.id.fl_banner
                            val flBanner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_banner)
                            if (flBanner != null) {
                                id = R.id.fl_native
                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_native)
                                if (frameLayout != null) {
                                    id = R.id.line
                                    val line: View? = ViewBindings.findChildViewById<View>(view, R.id.line)
                                    if (line != null) {
                                        // The inflated root must be a LinearLayout; otherwise this
                                        // cast throws ClassCastException before any later view is
                                        // checked.
                                        val rootLayout = view as LinearLayout
                                        id = R.id.tab_layout
                                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
                                        if (tabLayout != null) {
                                            id = R.id.tv_app_title
                                            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_app_title)
                                            if (textView != null) {
                                                id = R.id.tv_title
                                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                                if (titleView != null) {
                                                    id = R.id.view_pager
                                                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                                    if (viewPager != null) {
                                                        return ActivityHomeBinding(rootLayout, layoutCompat, imageView, flBanner, frameLayout,
                                                            line, tabLayout, textView, titleView, viewPager)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName gives the full
                // package:type/entry name of that view for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                MultiTypeFactory.initCache()
                // copy keeps every other export setting and clears only showGuide before the
                // settings screen opens.
                GifExporter.settings = GifExporter.settings.copy(showGuide = false)
                // Launched through permissionLauncher, so the result returns to the home
                // activity's registered callback; this branch's value is Unit.
                activity.permissionLauncher.launch(Intent(activity, SettingAnimationActivity::class.java))
            }
        }
    }
}
