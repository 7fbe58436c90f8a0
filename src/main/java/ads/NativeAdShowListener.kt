/*
 * Acts as the live-data observer of a native slot that is still loading. The first value it
 * receives ends the wait: an ad is inflated into the container, while null is reported as an error
 * to the NativeShowCallback.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads2.NativeShowCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import holder.AdStateHolder

/**
 * Waits on a native slot that was still loading: when the slot's live data gets the ad it is shown in [container]
 * (layout [layoutResId], whose root is a NativeAdView); null (the load failed) reports an error. Either way the
 * observers are removed so the container is filled at most once.
 */
class NativeAdShowListener(
    private val activity: Activity,
    private val layoutResId: Int,
    private val container: FrameLayout,
    private val callback: NativeShowCallback,
    private val holder: AdStateHolder,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        app.ads2.AdManager.shimmerLayout?.stopShimmer()
        // The activity must be a LifecycleOwner or this cast throws. Observers are removed before
        // the null check so that a failed load also stops further calls.
        holder.liveData.removeObservers(activity as LifecycleOwner)
        val ad = value as? NativeAd
        if (ad == null) {
            callback.onError("Native ad failed to load")
            return
        }
        val adView = activity.layoutInflater.inflate(layoutResId, null as ViewGroup?) as NativeAdView
        app.ads2.AdManager.populateNativeAdView(ad, adView, true)
        container.removeAllViews()
        container.addView(adView)
        callback.onAdShowed()
    }
}
