/*
 * Forwards each paid event from an AdView to the AdCallback, together with the view's ad unit id
 * and the mediation adapter class name.
 */
package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventListener(private val adCallback: AdCallback, private val adView: AdView, private val type : Int) :
    OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        when (type) {
            0 -> {
                // Falls back to "GoogleAdmob" when there is no response info or no adapter class
                // name.
                adCallback.onAdPaid(value, adView.adUnitId, adView.responseInfo?.mediationAdapterClassName ?: "GoogleAdmob")
            }
            else -> {
                adCallback.onAdPaid(value, adView.adUnitId, adView.responseInfo?.mediationAdapterClassName ?: "GoogleAdmob")
            }
        }
    }
}
