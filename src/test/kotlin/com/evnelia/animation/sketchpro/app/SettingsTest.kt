/*
 * Robolectric tests of SettingActivity, each on a fresh screen from settings() with controls
 * pressed through the click extension, which runs one simulated second of the main looper and
 * returns the activity start it caused. The SharedPreferences file "my_prefs" is both seeded and
 * read back. Values a test needs, such as KEY_ENABLE_SHOW_CONSENT or KEY_OPEN, are committed
 * before the screen is built. The app-wide locale and AdManager.isShowingAd are static, so reset()
 * clears them before every test.
 */
package com.evnelia.animation.sketchpro.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import app.ads2.AdManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity
import com.evnelia.animation.sketchpro.app.activity.SettingActivity
import com.google.android.ump.UserMessagingPlatform
import com.willy.ratingbar.RotationRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The settings screen's controls, rating, consent and the language round trip. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same file the screens under test write, which is why LANGUAGE_POS can be read back here
     * after the language screen closes.
     */
    private val prefs get() = app.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        // The locale chosen in one test (French in the language test) would otherwise still be set
        // when the next test starts.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        // No test starts with the ad manager's showing flag left set by a previous test.
        AdManager.isShowingAd = false
    }

    /**
     * Moves the simulated clock one second and runs every main-thread task due by then; tests
     * repeat it where a flow needs longer.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Each call builds a new SettingActivity and brings it to the resumed, visible state, so no
     * test sees another's dialogs or started intents.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * reports only what this click started, or null if it started nothing.
     */
    private fun SettingActivity.click(id: Int): Intent? {
        findViewById<View>(id).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachControlOpensWhatItsWordSays() {
        val activity = settings()
        // Takes the row's first child as its label, so a row whose text is not child 0 fails the
        // cast.
        fun word(row: Int) = ((activity.findViewById<ViewGroup>(row)).getChildAt(0) as TextView).text.toString()
        // The rate row opens the rating dialog (next test), the share row the chooser.
        assertEquals(listOf("Rate us", "Share app"), listOf(word(R.id.btn_rate), word(R.id.btn_share_app)))

        // The !! fails the test if the share row starts nothing.
        val chooser = activity.click(R.id.btn_share_app)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload needs a newer API level, so the deprecated untyped
        // one is used.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=" + app.packageName))

        val feedback = activity.click(R.id.btn_feedback)!!
        assertEquals(Intent.ACTION_VIEW, feedback.action)
        assertEquals("play.google.com", feedback.data!!.host)

        assertEquals(LanguageActivity::class.java.name, activity.click(R.id.btn_language)!!.component!!.className)
    }

    @Test
    fun fiveStarsOpenTheStoreAndFewerOpenTheFeedbackDialog() {
        val activity = settings()

        // Null here means the click started no activity, because the rating is shown as a dialog.
        assertNull("rate opens a dialog, not a screen", activity.click(R.id.btn_rate))
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        assertEquals(5f, rating.findViewById<RotationRatingBar>(R.id.rating_bar).rating)
        // This is the dialog's own btn_rate, found in the dialog's view tree rather than the
        // activity's.
        rating.findViewById<View>(R.id.btn_rate).performClick()
        idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        assertFalse(rating.isShowing)

        activity.click(R.id.btn_rate)
        val rating2 = ShadowDialog.getLatestDialog()
        // Setting 2 stars in code before pressing rate takes the below-five branch.
        rating2.findViewById<RotationRatingBar>(R.id.rating_bar).rating = 2f
        rating2.findViewById<View>(R.id.btn_rate).performClick()
        idle()
        val feedback = ShadowDialog.getLatestDialog()
        // getLatestDialog returns the newest dialog, so a different instance proves a second
        // dialog opened.
        assertNotSame(rating2, feedback)
        assertTrue(feedback.isShowing)
        assertFalse(rating2.isShowing)
        // The store intent from the five-star round was already consumed above, so any intent here
        // would come from this round.
        assertNull("no store page below five stars", shadowOf(activity).nextStartedActivity)
        feedback.findViewById<EditText>(R.id.ed_feedback).setText("more brushes")
        feedback.findViewById<View>(R.id.btn_feedback_submit).performClick()
        idle()
        assertFalse(feedback.isShowing)
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun consentEndsWithTheProgressDialogClosedAndTheAnswerApplied() {
        val activity = settings()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_consent).visibility)
        activity.findViewById<View>(R.id.btn_consent).performClick()
        assertTrue(activity.progressDialog.isShowing)
        // Five simulated seconds, each with its due tasks run, give the consent request time to
        // finish and close the progress dialog.
        repeat(5) { idle() }
        assertFalse(activity.progressDialog.isShowing)
        // The test does not fix the consent answer. It only checks that AdManager copies whatever
        // the consent information reports.
        assertEquals(UserMessagingPlatform.getConsentInformation(activity).canRequestAds(), AdManager.isAdsEnabled)
    }

    @Test
    fun consentButtonHiddenWhenDisabled() {
        // commit() writes synchronously, so the value is stored before settings() builds the
        // screen.
        prefs.edit().putBoolean("KEY_ENABLE_SHOW_CONSENT", false).commit()
        assertEquals(View.GONE, settings().findViewById<View>(R.id.btn_consent).visibility)
    }

    @Test
    fun languageFromSettingsAppliesTheLocaleAndReturns() {
        prefs.edit().putBoolean("KEY_OPEN", false).commit() // a returning user: Done goes through the interstitial path
        val intent = settings().click(R.id.btn_language)!!
        // The language screen is built from the exact intent the settings row started, so it sees
        // the extras settings put there.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().visible().get()
        idle()
        // When opened from settings, the language screen offers a back button.
        assertEquals(View.VISIBLE, language.binding.btnBack.visibility)
        // Position 0 is the row the assertions below expect to store as 0 and to apply as French.
        language.binding.rvLanguage.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        language.binding.btnDone.performClick()
        // Twelve simulated seconds leave room for the interstitial path that KEY_OPEN false
        // selects before the screen finishes.
        repeat(12) { idle() }

        assertEquals(0, prefs.getInt("LANGUAGE_POS", -1))
        assertEquals("fr", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        assertTrue("back to settings", language.isFinishing)
        // Finishing without starting anything returns the user to the settings screen below it.
        assertNull("no new screen from settings", shadowOf(language).nextStartedActivity)
    }
}
