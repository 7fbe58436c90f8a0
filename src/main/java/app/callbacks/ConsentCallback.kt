/*
 * One class serves three callbacks chosen by kind, and its two untyped arguments are cast back to
 * the types each kind expects. Consent completion only logs a form error and then carries on, so
 * the splash and settings flows continue even when the form failed. Paid events ignore kind and
 * always treat the arguments as an app-open state and its ad.
 */
package app.callbacks

import android.util.Log
import app.ads.AppOpenAdState
import app.analytics.Analytics
import app.consent.ConsentCompleteListener
import app.consent.ConsentLoadListener
import app.consent.ConsentManager
import com.evnelia.animation.sketchpro.app.activity.SettingActivity
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Kind 4 (splash; first = ConsentManager, second = SplashActivity): consent gathered, so the splash checks whether a
 * privacy-options form exists (for the settings button) and loads its remote config.
 * Kind 3 (settings; first = SettingActivity, second = ConsentManager): the privacy-options flow ended, so the progress
 * dialog closes and the consent state is applied.
 * Kind 13 (first = the splash AppOpenAdState, second = its AppOpenAd): paid events of the splash app-open ad.
 */
class ConsentCallback(private val kind: Int, private val first: Any?, private val second: Any?) :
    ConsentCompleteListener, OnPaidEventListener {

    override fun onConsentGatheringComplete(error: FormError?) {
        if (error != null) Log.w("CONSENT", "${error.errorCode}: ${error.message}")
        when (kind) {
            4 -> {
                // A kind paired with the wrong arguments fails at these casts with
                // ClassCastException.
                val manager = first as ConsentManager
                val activity = second as SplashActivity
                val formListener = ConsentLoadListener(manager)
                // The same ConsentLoadListener serves as both the success and the failure listener
                // of the form load.
                UserMessagingPlatform.loadConsentForm(activity, formListener, formListener)
                // Config loading starts right away and does not wait for the form load to finish.
                activity.loadConfig()
            }
            3 -> {
                val activity = first as SettingActivity
                val manager = second as ConsentManager
                // The dialog is dismissed only while it is showing, so an already closed dialog is
                // left alone.
                if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
                // Whatever the outcome, the settings screen applies the current canRequestAds
                // answer of the consent info.
                activity.applyConsent(manager.consentInfo.canRequestAds())
            }
            else -> Log.w("CONSENT", "no consent step for kind $kind")
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // kind is not checked here, so only an instance built with the splash state and its
        // AppOpenAd may be set as a paid listener.
        val state = first as AppOpenAdState
        val ad = second as AppOpenAd
        // The splash activity supplies the context. The mediation adapter class that served the ad
        // is logged as the ad source.
        Analytics.logAdRevenue(state.activity, adValue, ad.adUnitId, ad.responseInfo.mediationAdapterClassName)
    }
}
