/*
 * Robolectric tests of the start-up chain. launch() builds each screen from the intent the
 * previous one started. It taps Next or Done where a screen waits for the user, and uses
 * nextScreen() to wait for the following start. That wait mixes simulated main-looper time with
 * short real sleeps, because some steps finish on background threads. The path depends on the
 * KEY_OPEN flag in "my_prefs", which must be committed before launch(). names() turns the
 * collected intents into simple class names for one list comparison.
 */
package com.evnelia.animation.sketchpro.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.ads2.AdManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity
import com.evnelia.animation.sketchpro.app.activity.SplashActivity
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity2
import com.evnelia.animation.sketchpro.app.activity.intro.IntroActivity3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start-up chain from the launcher to HomeActivity, driven through the real activities. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * Read afresh on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the start-up screens read and write, such as KEY_OPEN and LANGUAGE_POS.
     */
    private val prefs get() = app.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        // Statics outlive a test in this JVM: the app locale and the ad manager's "an ad is showing" flag.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        AdManager.isShowingAd = false
    }

    /**
     * Runs the main looper in simulated time (with short real pauses for the remote-config executor and the
     * loading screen's 2 s sleep) until [activity] starts another screen; null after ~20 s real time.
     */
    private fun nextScreen(activity: Activity): Intent? {
        // The deadline is in real time, not simulated time, because background threads advance
        // only with the wall clock.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Each round runs 250 ms of simulated main-thread time and then sleeps 25 ms of real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Returns the first start seen. Reading it also removes it from the shadow's queue.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** Follows the app from the launcher intent, tapping Next on intro pages and Done on the language screen. */
    private fun launch(): List<Intent> {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screens = ArrayList<Intent>()
        // Each intent is recorded before its screen is built, so error messages list the screen
        // that stalled too.
        while (screens.size < 10) {
            screens += intent
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            val activity = controller.setup().visible().get()
            // HomeActivity ends the chain and is paused at once, so its timer stops before the
            // next test.
            if (activity is HomeActivity) {
                controller.pause() // stops Home's banner timer thread
                return screens
            }
            // Screens not matched here, such as the splash and loading screens, are expected to
            // move on by themselves.
            when (activity) {
                is IntroActivity -> activity.binding.btnNext.performClick()
                is IntroActivity2 -> activity.binding.btnNext.performClick()
                is IntroActivity3 -> activity.binding.btnNext.performClick()
                is LanguageActivity -> activity.binding.btnDone.performClick()
            }
            // If a screen starts nothing within nextScreen's deadline, the test fails naming that
            // screen.
            intent = nextScreen(activity) ?: throw AssertionError("dead end at ${activity.javaClass.simpleName}")
        }
        throw AssertionError("no HomeActivity after ${screens.map { it.component?.shortClassName }}")
    }

    /**
     * For example, com.evnelia.animation.sketchpro.app.activity.HomeActivity becomes HomeActivity.
     */
    private fun names(screens: List<Intent>) = screens.map { it.component!!.className.substringAfterLast('.') }

    @Test
    fun firstLaunchGoesThroughIntroLoadingAndLanguageToHome() {
        val screens = launch()
        assertEquals(
            listOf("SplashActivity", "IntroActivity", "IntroActivity2", "IntroActivity3", "LoadingActivity",
                "LanguageActivity", "HomeActivity"),
            names(screens))
        // Index 5 is the language screen, which on this path must be reached with LOADING_ACTIVITY
        // set.
        assertTrue(screens[5].getBooleanExtra("LOADING_ACTIVITY", false))
        // The default of true makes a missing key fail the check just as a true value would.
        assertFalse("Home clears KEY_OPEN", prefs.getBoolean("KEY_OPEN", true))
    }

    @Test
    fun laterLaunchSkipsTheIntroPagesAndReachesHome() {
        // false marks a returning user, so the chain takes the shorter path checked below.
        prefs.edit().putBoolean("KEY_OPEN", false).commit()
        // Done on the language screen now goes through the interstitial path before Home.
        assertEquals(
            listOf("SplashActivity", "IntroActivity4", "LoadingActivity", "LanguageActivity", "HomeActivity"),
            names(launch()))
    }

    @Test
    fun choosingEspanolStoresItsPositionAndSetsTheAppLocale() {
        // Built by hand with the extra LoadingActivity sends, so the screen can be tested on its
        // own.
        val intent = Intent(app, LanguageActivity::class.java).putExtra("LOADING_ACTIVITY", true)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.adapter.selectedPosition) // English until the user chooses
        // Tapping row 2 selects Spanish, as the stored position and the locale below confirm.
        activity.binding.rvLanguage.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.binding.btnDone.performClick()
        // Runs the work posted by Done, including the start of the next screen.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, prefs.getInt("LANGUAGE_POS", -1))
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        // With LOADING_ACTIVITY set, Done leads straight to HomeActivity within one idle.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineSplashLeadsOnToTheNextScreenOnce() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes the splash screen run as if offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(splash)
        assertNotNull("offline splash stalled", next)
        assertEquals(IntroActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // Thirty more simulated seconds let any late timer fire. The first start was already
        // consumed, so a second start would show below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
