/*
 * Renders a freshly loaded native ad into the given container. It inflates the supplied layout,
 * fills it via AdManager.populateNativeAdView and stops the shared shimmer placeholder if one
 * exists. It then replaces the container's children with the ad view, reports the ad as shown and
 * attaches a paid-event reporter.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import tracking.AdPaidEventReporter
import app.ads2.NativeAdCallback
import holder.AdStateHolder
import app.ads2.AdManager

class NativeAdLoadListener(
    private val adCallback: NativeAdCallback,
    private val activity: Activity,
    private val layoutId: Int,
    private val isSmall: Boolean,
    private val container: FrameLayout,
    private val nativeHolder: AdStateHolder
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        Log.d("Load and show NATIVE AD", "Ad Loaded")
        // The layout's root must be a NativeAdView, otherwise this cast throws.
        val adView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView

        AdManager.populateNativeAdView(ad, adView, isSmall)
        AdManager.shimmerLayout?.stopShimmer()

        container.removeAllViews()
        container.addView(adView)
        adCallback.onAdShowed()
        Log.d("Load and show NATIVE AD", "Ad Showed")

        ad.setOnPaidEventListener(
            AdPaidEventReporter(
                adCallback,
                nativeHolder,
                ad,
                10
            )
        )
    }
}
