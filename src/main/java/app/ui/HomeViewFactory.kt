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

class HomeViewFactory(
    private val activity: HomeActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // With a null parent and no attach, the inflated root stands alone and is returned
                // inside the binding.
                val view: View = activity.layoutInflater.inflate(2131558435, null, false)
                // id tracks the child looked up last. When a lookup gives null, the exception
                // below names that view.
                var id = 2131361999
                val layoutCompat = com.bumptech.glide.d_2.c(2131361999, view) as LinearLayoutCompat?
                if (layoutCompat != null) {
                    id = 2131362032
                    // This child has to be present, but it is not passed to the binding.
                    if (com.bumptech.glide.d_2.c(2131362032, view) as AppCompatImageView? != null) {
                        id = 2131362047
                        val imageView = com.bumptech.glide.d_2.c(2131362047, view) as AppCompatImageView?
                        if (imageView != null) {
                            id = 2131362192
                            val flBanner = com.bumptech.glide.d_2.c(2131362192, view) as FrameLayout?
                            if (flBanner != null) {
                                id = 2131362193
                                val frameLayout = com.bumptech.glide.d_2.c(2131362193, view) as FrameLayout?
                                if (frameLayout != null) {
                                    id = 2131362336
                                    val line: View? = com.bumptech.glide.d_2.c(2131362336, view)
                                    if (line != null) {
                                        // The root must be a LinearLayout, or the cast throws.
                                        val rootLayout = view as LinearLayout
                                        id = 2131362793
                                        val tabLayout = com.bumptech.glide.d_2.c(2131362793, view) as TabLayout?
                                        if (tabLayout != null) {
                                            id = 2131362854
                                            val textView = com.bumptech.glide.d_2.c(2131362854, view) as TextView?
                                            if (textView != null) {
                                                id = 2131362867
                                                val titleView = com.bumptech.glide.d_2.c(2131362867, view) as TextView?
                                                if (titleView != null) {
                                                    id = 2131362902
                                                    val viewPager = com.bumptech.glide.d_2.c(2131362902, view) as ViewPager2?
                                                    if (viewPager != null) {
                                                        // Reached only when every required child was found.
                                                        // Any miss falls through to the throw.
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
                // The resource name makes a layout mismatch show up in the crash message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Kind 1 clears the guide flag before opening animation settings, so a new project
                // starts without the guide.
                MultiTypeFactory.initCache()
                GifExporter.settings = GifExporter.settings.copy(showGuide = false)
                activity.permissionLauncher.launch(Intent(activity, SettingAnimationActivity::class.java))
            }
        }
    }
}
