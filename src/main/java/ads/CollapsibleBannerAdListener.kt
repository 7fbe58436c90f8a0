/*
 * Extends the banner load handling so that a loaded collapsible banner also reserves its height in
 * the container.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Collapsible banner load events: as a plain banner, and the container takes the banner's height once loaded. */
class CollapsibleBannerAdListener(
    private val banner: AdView,
    private val container: FrameLayout,
    shimmerView: View,
    callback: BannerLoadCallback,
    private val adSize: AdSize,
    private val activity: Activity,
) : BannerAdListener(banner, container, shimmerView, callback) {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // This runs after the parent's onAdLoaded, so the slot is already visible; the height in
        // pixels is worked out from adSize for this activity's display.
        container.minimumHeight = adSize.getHeightInPixels(activity)
    }
}
