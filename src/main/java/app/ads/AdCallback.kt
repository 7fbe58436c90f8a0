/*
 * Base type for the ad callbacks; subclasses override context so that revenue is logged against a
 * real context.
 */
package app.ads

import android.content.Context
import android.util.Log
import app.analytics.Analytics
import com.google.android.gms.ads.AdValue

/** Base of the ad callbacks: a paid event is logged as ad revenue (through [context] when the callback has one). */
abstract class AdCallback {
    open val context: Context? get() = null

    open fun onAdPaid(value: AdValue, adUnitId: String?, adapterName: String?) {
        // valueMicros is in millionths of the currency unit, so 1500000 USD stands for 1.50.
        Log.d("AD PAID", "${value.valueMicros} ${value.currencyCode} from $adapterName ($adUnitId)")
        Analytics.logAdRevenue(context, value, adUnitId, adapterName)
    }
}
