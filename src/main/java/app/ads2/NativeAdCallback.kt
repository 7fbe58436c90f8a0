/*
 * Reacts to the outcome of loading a native ad into a frame. On success the frame is shown. On
 * failure the error is logged with the holder's ad unit id, the shared shimmer placeholder stops,
 * and the frame is emptied and collapsed.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.AdShowCallback
import holder.AdStateHolder

/** Result of loading a native ad into [container]: shown keeps the container visible, an error hides it. */
class NativeAdCallback(
    private val activity: Activity,
    private val holder: AdStateHolder,
    private val container: FrameLayout,
) : AdShowCallback() {
    override val context: Context get() = activity

    override fun onAdShowed() {
        container.visibility = View.VISIBLE
    }

    override fun onError(message: String) {
        Log.e("Load and show NATIVE AD", "${holder.adUnitId()}: $message")
        // The shimmer is reached through AdManager's nullable field, so nothing happens when no
        // placeholder is set.
        AdManager.shimmerLayout?.stopShimmer()
        container.removeAllViews()
        // GONE rather than INVISIBLE, so the empty frame takes no layout space.
        container.visibility = View.GONE
    }
}
