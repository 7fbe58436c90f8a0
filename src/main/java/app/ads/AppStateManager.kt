/*
 * Detects when the whole app returns from the background, then loads an app-open ad for the front
 * activity. Start and stop events keep a set of started activities. When that set empties outside
 * a configuration change, the app counts as in the background, and the next start while the set is
 * empty counts as a return. getInstance gives the one instance, and init must register it with the
 * application before events arrive.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.ads2.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-resume ads: once set up with an app-open unit id, each return of the app to the foreground shows an app-open ad
 * on the resumed activity, unless ads are off, the activity is in [disabledActivities], an interstitial is showing, or
 * a full-screen ad has just closed ([checkAdClose]/[adClosed]). A load that takes longer than [timeoutMillis] is
 * dropped.
 */
class AppStateManager private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Copied from AdManager when the instance is created; a later change there does not reach this
     * field.
     */
    var timeoutMillis: Long = AdManager.adTimeoutMillis
    /**
     * Matched by exact class, so a subclass of a listed activity still gets resume ads.
     */
    val disabledActivities: MutableSet<Class<*>> = HashSet()
    var adsDisabled: Boolean = false

    /** Set while an ad flow (an interstitial wait) runs; [resumeAfterAd] is raised when that flow ends without an ad. */
    var isAdFlowActive: Boolean = false
    var resumeAfterAd: Boolean = false

    /** When [checkAdClose] is set, a closing full-screen ad raises [adClosed], which skips the next resume ad once. */
    var checkAdClose: Boolean = true
    var adClosed: Boolean = false

    private var application: Application? = null
    private var adUnitId: String = ""
    /** The activities between onStart and onStop; the app is in the background when none is. */
    private val startedActivities = HashSet<Activity>()
    private var currentActivity: Activity? = null
    private var wasInBackground = false
    /**
     * True from just before the show until the ad closes or fails, so another return cannot start
     * a second ad.
     */
    private var isShowingResumeAd = false

    /** Registers for activity events once; a later call only changes the unit id. */
    fun init(application: Application, adUnitId: String) {
        this.adUnitId = adUnitId
        if (this.application == null) {
            this.application = application
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        // Computed before the add so that it sees the earlier set; starting a second screen while
        // one is already started is never a return.
        val returning = startedActivities.isEmpty() && wasInBackground
        startedActivities.add(activity)
        if (returning) {
            wasInBackground = false
            showResumeAd(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The splash registers this manager while it is already started: a stop of an activity whose start was not
        // seen is not counted, or the next screen of the flow would look like a return from the background.
        if (startedActivities.remove(activity) && startedActivities.isEmpty() && !activity.isChangingConfigurations) {
            wasInBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Resume also updates the target, so a loaded ad goes on whichever activity is in front at
        // that moment.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared so that a late-loading ad is not shown on a destroyed activity.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun showResumeAd(activity: Activity) {
        // adClosed is consumed before any other check, so it is cleared even when ads are off or
        // the activity is excluded.
        if (adClosed) {
            adClosed = false
            return
        }
        if (adsDisabled || !AdManager.isAdsEnabled || AdManager.isShowingAd || isShowingResumeAd) return
        // A blank unit id, as before init, means no request is made.
        if (disabledActivities.contains(activity.javaClass) || adUnitId.isBlank()) return
        if (!AdManager.isNetworkAvailable(activity)) return
        // With timeoutMillis 5000, an ad that loads 6000 ms after this time is dropped instead of
        // shown, and it is not kept for later.
        val requestedAt = System.currentTimeMillis()
        AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                val target = currentActivity
                if (target == null || System.currentTimeMillis() - requestedAt > timeoutMillis || AdManager.isShowingAd) return
                isShowingResumeAd = true
                Log.d("ADS ON RESUME", "Show: $adUnitId on ${target.javaClass.simpleName}")
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        isShowingResumeAd = false
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        isShowingResumeAd = false
                    }
                }
                ad.show(target)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("ADS ON RESUME", loadAdError.message)
            }
        })
    }

    companion object {
        /**
         * Created on the first getInstance call; lazy's default mode synchronizes that creation.
         */
        private val INSTANCE by lazy { AppStateManager() }

        @JvmStatic
        fun getInstance(): AppStateManager = INSTANCE
    }
}
