/*
 * Feeds an interstitial load result into an AdStateHolder. The slot's ad and its loading flag are
 * updated before the live data publishes the result.
 */
package app.ads2

import android.util.Log
import callbacks.ErrorCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import holder.AdStateHolder

/**
 * The app's load callback of an interstitial preload: the ad (or null on failure) is stored in the slot and published
 * on its live data, which a show that is waiting observes.
 */
class InterstitialPreloadCallback(private val holder: AdStateHolder, private val callback: ErrorCallback) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        holder.ad = ad
        holder.isLoading = false
        holder.liveData.value = ad
        Log.d("Load INTERSTITIAL AD", "Ad loaded: ${holder.adUnitId()}")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        holder.ad = null
        holder.isLoading = false
        // null is published as well, so an observer learns of a failure just as it learns of a
        // success.
        holder.liveData.value = null
        callback.onFailure(loadAdError.message + "\nCause\n" + loadAdError.cause)
    }
}
