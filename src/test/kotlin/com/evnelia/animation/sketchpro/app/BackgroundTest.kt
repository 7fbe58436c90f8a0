/*
 * Exercises the background feature in Robolectric with native graphics: picking a colour, a
 * bundled image or a cropped album photo, leaving without applying, and the drawing screen
 * painting the result. Each test opens real activities and clicks their views. Where screens start
 * each other, the test opens the started intents and feeds the results back by hand, then checks
 * GifExporter's stored settings, activity results and drawn pixels.
 */
package com.evnelia.animation.sketchpro.app

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.consent.GifExporter
import app.model.BackgroundConfig
import app.model.BackgroundType
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageView
import com.evnelia.animation.sketchpro.app.activity.AlbumActivity
import com.evnelia.animation.sketchpro.app.activity.AllPhotoActivity
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.activity.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The cropper asks the GL driver (EGL) for its maximum texture size, which Robolectric cannot load (native code,
 * outside what it instruments). Here it falls back to its own default size, as it does when EGL fails on a device.
 */
@Implements(BitmapUtils::class)
class ShadowCropperWithoutGlDriver {
    /**
     * Returns the cropper's own static IMAGE_MAX_BITMAP_DIMENSION, read by reflection with access
     * forced, so the cropper's size limit stays at its default.
     */
    @Implementation
    protected fun getMaxTextureSize(): Int =
        BitmapUtils::class.java.getDeclaredField("IMAGE_MAX_BITMAP_DIMENSION").apply { isAccessible = true }.getInt(null)
}

/** Backgrounds: a colour, a bundled image, or a photo from an album cropped to the canvas ratio. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowCropperWithoutGlDriver::class])
class BackgroundTest {
    /**
     * JUnit creates a new instance for every test, so this is read again for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resets the static state every test reads, so results do not depend on test order: default
     * settings, no frames, and both FIRST_DRAW flags stored as false.
     */
    @Before
    fun reset() {
        GifExporter.settings = BackgroundConfig()
        GifExporter.frames.clear()
        // commit, not apply, so the flags are written before the test opens any screen.
        app.getSharedPreferences("my_prefs", 0).edit()
            .putBoolean("FIRST_DRAW_FREESTYLE", false).putBoolean("FIRST_DRAW_GUIDE", false).commit()
    }

    /**
     * Polls done, advancing 50 ms of simulated time and sleeping 50 ms of real time per round so
     * background loads can post back. It stops after timeoutMs without failing, leaving the
     * caller's assertion to report a timeout.
     */
    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * Drives the activity through create, start and resume and makes it visible, so its views are
     * measured and can take clicks.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().visible().get()

    /**
     * Raw ints act as measure specs with no mode bits (UNSPECIFIED). The layout then creates the
     * child views, so view holders can be found by position.
     */
    private fun RecyclerView.laidOut() = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /** The fill-colour dialog: tap a swatch, confirm. */
    private fun BackgroundActivity.pickColour(swatch: Int) {
        // applyButton opens the colour dialog, which is then taken as the latest dialog shown.
        binding.applyButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Idling lets the dialog's list get its adapter and items before the swatch at position
        // swatch is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        dialog.findViewById<RecyclerView>(R.id.rv_colors).laidOut().getChildAt(swatch).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        dialog.findViewById<View>(R.id.btn_color_confirm).performClick()
    }

    /**
     * Backing out after a colour pick leaves the default settings, while Done stores the colour,
     * returns RESULT_OK and closes the screen.
     */
    @Test
    fun colourAppliedIsStoredAndBackLeavesTheSettings() {
        val left = open(BackgroundActivity::class.java)
        left.pickColour(6)
        left.onBackPressedDispatcher.onBackPressed()
        assertTrue(left.isFinishing)
        assertEquals(BackgroundConfig(), GifExporter.settings)

        val a = open(BackgroundActivity::class.java)
        a.pickColour(6)
        // Before Done, the pick lives only in the screen's adapter: it switches to colour mode
        // with palette entry 6.
        assertEquals(true to GifExporter.colors[6], a.backgroundAdapter!!.useColor to a.backgroundAdapter!!.color)
        // Other cells never show cell 0's colour, even in a holder that showed it before: tap two, then cell 0 again.
        val grid = a.binding.backgroundRecycler
        // For each of cells 4, 7 and 0, taps the cell and then collects the card colour of every
        // cell except 0, giving three snapshots of the grid.
        val cards = listOf(4, 7, 0).flatMap { tapped ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The 500 ms idles around each tap let the adapter's updates settle, so holders are
            // rebound before they are read.
            grid.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            (1 until GifExporter.iconResIds.size).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CardView>(R.id.card_photo).cardBackgroundColor.defaultColor }
        }
        // The picked colour must appear in none of the three snapshots, so only cell 0 ever shows
        // it.
        assertFalse(cards.toString(), GifExporter.colors[6] in cards)
        a.binding.doneButton.performClick()
        assertEquals(BackgroundType.COLOR, GifExporter.settings.type)
        assertEquals(GifExporter.colors[6], GifExporter.settings.color)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }

    /** A tap where each header shows its back arrow reaches back: the screen closes and applies nothing. */
    @Test
    fun tapOnTheHeadersBackArrowLeavesWithoutApplying() {
        // LanguageActivity names its arrow btn_back, and the other three screens name theirs
        // iv_back.
        for (type in listOf(LanguageActivity::class.java, BackgroundActivity::class.java, AlbumActivity::class.java, AllPhotoActivity::class.java)) {
            val a = open(type)
            val back = a.findViewById<View>(if (type == LanguageActivity::class.java) R.id.btn_back else R.id.iv_back)
            // The arrow's centre in window coordinates, so the touch is dispatched where a user
            // would tap instead of calling performClick.
            val at = IntArray(2).also { back.getLocationInWindow(it) }
            val x = at[0] + back.width / 2f
            val y = at[1] + back.height / 2f
            val t = SystemClock.uptimeMillis()
            a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            // A down and an up at the same point 50 ms apart form a tap on whatever view lies
            // under that point.
            a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(type.simpleName, a.isFinishing)
            // The result may be cancelled or unset, as long as it is not RESULT_OK.
            assertNotEquals(type.simpleName, Activity.RESULT_OK, shadowOf(a).resultCode)
        }
        // No language position was saved and the background settings are unchanged, so none of the
        // four screens applied anything on the way out.
        assertEquals(-1, app.getSharedPreferences("my_prefs", 0).getInt("LANGUAGE_POS", -1))
        assertEquals(BackgroundConfig(), GifExporter.settings)
    }

    /**
     * Bundled images fill the grid one per icon, and cell 3 must be stored as a RESOURCE whose id
     * is iconResIds[3].
     */
    @Test
    fun fourthBundledImageIsStoredAsResource() {
        val a = open(BackgroundActivity::class.java)
        val grid = a.binding.backgroundRecycler.laidOut()
        assertEquals(GifExporter.iconResIds.size, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        a.binding.doneButton.performClick()
        assertEquals(BackgroundType.RESOURCE, GifExporter.settings.type)
        assertEquals(GifExporter.iconResIds[3], GifExporter.settings.resource)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /** A JPEG of one colour saved into the media store (Robolectric's fake provider), in folder = album [album]. */
    private fun insertImage(album: String, colour: Int): Uri {
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // The folder named after the album is expected to come back from MediaStore as the
            // picture's bucket name.
            put(MediaStore.Images.Media.RELATIVE_PATH, "$album/")
        })!!
        // 120 by 80 is wider than tall, so a square crop result shows that the square ratio was
        // applied.
        val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        // JPEG at quality 95 keeps the flat colour close enough for near() to recognise it after
        // decoding.
        app.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return uri
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha, and each must
     * differ by less than 24. For example, 0xFF00FF against 0xF804F6 differs by 9, 4 and 7, so it
     * passes.
     */
    private fun near(expected: Int, actual: Int) =
        (0..16 step 8).all { Math.abs((expected shr it and 0xff) - (actual shr it and 0xff)) < 24 }

    /**
     * Photo path end to end: permission, album grid, photo list, crop, results passed back, Done,
     * then the drawing screen's centre pixel.
     */
    @Test
    fun photoFromTheSecondAlbumIsCroppedSquareAndBecomesTheBackground() {
        // Two albums with clearly different colours, so the final pixel shows which album's photo
        // was used.
        val colours = mapOf("DCIM" to Color.GREEN, "Pictures" to Color.MAGENTA)
        val uris = colours.mapValues { (album, colour) -> insertImage(album, colour) }
        val background = open(BackgroundActivity::class.java)
        // Without access, the photo button asks for it first.
        background.binding.deleteButton.performClick()
        // The first click only asks for READ_MEDIA_IMAGES, because the permission is not granted
        // yet.
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES"), shadowOf(background).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        background.binding.deleteButton.performClick()
        // Robolectric records the started intent without launching it, so the test opens the album
        // screen itself.
        val albumIntent = shadowOf(background).nextStartedActivityForResult.intent
        val album = open(AlbumActivity::class.java, albumIntent)
        // Waits for the MediaStore query to finish and show one cell per album.
        settle { album.gridAdapter.items.size == 2 }
        assertEquals(colours.keys, album.gridAdapter.items.map { it.name }.toSet())
        // The album at position 1 depends on the grid's order, so its name is read instead of
        // assumed.
        val second = album.gridAdapter.items[1].name
        album.binding.gridRecycler.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card_item).performClick()
        val photosIntent = shadowOf(album).nextStartedActivityForResult.intent
        val photos = open(AllPhotoActivity::class.java, photosIntent)
        settle { photos.photos.isNotEmpty() }
        // The album name travels in the ALBUM extra, and only that album's single photo is listed.
        assertEquals(second, photosIntent.getStringExtra("ALBUM"))
        assertEquals(listOf(uris[second]), photos.photos.map { it.uri })
        photos.findViewById<View>(R.id.btn_done).performClick()
        val cropIntent = shadowOf(photos).nextStartedActivityForResult.intent
        // The photo reaches the crop screen as a URI string in IMAGE_URI.
        assertEquals(uris[second].toString(), cropIntent.getStringExtra("IMAGE_URI"))

        val crop = open(CropImageActivity::class.java, cropIntent)
        val cropView = crop.findViewById<CropImageView>(R.id.crop_image_view)
        // Waits until the cropper has decoded the whole 120-pixel-wide image before cropping.
        settle { cropView.wholeImageRect?.width() == 120 }
        crop.findViewById<View>(R.id.btn_done).performClick()
        settle { crop.isFinishing }
        val out = File(app.externalCacheDir, "CROP_IMAGE/CROP_IMAGE.jpg")
        // Only the bounds are decoded, which is enough to check the shape of the file.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(out.path, it) }
        assertTrue("${size.outWidth}x${size.outHeight}", size.outWidth > 0 && size.outWidth == size.outHeight)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)

        // The result travels back through the photo and album screens to the background screen.
        shadowOf(photos).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(album).receiveResult(photosIntent, shadowOf(photos).resultCode, shadowOf(photos).resultIntent)
        shadowOf(background).receiveResult(albumIntent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        // The background screen now holds the crop file's URI, but nothing is stored until Done.
        assertEquals(Uri.fromFile(out).toString(), background.backgroundAdapter!!.imageUrl)
        background.binding.doneButton.performClick()
        assertEquals(BackgroundType.IMAGE, GifExporter.settings.type)
        assertEquals(Uri.fromFile(out).toString(), GifExporter.settings.path)

        // The drawing screen then paints that photo behind the strokes.
        val draw = open(DrawActivity::class.java, Intent(app, DrawActivity::class.java))
        // One second of simulated time lets the drawing screen load its background image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = draw.binding.drawView
        // Draws the view into an offscreen bitmap, which needs the class's native graphics mode to
        // produce real pixels.
        val shown = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The failure message prints the centre pixel as six hex digits.
        assertTrue("%06x".format(shown.getPixel(view.width / 2, view.height / 2)), near(colours[second]!!, shown.getPixel(view.width / 2, view.height / 2)))
    }

    /**
     * A photo that no longer exists must not leave the crop screen empty.
     */
    @Test
    fun cropScreenFallsBackToTheDefaultPictureWhenThePhotoIsGone() {
        // A MediaStore URI with id 99, for which no image was inserted.
        val gone = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "99")
        val crop = open(CropImageActivity::class.java, Intent(app, CropImageActivity::class.java).putExtra("IMAGE_URI", gone.toString()))
        val cropView = crop.findViewById<CropImageView>(R.id.crop_image_view)
        // The cropper is given the app's bgr_default drawable instead, through an android.resource
        // URI.
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.drawable.bgr_default}"), cropView.imageUri)
        // The fallback must decode to a non-empty image, not just be set as the URI.
        settle { cropView.wholeImageRect != null }
        assertTrue(cropView.wholeImageRect!!.width() > 0)
    }
}
