/*
 * Turns drawable resources and picked image URIs into bitmaps. A resource is first decoded as a
 * bitmap; when that gives nothing it is rendered through its drawable. A URI is read twice: once
 * for its bounds, once for the subsampled pixels. Every failure is logged and returned as null
 * rather than thrown.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Loads the pictures the drawing screen and the export compose with: bundled drawables (frame
 * guides, backgrounds) and pictures the user picked (content or file URIs). Both answer null
 * when there is nothing to load, so a caller can treat the picture as absent.
 */
object BitmapLoader {
    /** Longest side a picked photo is decoded at; larger photos are subsampled. */
    private const val MAX_SIDE = 2048

    /**
     * Returns the decoded bitmap, or null when there is no ID, nothing to decode, or an exception.
     */
    fun loadResourceBitmap(context: Context, resId: Int?): Bitmap? {
        // Null and 0 both mean "no picture". 0 is never a valid resource ID.
        if (resId == null || resId == 0) return null
        return try {
            // decodeResource returns null for drawables that are not bitmaps, such as vectors and
            // shapes, which then go through drawableBitmap instead.
            BitmapFactory.decodeResource(context.resources, resId) ?: drawableBitmap(context, resId)
        } catch (e: Exception) {
            Log.e("BitmapLoader", "Resource $resId: ${e.message}")
            null
        }
    }

    fun loadUriBitmap(context: Context, uri: Uri): Bitmap? = try {
        // A bounds-only pass reads the size without allocating pixels. If decoding fails, outWidth
        // and outHeight stay -1, the loop below does not run, and sample stays 1.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A null stream skips this pass, so the bounds stay unset.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until both sides fit. For a 5000x3000 photo: 5000/1 > 2048 gives 2,
        // 2500 > 2048 gives 4, and 1250 and 750 fit, so it decodes at 1250x750.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // A second stream is opened because the first was consumed and closed. A null stream here
        // makes the whole call return null.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        Log.e("BitmapLoader", "Uri $uri: ${e.message}")
        null
    }

    /** Drawables that are not bitmaps (vectors, shapes) are rendered at their intrinsic size. */
    private fun drawableBitmap(context: Context, resId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        // Shapes without a size report -1, so 1 keeps createBitmap from failing on a zero or
        // negative dimension.
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
