/*
 * Listens to a native ad loaded straight into a frame. Clicks are only logged. A load failure
 * clears the holder's loading flag, empties the frame and passes a combined message to
 * NativeAdCallback, which hides the frame.
 */
package app.ads2

import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import holder.AdStateHolder

/** The app's ad listener of a native ad loaded straight into [container]: a failure clears it and reports an error. */
class NativeAdFailureListener(
    private val container: FrameLayout,
    private val holder: AdStateHolder,
    private val callback: NativeAdCallback,
) : AdListener() {
    override fun onAdClicked() {
        Log.d("Load and show NATIVE AD", "onAdClicked")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        holder.isLoading = false
        container.removeAllViews()
        // The cause goes on its own line after "Cause"; a missing cause prints as null through
        // string concatenation.
        callback.onError(adError.message + "\nCause\n" + adError.cause)
    }
}
