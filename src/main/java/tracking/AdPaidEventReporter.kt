/*
 * Connects the ad SDK's callbacks to the app's ad slots, and one class serves as either listener.
 * The arguments are untyped, so a cast fails with ClassCastException when the arguments given do
 * not match what the kind expects.
 */
package tracking

import android.util.Log
import app.ads.AdCallback
import callbacks.ErrorCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import holder.AdStateHolder

/**
 * Kind 8: a preloaded native ad arrives (first = the slot, second = its ErrorCallback, third = the log tag): it is
 * stored in the slot and published on its live data.
 * Kinds 10 (native ad) and 11 (interstitial): a paid event (first = the AdCallback, second = the slot, third = the
 * ad) is reported to the callback with the ad's unit id and mediation adapter.
 */
class AdPaidEventReporter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val holder = first as AdStateHolder
        holder.ad = nativeAd
        // Loading is cleared before the live data is set, so an observer that reacts to the new ad
        // already sees the slot as idle.
        holder.isLoading = false
        holder.liveData.value = nativeAd
        // The tag falls back to a fixed text when third is not a String, and the kind is printed
        // as null when second is not an ErrorCallback.
        Log.d(third as? String ?: "Load NATIVE AD", "Ad loaded: ${holder.adUnitId()} (${(second as? ErrorCallback)?.kind})")
    }

    override fun onPaidEvent(adValue: AdValue) {
        val callback = first as AdCallback
        val holder = second as AdStateHolder
        // The mediation adapter class names the network that served the ad. A missing response
        // info or adapter name, or an ad of any other type, is reported as GoogleAdmob.
        val adapter = when (val ad = third) {
            is InterstitialAd -> ad.responseInfo?.mediationAdapterClassName
            is NativeAd -> ad.responseInfo?.mediationAdapterClassName
            else -> null
        } ?: "GoogleAdmob"
        callback.onAdPaid(adValue, holder.adUnitId(), adapter)
    }
}
