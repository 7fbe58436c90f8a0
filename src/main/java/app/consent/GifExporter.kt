/*
 * Renders the shared frames list into an animated GIF file under the app's files directory, and
 * also holds option lists and preference readers. saveAnimation picks the delay from settings,
 * calls encodeGif and stores either the file path or "error" in result. encodeGif loads a
 * background as settings say and builds each frame with composeFrame, using the frame bitmap's
 * width and the selected aspect ratio. It then drives GifEncoder's fields and writers directly to
 * emit the header, palettes, frame blocks and trailer. settings and frames must be filled before
 * saving.
 */
package app.consent

import com.evnelia.animation.sketchpro.app.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import app.database.GifEncoder
import app.model.AnimationTemplate
import app.model.AnimationFrame
import app.model.BackgroundConfig
import app.model.Language
import app.model.PaintedPath
import app.ui.FullscreenActivity
import imaging.BitmapLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object GifExporter {
    val colors = arrayListOf(
        Color.parseColor("#6091FF"),
        Color.parseColor("#000000"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#69FEFF"),
        Color.parseColor("#7FFF6F"),
        Color.parseColor("#BF4B26"),
        Color.parseColor("#F43135"),
        Color.parseColor("#C73760"),
        Color.parseColor("#9629D4")
    )
    /**
     * Width:height strings indexed by settings.ratioIndex; encodeGif splits them at the colon to
     * derive each frame's height.
     */
    val ratios = arrayListOf(
        "1:1",
        "2:3",
        "3:2",
        "3:4",
        "4:3",
        "16:9",
        "9:16",
        "21:9",
        "9:21",
        "18:9"
    )
    @JvmField
    val frames = ArrayList<AnimationFrame>()
    /**
     * Indexed by settings.delayIndex; saveAnimation divides 1000 by the chosen value, so 10 gives
     * 100 ms per frame and 50 gives 20 ms.
     */
    val delays = arrayListOf(5, 10, 15, 20, 25, 30, 35, 40, 45, 50)
    val iconResIds = arrayListOf(
        R.drawable.ad_card_tap, R.drawable.animated_object1, R.drawable.animated_object2, R.drawable.animated_object3, R.drawable.animated_object4,
        R.drawable.animated_object5, R.drawable.animated_object6, R.drawable.animated_object7, R.drawable.animated_object8, R.drawable.animated_object9,
        R.drawable.animated_object_gif1, R.drawable.animated_object_gif2, R.drawable.animated_object_gif3
    )
    @JvmField
    var settings = BackgroundConfig()
    @JvmField
    var isOpen = false
    /**
     * Outcome of the last saveAnimation call: the written file's path, or "error".
     */
    var result = ""

    /**
     * Runs synchronously and names the file with a millisecond timestamp; a failed directory
     * creation or any exception while encoding or writing only sets result to "error" and logs it.
     */
    @JvmStatic
    fun saveAnimation(context: FullscreenActivity, paths: AnimationTemplate?) {
        val appContext = context.applicationContext
        val directory = File(appContext.filesDir, "DrawAnimation")
        if (!directory.exists()) {
            val hasCreatedDirectory = directory.mkdirs()
            if (!hasCreatedDirectory) {
                result = "error"
                return
            }
        }

        val fileName = "animation_" + System.currentTimeMillis() + ".gif"
        val file = File(directory, fileName)
        try {
            val out = FileOutputStream(file)

            // An out-of-range delayIndex throws here and is caught below, ending as "error".
            val delay = delays[settings.delayIndex]
            val delayGif = 1000 / delay


            // use closes the stream even when encoding throws.
            out.use { it.write(encodeGif(context, frames, delayGif, paths)) }
            result = file.path
        } catch (e: Exception) {
            result = "error"
            Log.e("TAG", "Exception: " + e.message)
        }
    }


    /**
     * Builds the whole GIF in memory and returns its bytes; delay arrives in milliseconds.
     */
    fun encodeGif(context: FullscreenActivity, frames: ArrayList<AnimationFrame>, delay: Int, paths: AnimationTemplate?): ByteArray {
        var background: Bitmap? = null
        // Ordinal 0 means no background, 1 decodes the URI in settings.path, 2 loads a drawable
        // resource and falls back to background5 when settings.resource is null.
        when (settings.type.ordinal) {
            0 -> {
                background = null
            }
            1 -> {
                background = BitmapLoader.loadUriBitmap(context, Uri.parse(settings.path))
            }
            2 -> {
                var res = settings.resource
                res = res ?: R.drawable.background5
                background = BitmapLoader.loadResourceBitmap(context, res)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val ratio = ratios[settings.ratioIndex]
        val dimensions = ratio.split(":")
        val boas = ByteArrayOutputStream()
        // The encoder is reset by hand because frames are fed through its fields rather than
        // through one call; palSize 7 means a color table of 2^(7+1) = 256 entries, matching
        // usedEntry.
        val gifEncoder = GifEncoder()
        gifEncoder.started = false
        gifEncoder.usedEntry = BooleanArray(256)
        gifEncoder.palSize = 7
        gifEncoder.firstFrame = true
        gifEncoder.sizeSet = false
        // Frame delay is stored in hundredths of a second
        gifEncoder.delay = delay / 10
        gifEncoder.out = boas
        // If writing the header fails, started stays false, so every frame and the trailer are
        // skipped and an empty array is returned.
        var started = false
        try {
            // GIF header
            for (i in 0 until 6) {
                gifEncoder.out!!.write("GIF89a"[i].code)
            }
            started = true
        } catch (e: IOException) {
        }
        gifEncoder.started = started
        for (i in frames.indices) {
            val part = frames[i]
            // Frames without a bitmap are skipped, but index i still counts them when the overlay
            // is picked.
            part.bitmap?.let {
                val width = part.bitmap!!.width
                // The height is the width divided by the ratio: a 1080-wide frame at 16:9 gives
                // 1080 / 1.777… = 607.
                val height = (width / (dimensions[0].toFloat() / dimensions[1].toFloat())).toInt()
                // The overlay resource comes from the template's icon list at the frame index;
                // without a template, null is passed to the loader.
                val integer = paths?.iconResIds?.get(i)
                val overlay = BitmapLoader.loadResourceBitmap(context, integer)
                val fb = composeFrame(part.paintHistory, width, height, background, settings.color, overlay)
                if (gifEncoder.started) {
                    try {
                        // The first frame fixes the canvas size of the whole GIF
                        if (!gifEncoder.sizeSet) {
                            val frameWidth = fb.width
                            val frameHeight = fb.height
                            gifEncoder.width = frameWidth
                            gifEncoder.height = frameHeight
                            // A zero-sized frame falls back to a 320×240 canvas.
                            if (frameWidth < 1) {
                                gifEncoder.width = 320
                            }
                            if (frameHeight < 1) {
                                gifEncoder.height = 240
                            }
                            gifEncoder.sizeSet = true
                        }
                        // The previous frame's bitmap is recycled before the new frame replaces
                        // it.
                        gifEncoder.image?.recycle()
                        gifEncoder.image = fb
                        // The writers below depend on the pixel and palette work these two calls
                        // do on the image just set.
                        gifEncoder.getImagePixels()
                        gifEncoder.analyzePixels()
                        if (gifEncoder.firstFrame) {
                            // Logical screen descriptor followed by the global color table
                            gifEncoder.writeShort(gifEncoder.width)
                            gifEncoder.writeShort(gifEncoder.height)
                            // Packed byte 0xf0 sets the global color table flag and an 8-bit color
                            // resolution, and palSize in the low bits gives the table size; the
                            // two zeros are the background color index and the pixel aspect ratio.
                            gifEncoder.out!!.write(gifEncoder.palSize or 0xf0)
                            gifEncoder.out!!.write(0)
                            gifEncoder.out!!.write(0)
                            gifEncoder.writePalette()
                        }
                        gifEncoder.writeGraphicCtrlExt()
                        // Image descriptor
                        gifEncoder.out!!.write(44)
                        gifEncoder.writeShort(0)
                        gifEncoder.writeShort(0)
                        gifEncoder.writeShort(gifEncoder.width)
                        gifEncoder.writeShort(gifEncoder.height)
                        // The first frame uses the global table, so its packed byte is 0; later
                        // frames set the local table flag 0x80 and write their own palette right
                        // after.
                        if (gifEncoder.firstFrame) {
                            gifEncoder.out!!.write(0)
                        } else {
                            gifEncoder.out!!.write(gifEncoder.palSize or 0x80)
                        }
                        if (!gifEncoder.firstFrame) {
                            gifEncoder.writePalette()
                        }
                        gifEncoder.writePixels()
                        gifEncoder.firstFrame = false
                    } catch (e: IOException) {
                    }
                }
            }
        }
        // Byte 59 ends the stream, and the encoder's buffers are dropped so it keeps no frame
        // data.
        if (gifEncoder.started) {
            gifEncoder.started = false
            try {
                // GIF trailer
                gifEncoder.out!!.write(59)
                gifEncoder.out!!.flush()
            } catch (e: IOException) {
            }
            gifEncoder.out = null
            gifEncoder.image = null
            gifEncoder.pixels = null
            gifEncoder.indexedPixels = null
            gifEncoder.colorTab = null
            gifEncoder.firstFrame = true
        }
        return boas.toByteArray()
    }

    /**
     * Fills with color, stretches the background to w×h, then in a separate layer stretches the
     * sticker to full size and draws the paint history in order; a null entry paints color across
     * the layer and covers what the layer held before it.
     */
    fun composeFrame(paths: List<PaintedPath?>?, w: Int, h: Int, bg: Bitmap?, color: Int, sticker: Bitmap?): Bitmap {
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(result)
        c.drawColor(color)
        if (bg != null) {
            c.drawBitmap(bg, Rect(0, 0, bg.width, bg.height), Rect(0, 0, w, h), null)
        }
        // The layer is merged back into the result bitmap at restoreToCount.
        val layer = c.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), null)
        if (sticker != null) {
            c.drawBitmap(sticker, Rect(0, 0, sticker.width, sticker.height), Rect(0, 0, w, h), null)
        }
        paths?.forEach {
            if (it != null) {
                c.drawPath(it.path, it.paint)
            } else {
                c.drawColor(color)
            }

        }
        c.restoreToCount(layer)
        return result
    }

    /**
     * Reads KEY_OPEN from "my_prefs"; true when it was never stored.
     */
    @JvmStatic
    fun readOpenFlag(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

        return sharedPreferences.getBoolean("KEY_OPEN", true)
    }

    @JvmStatic
    fun readLanguagePos(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("LANGUAGE_POS", 1)
    }

    /**
     * Builds a new list on each read, always in this order.
     */
    val languages: ArrayList<Language> get() {
        return ArrayList<Language>().apply {
            add(Language(R.drawable.flag_fr, R.string.french, "fr"))
            add(Language(R.drawable.flag_en, R.string.english, "en"))
            add(Language(R.drawable.flag_es, R.string.spanish, "es"))
            add(Language(R.drawable.flag_hi, R.string.hindi, "hi"))
            add(Language(R.drawable.flag_ar, R.string.arabic, "ar"))
            add(Language(R.drawable.flag_bn, R.string.bengali, "bn"))
            add(Language(R.drawable.flag_ru, R.string.russian, "ru"))
            add(Language(R.drawable.flag_pt, R.string.portuguese, "pt"))
            add(Language(R.drawable.flag_in, R.string.indonesian, "in"))
            add(Language(R.drawable.flag_ko, R.string.korean, "ko"))
            add(Language(R.drawable.flag_de, R.string.german, "de"))
            add(Language(R.drawable.flag_it, R.string.italian, "it"))
        }
    }
}
