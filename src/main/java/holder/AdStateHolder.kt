/*
 * Tracks the state of one ad slot, which a loader fills and observers read through liveData.
 */
package holder

import androidx.lifecycle.MutableLiveData

/**
 * One ad slot: its configured unit id, the test id used in test mode, the loaded ad (an InterstitialAd or a NativeAd),
 * whether a load is running, and live data that receives the loaded ad (or null when a load fails or the ad is used).
 * [kind] tells the slot size apart (4 = small, 3 = large/full).
 */
class AdStateHolder(val adId: String, val kind: Int) {
    /**
     * Empty by default, so adUnitId returns adId until a test id is set.
     */
    var testAdId: String = ""
    var ad: Any? = null
    var isLoading: Boolean = false
    /**
     * Starts with no value, so observers receive nothing until something is posted.
     */
    val liveData: MutableLiveData<Any?> = MutableLiveData()

    /** The unit id to request: the test id when one was set (test mode), otherwise the configured id. */
    fun adUnitId(): String = if (app.ads2.AdManager.isTestMode && testAdId.isNotBlank()) testAdId else adId
}
