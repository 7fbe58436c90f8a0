/*
 * Runs DrawActivity in Robolectric with native graphics, so rendered pixels are real. Strokes are
 * sent as touch events to its DrawView and buttons are clicked through the binding. Results are
 * read from the view's paths, rendered or composed bitmaps, the frame adapter and GifExporter's
 * static settings and frames. That static state outlives each activity, so reset restores a
 * default BackgroundConfig, empties the frame list and stores both first-draw preferences as false
 * before every test. The main looper only advances through idle, so every click or stroke that
 * posts work is followed by an idle of a chosen length.
 */
package com.evnelia.animation.sketchpro.app

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.consent.GifExporter
import app.model.BackgroundConfig
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.activity.SettingAnimationActivity
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import com.evnelia.animation.sketchpro.app.viewcustom.DrawView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The drawing screen, driven as SettingAnimationActivity opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrawTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // GifExporter keeps settings and frames in static fields, so without this reset one test's
        // export or guided config would leak into the next.
        GifExporter.settings = BackgroundConfig()
        GifExporter.frames.clear()
        // commit writes synchronously, so the flags are stored before any activity reads them.
        app.getSharedPreferences("my_prefs", 0).edit()
            .putBoolean("FIRST_DRAW_FREESTYLE", false).putBoolean("FIRST_DRAW_GUIDE", false).commit()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Free mode: SettingAnimationActivity sends no template extras. */
    private fun start(intent: Intent = Intent(app, DrawActivity::class.java)): DrawActivity =
        Robolectric.buildActivity(DrawActivity::class.java, intent).setup().visible().get().also { idle(1000) }

    private fun DrawActivity.view(): DrawView = binding.drawView

    private fun DrawView.stroke(vararg xy: Float) {
        // All events share the down time t. The moves are stamped t+2, t+4 and so on, and the up
        // lands on the last point at t+100.
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0))
        // The coordinates are x,y pairs. For example, stroke(20f, 20f, 60f, 60f) gives a down at
        // (20,20), one move at (60,60) and an up at (60,60).
        for (i in 2 until xy.size step 2) dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, xy[xy.size - 2], xy[xy.size - 1], 0))
        idle(10)
    }

    private fun View.render(): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /** The picker steps by a scroll that advances as it is drawn: draw the bar frame by frame. */
    private fun View.scrollPicker() = repeat(20) { idle(20); render() }

    /**
     * Composes the current paths at the view's size over white, with the other arguments passed as
     * null, so the result reflects paths alone.
     */
    private fun DrawActivity.composed(): Bitmap =
        GifExporter.composeFrame(view().paths, view().width, view().height, null, Color.WHITE, null)

    @Test
    fun strokeIsStoredAndShownUndoRemovesRedoRestores() {
        val a = start()
        val v = a.view()
        // The diagonal passes through (60,60), and that pixel is black because black is the
        // default stroke colour.
        v.stroke(20f, 20f, 60f, 60f, 100f, 100f, 140f, 140f)
        assertEquals(1, v.paths.size)
        assertEquals(Color.BLACK, v.render().getPixel(60, 60))
        // btnHand is the control that undoes here: the last path moves from paths to undonePaths.
        a.binding.btnHand.performClick()
        assertTrue(v.paths.isEmpty())
        assertEquals(1, v.undonePaths.size)
        assertEquals(Color.WHITE, v.render().getPixel(60, 60))
        // btnSymmetry is the control that redoes, bringing the path back from undonePaths.
        a.binding.btnSymmetry.performClick()
        assertEquals(1, v.paths.size)
        assertEquals(Color.BLACK, v.render().getPixel(60, 60))
        // A new stroke after an undo drops the redo list.
        a.binding.btnHand.performClick()
        v.stroke(200f, 20f, 200f, 120f)
        assertTrue(v.undonePaths.isEmpty())
        a.binding.btnSymmetry.performClick()
        assertEquals(1, v.paths.size)
    }

    @Test
    fun clearAfterConfirmEmptiesTheFrame() {
        val a = start()
        a.view().stroke(20f, 20f, 100f, 100f)
        // btnUndo asks for a confirmation instead of clearing at once.
        a.binding.btnUndo.performClick()
        idle(100)
        assertEquals(1, a.view().paths.size) // nothing happens before the confirmation
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(100)
        assertTrue(a.view().paths.isEmpty())
        assertEquals(Color.WHITE, a.composed().getPixel(60, 60))
    }

    @Test
    fun eraserClearsEarlierStrokesInTheComposedFrame() {
        val a = start()
        val v = a.view()
        v.stroke(20f, 20f, 60f, 60f, 100f, 100f, 140f, 140f)
        a.binding.btnEraser.performClick()
        assertTrue(a.binding.btnEraser.isActivated && !a.binding.btnBrush.isActivated)
        // This horizontal eraser stroke at y=60 crosses the diagonal at (60,60) but misses
        // (120,120).
        v.stroke(10f, 60f, 110f, 60f)
        val frame = a.composed()
        assertEquals(Color.WHITE, frame.getPixel(60, 60))
        assertEquals(Color.BLACK, frame.getPixel(120, 120))
        a.binding.btnBrush.performClick()
        v.stroke(200f, 20f, 200f, 120f)
        // A brush path carries no xfermode, while the eraser path at index 1 carries a
        // PorterDuffXfermode, which is what clears pixels in the composed frame.
        assertNull(v.paths.last()!!.paint.xfermode)
        assertTrue(v.paths[1]!!.paint.xfermode is PorterDuffXfermode)
    }

    @Test
    fun colourDialogAndBrushSizeSetTheNextStrokesPaint() {
        val a = start()
        // btnRedo opens the colour dialog.
        a.binding.btnRedo.performClick()
        idle(100)
        val dialog = ShadowDialog.getLatestDialog()
        val swatches = dialog.findViewById<RecyclerView>(R.id.rv_colors)
        // The swatch list is laid out by hand so that child 6 exists. Its position is expected to
        // match GifExporter.colors[6].
        swatches.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        swatches.layout(0, 0, 1000, 200)
        swatches.getChildAt(6).performClick()
        idle(100)
        dialog.findViewById<View>(R.id.btn_color_confirm).performClick()
        idle(100)
        assertFalse(dialog.isShowing)
        // Progress maps directly to stroke width: progress 10 gives 10f.
        a.binding.seekBarBrush.progress = 10
        a.view().stroke(200f, 20f, 200f, 120f)
        val paint = a.view().paths.last()!!.paint
        assertEquals(GifExporter.colors[6], paint.color)
        assertEquals(10f, paint.strokeWidth)
    }

    @Test
    fun secondFrameShowsFirstAsOnionSkinAndBackRestoresIt() {
        val a = start()
        val v = a.view()
        v.stroke(20f, 20f, 60f, 60f, 100f, 100f, 140f, 140f)
        val first = v.paths[0]
        // Going back is disabled on the first frame.
        assertFalse(a.binding.btnOpacity.isEnabled)
        var inserted = 0
        // This observer counts insertions, so it shows that the adapter reported a single inserted
        // item rather than a full data change.
        a.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        // btnAddImage adds a frame and selects it, leaving the canvas empty.
        a.binding.btnAddImage.performClick()
        idle(100)
        assertEquals(2, a.adapter.items.size)
        assertEquals(1, inserted)
        assertEquals(1, a.adapter.selectedPosition)
        assertEquals("2 frames", a.binding.tvFrameCount.text.toString())
        assertTrue(v.paths.isEmpty())
        // The first frame shows through faintly: neither the background nor the stroke colour.
        val onion = v.render().getPixel(100, 100)
        assertNotEquals(Color.WHITE, onion)
        assertNotEquals(Color.BLACK, onion)
        assertTrue(a.binding.btnOpacity.isEnabled)
        v.stroke(200f, 20f, 200f, 120f)
        // btnOpacity steps back to frame 0.
        a.binding.btnOpacity.performClick()
        idle(100)
        assertEquals(0, a.adapter.selectedPosition)
        // Going back restores the very same path object as before.
        assertEquals(listOf(first), v.paths.toList())
        assertEquals(Color.BLACK, v.render().getPixel(100, 100))
        // The second frame kept its one stroke in paintHistory.
        assertEquals(1, a.adapter.items[1].paintHistory.size)
        // Forward past the drawn frames: the new, empty frame's cell shows no picture, though its holder showed one.
        repeat(2) { a.binding.btnAddImage.performClick(); idle(100) }
        val cell = a.binding.rvFrames.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.iv_thumbnail)
        assertNull((cell.drawable as? BitmapDrawable)?.bitmap)
    }

    @Test
    fun createWithTwoDrawnFramesExportsBothAndOpensProgress() {
        val a = start()
        a.view().stroke(20f, 20f, 100f, 100f)
        a.binding.btnAddImage.performClick()
        idle(100)
        a.view().stroke(200f, 20f, 200f, 120f)
        // btnBackground starts the export, and the three-second idle lets it finish and start the
        // next activity.
        a.binding.btnBackground.performClick()
        idle(3000)
        assertEquals(2, GifExporter.frames.size)
        // Every frame carries a bitmap and exactly one stroke.
        assertTrue(GifExporter.frames.all { it.bitmap != null && it.paintHistory.size == 1 })
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ProgressActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("KEY_IS_GUIDE", true))
    }

    @Test
    fun playWithNothingDrawnShowsToastAndOpensNothing() {
        val a = start()
        // btnAutoFill starts playback, and with nothing drawn it only shows a toast.
        a.binding.btnAutoFill.performClick()
        idle(100)
        assertEquals(a.getString(R.string.don_t_create_empty_video), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(View.VISIBLE, a.view().visibility)
    }

    @Test
    fun playLoopsTheFramesInScreenWithSpeedControlsUntilStop() {
        val a = start()
        val b = a.binding
        a.view().stroke(20f, 20f, 100f, 100f)
        b.btnAddImage.performClick()
        idle(100)
        a.view().stroke(200f, 20f, 200f, 120f)
        b.btnAutoFill.performClick()
        // Playback both starts PreviewCreateActivity and swaps the canvas for the in-screen
        // preview and speed controls.
        idle(50)
        assertEquals(PreviewCreateActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            listOf(b.ivPreview, b.lnSpeed, b.btnPause, a.view()).map { it.visibility })
        // The loop shows the saved frames one after the other, one per frameDelay (10 fps).
        val shown = { (b.ivPreview.drawable as BitmapDrawable).bitmap }
        // Frames are matched by identity, because the preview shows the adapter's own bitmaps.
        val first = a.adapter.items.indexOfFirst { it.bitmap === shown() }
        assertTrue(first >= 0)
        idle(100)
        // With two frames, one 100 ms frameDelay later the other index, 1 - first, is shown.
        assertTrue(shown() === a.adapter.items[1 - first].bitmap)
        b.btnSave.performClick() // speed + : 10 -> 20 fps
        b.lnSpeed.scrollPicker()
        assertEquals(2, b.nbSpeed.value)
        // 20 fps gives 1000 / 20 = 50 ms per frame, and the picker reads 2.
        assertEquals(50L, a.frameDelay)
        b.btnNext.performClick() // speed - : back to 10 fps
        b.lnSpeed.scrollPicker()
        assertEquals(100L, a.frameDelay)
        // Pausing restores the canvas, and the 500 ms idle would expose any further loop steps.
        b.btnPause.performClick()
        idle(500)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE),
            listOf(b.ivPreview, b.lnSpeed, b.btnPause, a.view()).map { it.visibility })
        // The current frame's single stroke is back on the canvas.
        assertEquals(1, a.view().paths.size)
        // No loop step is left queued on the handler.
        assertFalse(a.mainHandler.hasCallbacks(a.runnable!!))
    }

    @Test
    fun newAnimationFromTheShareScreenIsAFreeDrawingPastTheFourthFrame() {
        val share = Robolectric.buildActivity(ShareAnimationActivity::class.java).setup()
        share.get().binding.btnNewAnimation.performClick()
        val toSettings = shadowOf(share.get()).nextStartedActivity
        // The share screen is torn down before the settings screen is built from the intent it
        // sent.
        share.pause().stop().destroy()
        val settings = Robolectric.buildActivity(SettingAnimationActivity::class.java, toSettings).setup().get()
        idle(1000)
        settings.findViewById<EditText>(R.id.ed_project_name).setText("Free")
        settings.findViewById<View>(R.id.btn_done).performClick()
        idle(100)
        // DrawActivity is started with the exact intent that settings sent.
        val a = start(shadowOf(settings).nextStartedActivity)
        // Five rounds of stroke plus add give six frames, so free mode does not stop at four.
        repeat(5) {
            a.view().stroke(20f, 20f, 100f, 100f)
            a.binding.btnAddImage.performClick()
            idle(100)
        }
        assertEquals(6, a.adapter.items.size)
        assertFalse(GifExporter.settings.showGuide)
    }

    @Test
    fun guidedModeSizesCanvasAndFramesFromTheTemplate() {
        GifExporter.settings = BackgroundConfig(ratioIndex = 6, showGuide = true) // 9:16, guide shown
        val a = start(Intent(app, DrawActivity::class.java).putExtra("KEY_ANIM_GUIDE", 0).putExtra("KEY_POSITION_ANIM_GUIDE", 0))
        // n counts the template's icons, and the frame count must equal the number of template
        // images.
        val n = a.animationGuide.iconResIds.size
        assertEquals(a.animationGuide.imageIds.size, a.adapter.items.size)
        assertEquals("$n frames", a.binding.tvFrameCount.text.toString())
        val v = a.view()
        // 16 / 9 ≈ 1.78, and a difference of up to 0.02 is accepted for rounding to whole pixels.
        assertEquals(16f / 9f, v.height.toFloat() / v.width, 0.02f)
        // One click more than the frames: forward stops on the last frame, n - 1, and is then
        // disabled, so no frame is added past the template.
        repeat(n + 1) { if (a.binding.btnAddImage.isEnabled) a.binding.btnAddImage.performClick(); idle(50) }
        assertEquals(n - 1, a.adapter.selectedPosition)
        assertFalse(a.binding.btnAddImage.isEnabled)
        assertEquals(n, a.adapter.items.size)
        // Untouched template frames are exported too, each composed from its template picture.
        a.binding.btnBackground.performClick()
        idle(3000)
        assertEquals(n, GifExporter.frames.size)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ProgressActivity::class.java.name, next.component!!.className)
        // The guide index from the intent is passed on to the progress screen.
        assertEquals(0, next.getIntExtra("KEY_ANIM_GUIDE", -1))
    }
}
