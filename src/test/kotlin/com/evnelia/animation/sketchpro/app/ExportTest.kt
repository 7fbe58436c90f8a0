/*
 * Checks the export chain from end to end. GifExporter.saveAnimation writes the GIF under
 * filesDir, and ProgressActivity saves it with a database record before starting
 * ShareAnimationActivity. That screen shares the file through a content URI or copies it into
 * MediaStore, while CreateActivity needs a name before it starts ProgressActivity. Every test
 * starts from the two solid frames that draw puts into GifExporter's static state. Written files
 * are decoded with javax.imageio to check size, delay and colour as a standard reader sees them.
 * Export work ends off the main thread, so settle polls while idling the main looper, and every
 * share screen opened is torn down in close.
 */
package com.evnelia.animation.sketchpro.app

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.animation.db.AnimationDatabaseHelper
import app.consent.GifExporter
import app.model.AnimationFrame
import app.model.BackgroundConfig
import app.model.PaintedPath
import com.evnelia.animation.sketchpro.app.activity.CreateActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.imageio.ImageIO
import javax.imageio.metadata.IIOMetadataNode

/** Export: the GIF file, the saved record, the share screen and the create screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Two drawn frames, red then blue, at 1:1 and 10 fps (delays[1]). */
    @Before
    fun draw() {
        // delayIndex 1 means 10 fps, which is 100 ms or 10 hundredths per frame.
        GifExporter.settings = BackgroundConfig(delayIndex = 1, ratioIndex = 0, showGuide = false)
        // Clearing result means any later non-empty value comes from this test's export.
        GifExporter.result = ""
        GifExporter.frames.clear()
        for (colour in listOf(Color.RED, Color.BLUE)) {
            // The filled square covers the whole 120×120 frame, so the centre pixel is exactly the
            // frame's colour.
            val path = Path().apply { addRect(0f, 0f, 120f, 120f, Path.Direction.CW) }
            val paint = Paint().apply { color = colour; style = Paint.Style.FILL }
            GifExporter.frames += AnimationFrame(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888), arrayListOf(PaintedPath(path, paint)), arrayListOf())
        }
    }

    /**
     * The share controllers are kept so that close can tear them down.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** The share screen reloads its banner on a timer thread: closed after each test. */
    private fun openShare(intent: Intent): ShareAnimationActivity =
        Robolectric.buildActivity(ShareAnimationActivity::class.java, intent).setup().also { opened += it }.get()

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Unlike a check-after-idle loop, this tests done first, and it returns at the deadline
        // without failing.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Per frame: size, delay (1/100 s) and the centre pixel's RGB, as a standard decoder reads them. */
    private fun decode(file: File): List<Triple<String, Int, Int>> {
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        ImageIO.createImageInputStream(file).use { input ->
            reader.input = input
            // getNumImages(true) scans the whole stream to count the frames.
            return List(reader.getNumImages(true)) { i ->
                val image = reader.read(i)
                val tree = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0") as IIOMetadataNode
                // The GIF delay is stored in hundredths of a second, so 100 ms reads as 10.
                val delay = (tree.getElementsByTagName("GraphicControlExtension").item(0) as IIOMetadataNode).getAttribute("delayTime")
                // The mask drops alpha and keeps only RGB.
                Triple("${image.width}x${image.height}", delay.toInt(), image.getRGB(60, 60) and 0xffffff)
            }
        }
    }

    /**
     * Each of the shifts 0, 8 and 16 compares one channel, and each may differ by up to 23 to
     * allow for palette quantisation. For example, 0xf80404 is near 0xff0000, with differences of
     * 7, 4 and 4.
     */
    private fun near(expected: Int, actual: Int) =
        (0..16 step 8).all { Math.abs((expected shr it and 0xff) - (actual shr it and 0xff)) < 24 }

    @Test
    fun gifRoundTripGivesTheFramesSizeDelayAndColours() {
        val activity = Robolectric.buildActivity(CreateActivity::class.java).create().get() // not resumed: no export of its own
        GifExporter.saveAnimation(activity, null)
        val file = File(GifExporter.result)
        // The file lands in the DrawAnimation folder under filesDir.
        assertEquals(File(app.filesDir, "DrawAnimation"), file.parentFile)
        val frames = decode(file)
        assertEquals(listOf("120x120" to 10, "120x120" to 10), frames.map { it.first to it.second })
        assertTrue("red: %06x".format(frames[0].third), near(0xff0000, frames[0].third))
        assertTrue("blue: %06x".format(frames[1].third), near(0x0000ff, frames[1].third))
    }

    /** ProgressActivity, started as the create screen starts it, saves the GIF and its record, then opens the share screen. */
    private fun exportThroughProgress(name: String): Intent {
        // These are the extras that CreateActivity sends, as createScreenNeedsANameBeforeTheExport
        // confirms.
        val intent = Intent(app, ProgressActivity::class.java).putExtra("KEY_PROJECT_NAME", name).putExtra("KEY_IS_GUIDE", false)
        val progress = Robolectric.buildActivity(ProgressActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // The longer wait covers both writing the GIF and storing the record.
        settle(20_000) { next = shadowOf(progress).nextStartedActivity; next != null }
        // If the wait timed out, next is still null and the !! throws, failing the test.
        return next!!
    }

    @Test
    fun exportStoresTheRecordAndOpensTheShareScreen() {
        val next = exportThroughProgress("My cat")
        assertEquals(ShareAnimationActivity::class.java.name, next.component!!.className)
        val link = next.getStringExtra("LINK")!!
        assertEquals(GifExporter.result, link)
        assertEquals(2, decode(File(link)).size)
        val db = AnimationDatabaseHelper(app).database.openHelper.readableDatabase
        val rows = db.query("SELECT name, link, isGuide FROM animations").use { c ->
            List(c.count) { c.moveToPosition(it); listOf(c.getString(0), c.getString(1), c.getInt(2).toString()) }
        }
        // The free export is stored with isGuide as 0.
        assertEquals(listOf(listOf("My cat", link, "0")), rows)
        val share = openShare(next)
        assertEquals("My cat", share.binding.tvName.text.toString())
        assertEquals(link, share.link)
    }

    @Test
    fun moreSendsAChooserWithTheGifsContentUri() {
        val next = exportThroughProgress("Shared")
        val share = openShare(next)
        share.binding.btnMore.performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/gif", send.type)
        // The read grant lets the app that receives the intent open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The content URI opens the very file that was exported.
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertArrayEquals(File(next.getStringExtra("LINK")!!).readBytes(), bytes)
    }

    @Test
    fun saveToGalleryInsertsAMediaStoreImageNamedLikeTheFile() {
        val next = exportThroughProgress("Saved")
        val file = File(next.getStringExtra("LINK")!!)
        val share = openShare(next)
        share.binding.btnSave.performClick()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.IS_PENDING)
        fun saved() = app.contentResolver.query(images, columns, MediaStore.Images.Media.DISPLAY_NAME + " = ?", arrayOf(file.name), null)!!.use { c ->
            List(c.count) { c.moveToPosition(it); listOf(c.getLong(0), c.getString(1), c.getString(2).trimEnd('/'), c.getInt(3)) }
        }
        // Saved once the pending flag is cleared (Robolectric's fake media provider stands for MediaStore).
        settle { saved().singleOrNull()?.get(3) == 0 }
        val row = saved().single()
        // The first column is the row id, so it is dropped before comparing the rest.
        assertEquals(listOf("image/gif", "DCIM/DrawAnimation", 0), row.drop(1))
        val copied = app.contentResolver.openInputStream(ContentUris.withAppendedId(images, row[0] as Long))!!.use { it.readBytes() }
        assertArrayEquals(file.readBytes(), copied)
    }

    @Test
    fun createScreenNeedsANameBeforeTheExport() {
        // setup also resumes the activity, which starts its own export.
        val create = Robolectric.buildActivity(CreateActivity::class.java, Intent().putExtra("KEY_IS_GUIDE", false)).setup().get()
        val b = create.binding
        b.nameInput.setText("   ")
        b.galleryButton.performClick()
        assertEquals(create.getString(R.string.name_must_not_be_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(create).nextStartedActivity)
        b.nameInput.setText("Fox")
        b.galleryButton.performClick()
        val next = shadowOf(create).nextStartedActivity
        assertEquals(ProgressActivity::class.java.name, next.component!!.className)
        assertEquals("Fox", next.getStringExtra("KEY_PROJECT_NAME"))
        assertFalse(next.getBooleanExtra("KEY_IS_GUIDE", true))
        // createButton clears the name field.
        b.createButton.performClick() // clear
        assertEquals("", b.nameInput.text.toString())
        // Its onResume export finishes on its own (off the main thread) and writes a file.
        settle { GifExporter.result.isNotEmpty() }
        // takeIf gives null unless the path is an existing file, so the assertion fails when no
        // file was written.
        assertNotNull(GifExporter.result.takeIf { File(it).isFile })
    }
}
