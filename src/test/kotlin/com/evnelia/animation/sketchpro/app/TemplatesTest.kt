/*
 * Robolectric tests of the template flow: home list, template preview, animation settings, and the
 * preview before export. The screens share GifExporter.settings and GifExporter.frames, which are
 * static, so reset() restores them before each test. Each screen gets KEY_ANIM_GUIDE 0 and
 * KEY_POSITION_ANIM_GUIDE 1, and the tests check that these pass unchanged to the next screen.
 * idle(ms) moves the simulated clock in exact steps, so frame timing can be sampled at known
 * moments. pick() and swipe() operate the snapping label lists of the picker dialogs and the fps
 * list, and findList() finds a list inside the home layout.
 */
package com.evnelia.animation.sketchpro.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryRowHolder
import app.adapters.GroupAdapter
import app.catalog.AnimationCatalog
import app.consent.GifExporter
import app.model.AnimationFrame
import app.model.BackgroundConfig
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.ExecutorService

/** The guided set-up: home template tap, template preview, animation settings, preview before export. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TemplatesTest {
    /**
     * JUnit creates a new instance for every test, so this stored application still belongs to the
     * running test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // A fresh BackgroundConfig, so no test inherits a name, speed, ratio or guide choice from
        // another.
        GifExporter.settings = BackgroundConfig()
        GifExporter.frames.clear()
    }

    /**
     * Advances simulated time by exactly ms and runs what falls due, keeping the animation
     * sampling below deterministic.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get()

    /**
     * Category 0, template 1: the same template the preview test reads as
     * AnimationCatalog.getCategories(0)[1].
     */
    private fun guideIntent(cls: Class<*>) =
        Intent(app, cls).putExtra("KEY_ANIM_GUIDE", 0).putExtra("KEY_POSITION_ANIM_GUIDE", 1)

    /**
     * A depth-first search in child order that returns the first matching RecyclerView, or null if
     * there is none.
     */
    private fun findList(view: View, match: (RecyclerView) -> Boolean): RecyclerView? {
        if (view is RecyclerView && match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Swipes an endless label list by [labels] label widths and lets it settle (snap + scroll listener). */
    private fun swipe(list: RecyclerView, labels: Int) {
        // The distance is the label count times the width of the first visible label. For example,
        // 2 labels 120 px wide scroll 240 px, and a negative count scrolls back.
        list.smoothScrollBy(labels * list.getChildAt(0).width, 0)
        // Two seconds let the smooth scroll, the snap to a label and the scroll listener all
        // finish.
        idle(2000)
    }

    /** Home, the template preview and the drawing screen each stop their banner timer's thread once closed. */
    @Test
    fun closedScreensStopTheirBannerTimerThreads() {
        val screens = listOf(HomeActivity::class.java, PreviewGuideActivity::class.java, DrawActivity::class.java)
            .map { Robolectric.buildActivity(it, guideIntent(it)).setup() }
        // Reads each screen's private field scheduler by reflection, so renaming that field breaks
        // this test.
        val schedulers = screens.map { screen ->
            screen.get().javaClass.getDeclaredField("scheduler").apply { isAccessible = true }.get(screen.get()) as ExecutorService
        }
        // Full teardown: the check below expects each scheduler to be shut down once its screen is
        // destroyed.
        screens.forEach { it.pause().stop().destroy() }
        assertEquals(listOf(true, true, true), schedulers.map { it.isShutdown })
    }

    @Test
    fun templateTapOnHomeOpensItsPreview() {
        val home = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        // Three seconds let the home rows load and lay out before the search.
        idle(3000)
        // The rows list is the one whose adapter is a GroupAdapter, and row 0 shows category 0's
        // title.
        val rows = findList(home.window.decorView) { it.adapter is GroupAdapter }!!
        val firstRow = rows.findViewHolderForAdapterPosition(0) as CategoryRowHolder
        assertEquals(app.getString(AnimationCatalog.titles[0]), firstRow.binding.label.text.toString())

        (firstRow.binding.content as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click above tapped item 1 of row 0, so the preview must receive category 0 and
        // position 1.
        idle(500)

        val next = shadowOf(home).nextStartedActivity
        assertEquals(PreviewGuideActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("KEY_ANIM_GUIDE", -1))
        assertEquals(1, next.getIntExtra("KEY_POSITION_ANIM_GUIDE", -1))
    }

    @Test
    fun previewAnimatesTheTemplateAndWithGuideContinuesToSettings() {
        val preview = open(PreviewGuideActivity::class.java, guideIntent(PreviewGuideActivity::class.java))
        val template = AnimationCatalog.getCategories(0)[1]
        // The template's frames loop at its speed (10 fps: one frame each 100 ms).
        idle(50)
        val shown = (0 until 6).map {
            // createdFromResId is the resource the shown drawable came from.
            shadowOf(preview.binding.ivPreview.drawable).createdFromResId.also { idle(100) }
        }
        // The expected ids wrap around the template's images. With 4 images, samples 0 to 5 expect
        // images 0, 1, 2, 3, 0, 1.
        assertEquals((0 until 6).map { template.imageIds[it % template.imageIds.size] }, shown)

        // A new animation starts without the guide, and the preview opens showing that choice.
        assertTrue(preview.binding.btnWithoutGuide.isActivated)
        assertFalse(preview.binding.btnWithGuide.isActivated)
        preview.binding.btnWithGuide.performClick()
        assertTrue(preview.binding.btnWithGuide.isActivated)
        assertFalse(preview.binding.btnWithoutGuide.isActivated)
        preview.binding.btnContinue.performClick()

        val next = shadowOf(preview).nextStartedActivity
        assertEquals(SettingAnimationActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("KEY_ANIM_GUIDE", -1))
        assertEquals(1, next.getIntExtra("KEY_POSITION_ANIM_GUIDE", -1))
        // Continue stores the guide choice in the shared settings, where the next screens read it.
        assertTrue(GifExporter.settings.showGuide)
    }

    /** Opens a settings row's picker dialog, swipes its list by [labels] labels and confirms. */
    private fun pick(settings: SettingAnimationActivity, row: Int, labels: Int) {
        // The row click opens the picker dialog for that row.
        settings.findViewById<View>(row).performClick()
        idle(2000) // the list scrolls to the current value and settles
        val dialog = ShadowDialog.getLatestDialog()
        // Zero skips the swipe, so confirm takes the value the list opened at.
        if (labels != 0) swipe(dialog.findViewById(R.id.rv_options), labels)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle(100)
    }

    @Test
    fun settingsDialogsPickFrameRateAndRatioThenCatOpensDrawing() {
        // The guide preset to off must survive the whole settings screen, as the last check shows.
        GifExporter.settings = BackgroundConfig(showGuide = false)
        val settings = open(SettingAnimationActivity::class.java, guideIntent(SettingAnimationActivity::class.java))
        val frameRate = settings.findViewById<TextView>(R.id.tv_frame_rate)
        val ratio = settings.findViewById<TextView>(R.id.tv_ratio)
        // The unit comes from string resources, so the check holds under any locale.
        val unit = app.getString(R.string.frame_s)
        // The template's speed (10 fps) and 1:1 are preselected.
        assertEquals("10 $unit", frameRate.text.toString())
        assertEquals("1:1", ratio.text.toString())

        // Confirming unscrolled keeps the current value; two labels on is 20 fps, two back 10 again.
        pick(settings, R.id.btn_frame_rate, 0)
        assertEquals("10 $unit", frameRate.text.toString())
        pick(settings, R.id.btn_frame_rate, 2)
        assertEquals("20 $unit", frameRate.text.toString())
        pick(settings, R.id.btn_frame_rate, -2)
        assertEquals("10 $unit", frameRate.text.toString())
        // The label count is 16:9's index, counted from the preselected 1:1.
        pick(settings, R.id.btn_ratio, GifExporter.ratios.indexOf("16:9"))
        assertEquals("16:9", ratio.text.toString())

        settings.findViewById<EditText>(R.id.ed_project_name).setText("Cat")
        settings.findViewById<View>(R.id.btn_done).performClick()
        idle(100)

        val next = shadowOf(settings).nextStartedActivity
        assertEquals(DrawActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("KEY_ANIM_GUIDE", -1))
        assertEquals(1, next.getIntExtra("KEY_POSITION_ANIM_GUIDE", -1))
        val stored = GifExporter.settings
        assertEquals("Cat", stored.name)
        // The speed went to 20 and back, so the stored index is that of 10.
        assertEquals(GifExporter.delays.indexOf(10), stored.delayIndex)
        assertEquals(GifExporter.ratios.indexOf("16:9"), stored.ratioIndex)
        assertFalse(stored.showGuide)
    }

    @Test
    fun emptyOrBlankNameShowsTheErrorAndStays() {
        val settings = open(SettingAnimationActivity::class.java, guideIntent(SettingAnimationActivity::class.java))
        // Both an empty name and a whitespace-only name must be rejected.
        for (name in listOf("", "   ")) {
            // Cleared each round so the toast checked is the one this round showed.
            ShadowToast.reset()
            settings.findViewById<EditText>(R.id.ed_project_name).setText(name)
            settings.findViewById<View>(R.id.btn_done).performClick()
            idle(100)
            assertEquals(app.getString(R.string.error_name_project), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(settings).nextStartedActivity)
            assertFalse(settings.isFinishing)
            // Nothing is stored: the name keeps the empty default of the fresh BackgroundConfig.
            assertEquals("", GifExporter.settings.name)
        }
    }

    @Test
    fun previewBeforeExportPlaysFramesAtChosenFpsAndStoresIt() {
        // Three tiny bitmaps become the drawn frames, and the preview later matches them by
        // identity.
        repeat(3) { GifExporter.frames.add(AnimationFrame(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), ArrayList(), ArrayList())) }
        GifExporter.settings = BackgroundConfig(delayIndex = GifExporter.delays.indexOf(10), showGuide = false, name = "Cat")
        // KEY_IS_GUIDE false must reach ProgressActivity unchanged, as checked at the end.
        val preview = open(PreviewCreateActivity::class.java, Intent(app, PreviewCreateActivity::class.java).putExtra("KEY_IS_GUIDE", false))
        idle(2000) // the fps list scrolls to the chosen value and settles

        // Frames shown every [stepMs] follow one another, looping over the drawn frames.
        fun assertPlays(stepMs: Long) {
            val shown = (0 until 4).map {
                val bitmap = (preview.binding.ivPreview.drawable as BitmapDrawable).bitmap
                // Identity comparison finds which drawn frame is on screen. The result is -1 if
                // the shown bitmap is none of them.
                GifExporter.frames.indexOfFirst { it.bitmap === bitmap }.also { idle(stepMs) }
            }
            // Only the order is fixed, not the start. If shown[0] is 2, the expected run is 2, 0,
            // 1, 2.
            assertEquals((0 until 4).map { (shown[0] + it) % 3 }, shown)
        }
        assertPlays(100)
        swipe(preview.binding.rvDelays, 2) // 10 -> 20 fps
        // The scroller reports the fps value itself, 20, not its index in the list.
        assertEquals(20, preview.autoScroller!!.currentPosition)
        idle(25)
        // At 20 fps a frame lasts 50 ms, so samples 50 ms apart must again see consecutive frames.
        assertPlays(50)

        preview.binding.btnNext.performClick()
        // Three seconds allow Next to store the choice and start the export screen.
        idle(3000)
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(ProgressActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("KEY_IS_GUIDE", true))
        // Next writes the newly chosen 20 fps back to the shared settings and keeps the name.
        assertEquals(GifExporter.delays.indexOf(20), GifExporter.settings.delayIndex)
        assertEquals("Cat", GifExporter.settings.name)
    }
}
