/*
 * Handles native ad events: a click is only logged. A load failure resets the holder to no ad, not
 * loading and a null LiveData value, then reports the message and cause to the error callback.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import callbacks.ErrorCallback
import holder.AdStateHolder

class NativeAdListener(
    private val nativeHolder: AdStateHolder,
    private val errorCallback: ErrorCallback
) : AdListener() {
    override fun onAdClicked() {
        Log.d("Load NATIVE AD", "onAdClicked")
        errorCallback.javaClass
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        nativeHolder.ad = null
        nativeHolder.isLoading = false
        // This uses setValue, so the callback must arrive on the main thread.
        nativeHolder.liveData.value = null
        val errorMess = adError.message + "\nCause\n" + adError.cause
        errorCallback.onFailure(errorMess)
        Log.e("Load NATIVE AD", "onAdFailedToLoad: ${adError.message}\nCause\n${adError.cause}")
    }
}
