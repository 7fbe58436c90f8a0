/*
 * Runs the app's ad code in Robolectric activities and checks what a user would meet: an
 * interstitial request that always continues exactly once, remote-config values arriving before
 * the ad ids are read, resume ads and Adjust following the app leaving and returning, click
 * logging, and a home banner slot that shows an ad or hides.
 */
package com.evnelia.animation.sketchpro.app

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads2.AdConfig
import app.ads2.AdManager
import app.ads2.InterstitialPreloadCallback
import callbacks.ErrorCallback
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity2
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import holder.AdStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** The app's ad layer on the stand-in SDKs, and remote config feeding AdConfig. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Getters, so each use reads the running test's current application and main looper.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())

    /** Idles the main looper in simulated time, with short real pauses for the app's background threads. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // Gives up after 20 s of real time and returns false, so a stalled flow fails its
        // assertion instead of hanging the run.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Advances the paused main looper by 250 ms of simulated time per round, so posted
            // delays such as ad timeouts fire without real waiting.
            main.idleFor(Duration.ofMillis(250))
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    /**
     * Every way the interstitial flow can end must run the supplier exactly once and leave
     * isShowingAd false: a ready ad, an ad that loads late, a failed load, no load, a blank id,
     * ads switched off and no network.
     */
    @Test
    fun showInterstitialAdRunsTheSupplierOnceOnEveryPath() {
        // The ad manager's state is static and outlives other tests in this JVM.
        AdManager.isShowingAd = false
        // Ads on and test mode off for every case, except the one below that switches ads off for
        // a single show.
        AdManager.isAdsEnabled = true
        AdManager.isTestMode = false
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Saved so the offline case at the end can put the network back.
        val network = connectivity.activeNetworkInfo

        // Shows on [holder] and lets every timer run out (the 10 s fallback included); returns the supplier's runs.
        fun show(holder: AdStateHolder, beforeTimers: () -> Unit = {}): Int {
            // Counts the supplier's runs, since two paths each continuing the flow would show up
            // as 2.
            var runs = 0
            AdManager.showInterstitialAd(activity, holder) { runs++ }
            beforeTimers()
            // 15 s covers the 10 s fallback with room to spare, so a flow that waits for an ad
            // that never comes still ends inside this call.
            main.idleFor(Duration.ofSeconds(15))
            assertFalse("the next show must not be refused", AdManager.isShowingAd)
            return runs
        }

        val loaded = AdStateHolder("ca-app-pub-test/interstitial", 3)
        AdManager.preloadInterstitialAd(activity, loaded)
        // Idling lets the preload finish, so the show that follows finds the ad ready.
        main.idle()
        assertNotNull("the stand-in loads the ad", loaded.ad)
        assertEquals("loaded ad shown and closed", 1, show(loaded))
        assertNull("the shown ad is used up", loaded.ad)
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing)

        val stillLoading = AdStateHolder("ca-app-pub-test/interstitial", 3)
        // No idle between preload and show, so the load is still pending when the flow starts and
        // completes while the flow waits.
        AdManager.preloadInterstitialAd(activity, stillLoading)
        assertEquals("ad that loads while the flow waits", 1, show(stillLoading))
        assertNull(stillLoading.ad)

        // isLoading is set by hand with no preload, so the flow waits on a load that never starts
        // by itself.
        val failing = AdStateHolder("ca-app-pub-test/interstitial", 3).apply { isLoading = true }
        // The failure is delivered before simulated time advances, so the flow reacts to the
        // failure and not to its own timeout.
        assertEquals("load fails while the flow waits", 1, show(failing) {
            InterstitialPreloadCallback(failing, ErrorCallback(0)).onAdFailedToLoad(LoadAdError(3, "No fill.", "com.google.android.gms.ads", null))
        })
        // A holder that never began loading and one with a blank unit id must both end without
        // waiting for an ad.
        assertEquals("never loaded", 1, show(AdStateHolder("ca-app-pub-test/interstitial", 3)))
        assertEquals("blank id", 1, show(AdStateHolder("", 3)))

        // Ads are off for this one show and switched back on, so the offline case runs with ads
        // enabled.
        AdManager.isAdsEnabled = false
        assertEquals("ads disabled", 1, show(loaded))
        AdManager.isAdsEnabled = true

        // With no active network the device looks offline for this show, and the saved network is
        // restored right after.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("offline", 1, show(loaded))
        shadowOf(connectivity).setActiveNetworkInfo(network)
    }

    /**
     * A fresh sandbox (own class loader, so AdManager and the remote-config client start untouched, as on a fresh
     * install): the published template reaches AdConfig during the splash, before AdManager copies its ids.
     */
    @Test
    @Config(instrumentedPackages = ["com.evnelia.animation.sketchpro.app.freshinstall"])
    fun remoteConfigValuesReachAdConfigBeforeAdManagerReadsThem() {
        // Written before the splash is built, so the values are in place when remote config is
        // first read.
        File(app.filesDir, "remote_config_template.json")
            .writeText("""{"splashAdIdValue":"ca-app-pub-test/from-template","bannerAdEnabled":"false"}""")
        // Read before the splash exists, so the empty value is AdConfig's state before any fetch.
        assertEquals("", AdConfig.splashAdIdValue)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The splash starts the next screen only after its online work, and waitFor fails the test
        // if that takes more than 20 s.
        assertTrue("online splash stalled", waitFor { shadowOf(splash).peekNextStartedActivity() != null })
        // nextStartedActivity removes the intent from the queue that peekNextStartedActivity only
        // looked at.
        assertEquals(IntroActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals("ca-app-pub-test/from-template", AdConfig.splashAdIdValue)
        // The template's string "false" ends up as a false boolean, switching the banner off.
        assertFalse(AdConfig.bannerAdEnabled)
        // AdManager's interstitial id equals the template value only if AdManager copied it after
        // the template was applied.
        assertEquals("ca-app-pub-test/from-template", AdManager.interstitialAdId.adId)
    }

    /**
     * After the online splash (fresh sandbox, an app-resume unit id in the template): moving on inside the app shows
     * no resume ad; leaving the app and coming back shows one; Adjust follows the resume and pause of every screen.
     */
    @Test
    @Config(instrumentedPackages = ["com.evnelia.animation.sketchpro.app.freshinstall.resume"])
    fun appResumeAdAndAdjustFollowTheAppGoingToTheBackgroundAndBack() {
        File(app.filesDir, "remote_config_template.json").writeText("""{"extraAdIdValue10":"ca-app-pub-test/resume"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue("online splash stalled", waitFor { shadowOf(splash.get()).peekNextStartedActivity() != null })
        // Counts resume-ad shows by the log lines under this tag whose message starts with Show.
        fun resumeAds() = ShadowLog.getLogsForTag("ADS ON RESUME").count { it.msg.startsWith("Show") }

        // Splash → intro → intro 2 in Android's order: pause, the next screen starts and resumes, then stop.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).also { splash.pause() }.setup()
        splash.stop()
        // The also block pauses the previous screen after the controller is built but before setup
        // creates and resumes the next one, like the intro-to-splash step above.
        val intro2 = Robolectric.buildActivity(IntroActivity2::class.java).also { intro.pause() }.setup()
        intro.stop()
        // Idling runs whatever the lifecycle changes posted, so a resume ad queued by mistake
        // would show up in the count.
        main.idle()
        assertEquals("no resume ad between the app's own screens", 0, resumeAds())
        assertTrue(Adjust.isResumed())

        // Pausing and stopping the last screen with nothing started after it is what the app
        // treats as going to the background.
        intro2.pause().stop() // the user leaves the app
        main.idle()
        assertFalse(Adjust.isResumed())
        // restart and resume bring the same screen back, as when the user returns to the app.
        intro2.restart().resume()
        main.idle()
        assertEquals("one resume ad on return", 1, resumeAds())
        assertTrue(Adjust.isResumed())
    }

    /** Click events go through Analytics.logEvent to Firebase Analytics (the stand-in logs them under FA). */
    @Test
    fun clickEventsReachAnalytics() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The click goes through the real binding, so the event passes through Home's own click
        // handler.
        controller.get().binding.btnSetting.performClick()
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging event: click_setting") })
        controller.pause() // stops Home's banner timer thread
    }

    /**
     * The home banner slot shows an AdView, or hides itself and its divider line when no id is
     * configured, and a later load with an id replaces whatever the slot held.
     */
    @Test
    fun homeBannerShowsTheAdViewOrTheFallback() {
        AdManager.isAdsEnabled = true
        AdManager.isTestMode = false
        // visible() attaches the activity's window, so the container is laid out and its
        // visibility changes take effect.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val home = controller.get()
        val container = home.binding.flBanner

        // Home's own timed load with the configured id: the defaults hold none, so the fallback hides the slot.
        val blankId = AdManager.rewardAdId.isBlank()
        // With no id, both the container and the line are hidden; with an id, both show and the
        // container holds an AdView.
        val expected = if (blankId) View.GONE else View.VISIBLE
        // Waits for the final state instead of asserting at once, because the banner appears only
        // after Home's timed load.
        assertTrue(waitFor { container.visibility == expected && (blankId || container.getChildAt(0) is AdView) })
        assertEquals(expected, home.binding.line.visibility)

        // With an id the stand-in banner replaces the shimmer placeholder and the slot shows.
        AdManager.loadCollapsibleBannerAd(home, "ca-app-pub-test/banner", container, home.binding.line)
        main.idle()
        // Exactly one child, so the new banner replaced the placeholder and was not added beside
        // it.
        assertEquals(1, container.childCount)
        val banner = container.getChildAt(0) as AdView
        // The banner's first child reads Ad, which tells the loaded banner apart from the shimmer
        // placeholder.
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text.toString())
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(View.VISIBLE, home.binding.line.visibility)
        controller.pause() // stops Home's banner timer thread
    }
}
