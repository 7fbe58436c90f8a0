/*
 * Bundles two pieces of splash-screen work behind one lambda type, chosen by flag. Flag 0 inflates
 * the splash layout, checks its required children and returns a SplashBinding. Any other flag
 * initialises ads and Adjust attribution, optionally sets up the app-state manager with the splash
 * screen excluded, and launches SplashAdCoroutine on the main thread.
 */
package app.ui

import android.util.Log
import app.ads.AdsInitializer
import app.ads.AppStateManager
import app.ads2.AdConfig
import app.ads2.AdManager
import app.ads2.AdjustActivityCallbacks
import app.ui.bindings.SplashBinding
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.airbnb.lottie.LottieAnimationView
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class SplashInitLambda(private val activity: SplashActivity, private val flag: Int) :
    () -> Any {

    override fun invoke(): Any {
        when (flag) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_splash, null, false)
                // Each required child is checked in turn; the id of the first missing one is reported
                var id = R.id.guideline_splash
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_splash) != null) {
                    id = R.id.iv_splash_logo
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_splash_logo) != null) {
                        id = R.id.lottie_splash
                        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_splash) != null) {
                            // This cast happens before the text view check, so a root that is not
                            // a ConstraintLayout throws ClassCastException here.
                            val layout = view as ConstraintLayout
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_splash_name) != null) {
                                return SplashBinding(layout)
                            }
                            id = R.id.tv_splash_name
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // The ad SDK is initialised first. Adjust is then created in the production
                // environment with WARN logging.
                AdsInitializer.invokeInit(activity, true)
                val application = activity.application
                val config = AdjustConfig(application, activity.getString(R.string.adjust_token),
                        AdjustConfig.ENVIRONMENT_PRODUCTION)
                config.setLogLevel(LogLevel.WARN)
                Adjust.onCreate(config)
                // Registering on the application makes these callbacks apply to every activity,
                // not just the splash screen.
                application.registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
                if (AdConfig.extraAdEnabled11) {
                    AppStateManager.getInstance().init(activity.application, AdManager.appName)
                    // A timeout of 12000 ms (12 seconds) is set, and SplashActivity is added to
                    // disabledActivities so the manager can leave it out.
                    AppStateManager.getInstance().timeoutMillis = 12000L
                    val appStateManager = AppStateManager.getInstance()
                    Log.d("TAG === ADS ON RESUME",
                            "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
                    appStateManager.disabledActivities.add(SplashActivity::class.java)
                }

                val scope = activity.lifecycleScope
                // Using lifecycleScope ties the coroutine to the activity, so it is cancelled when
                // the activity is destroyed.
                scope.launch(Dispatchers.Main) { SplashAdCoroutine(activity).invoke() }

            }
        }
        // Only the non-zero flag reaches this line. Flag 0 either returns the binding earlier or
        // throws.
        return Unit
    }

}
