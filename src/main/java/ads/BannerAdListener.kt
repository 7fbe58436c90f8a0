/*
 * Turns banner load results into slot changes. On success it stops the shared shimmer, takes the
 * placeholder out of the container, hooks up paid events and lets BannerLoadCallback show the
 * slot. On failure it hands the error to the callback's onError.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.PaidEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Banner load events: loaded removes the shimmer placeholder and reports paid events; a failure clears the slot. */
open class BannerAdListener(
    private val banner: AdView,
    private val container: FrameLayout,
    private val shimmerView: View,
    private val callback: BannerLoadCallback,
) : AdListener() {
    override fun onAdLoaded() {
        app.ads2.AdManager.shimmerLayout?.stopShimmer()
        container.removeView(shimmerView)
        banner.onPaidEventListener = PaidEventListener(callback, banner, callback.kind)
        callback.onAdLoaded()
        Log.d("Load and show BANNER AD", "Ad loaded: ${banner.adUnitId}")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        app.ads2.AdManager.shimmerLayout?.stopShimmer()
        // The placeholder is not removed here because onError clears every view from the
        // container. The error text is the message followed by its cause.
        callback.onError(adError.message + "\nCause\n" + adError.cause)
    }
}
