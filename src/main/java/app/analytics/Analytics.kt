/*
 * Sends app events and ad revenue to Firebase Analytics. Both methods silently do nothing without
 * a context, and each call looks up the analytics instance from the context it is given.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's event log: every click event and ad revenue goes to Firebase Analytics. */
object Analytics {
    /** Logs [event] with no parameters; a null context (detached fragment) drops it. */
    @JvmStatic
    fun logEvent(context: Context?, event: String) {
        if (context == null) return
        // The empty Bundle sends the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle())
    }

    /** Logs a paid ad impression (value in the ad's currency, from micros). */
    @JvmStatic
    fun logAdRevenue(context: Context?, value: AdValue, adUnitId: String?, adapter: String?) {
        if (context == null) return
        val params = Bundle().apply {
            // The platform is fixed. The unit name and source may be null and are then stored as
            // null values in the bundle.
            putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob")
            putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId)
            putString(FirebaseAnalytics.Param.AD_SOURCE, adapter)
            putString(FirebaseAnalytics.Param.CURRENCY, value.currencyCode)
            // valueMicros counts millionths of the currency unit, so 2_500_000 micros is logged as
            // 2.5.
            putDouble(FirebaseAnalytics.Param.VALUE, value.valueMicros / 1_000_000.0)
        }
        // The standard ad impression event name is used together with Firebase's standard
        // parameter keys above.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
    }
}
