/*
 * Keeps the state of one GIF being written. The caller sets width, height, out and image. Then,
 * per frame, it calls getImagePixels, analyzePixels and the write methods, each reading what the
 * previous step stored. pixels is dropped after analysis, so each frame must be read again before
 * it is analysed again. Every write goes through out with !!, so calling one before out is set
 * throws.
 */
package app.database

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * GIF89a writing steps driven field by field by GifExporter.encodeGif: frame pixels, colour
 * reduction to a 256-entry colour table, the graphic control extension and the LZW image data.
 * The header, screen descriptor and image descriptor bytes are written by the caller.
 */
class GifEncoder {
    var started = false
    var firstFrame = true
    var sizeSet = false
    /** Colour table entries used by the current frame. */
    var usedEntry = BooleanArray(256)
    /** Colour table size field: the table holds 2^(palSize+1) entries. */
    var palSize = 7
    /** Frame delay in hundredths of a second. */
    var delay = 0
    /**
     * Canvas size in pixels; every frame is scaled to it.
     */
    var width = 0
    var height = 0
    /**
     * Destination of every write method.
     */
    var out: OutputStream? = null
    /**
     * The frame bitmap read by getImagePixels; this class never recycles it.
     */
    var image: Bitmap? = null
    /** Frame pixels as R, G, B bytes, row by row, width x height. */
    var pixels: ByteArray? = null
    /** One colour table index per pixel. */
    var indexedPixels: ByteArray? = null
    /** Colour table as R, G, B bytes. */
    var colorTab: ByteArray? = null

    /** Reads image into pixels at the canvas size (a frame of another size is scaled to it). */
    fun getImagePixels() {
        // With no image, the method returns and pixels keeps its previous value.
        val source = image ?: return
        var frame = source
        // Scaling draws the frame with filtering into a new ARGB_8888 bitmap; a 200x100 image on a
        // 100x50 canvas is halved in each direction.
        if (source.width != width || source.height != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(frame).drawBitmap(source, Rect(0, 0, source.width, source.height), Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val argb = IntArray(width * height)
        frame.getPixels(argb, 0, width, 0, 0, width, height)
        // Only the temporary scaled copy is recycled, so the caller's bitmap stays usable.
        if (frame !== source) frame.recycle()
        val rgb = ByteArray(argb.size * 3)
        var k = 0
        for (c in argb) {
            // Alpha is dropped and toByte keeps the low eight bits: 0xFF336699 becomes 0x33, 0x66,
            // 0x99.
            rgb[k++] = (c shr 16).toByte()
            rgb[k++] = (c shr 8).toByte()
            rgb[k++] = c.toByte()
        }
        pixels = rgb
    }

    /**
     * Reduces pixels to at most 2^(palSize+1) colours: the exact colours when the frame has few
     * enough, otherwise a median-cut palette; each pixel then takes its nearest table entry.
     */
    fun analyzePixels() {
        val rgb = pixels ?: return
        val count = rgb.size / 3
        // With palSize 7 the table has 1 shl 8 = 256 entries.
        val tableSize = 1 shl (palSize + 1)
        val colors = IntArray(count)
        for (i in 0 until count) {
            // Each byte is masked with 0xff because Kotlin bytes are signed; byte -1 becomes 255.
            colors[i] = ((rgb[3 * i].toInt() and 0xff) shl 16) or ((rgb[3 * i + 1].toInt() and 0xff) shl 8) or (rgb[3 * i + 2].toInt() and 0xff)
        }
        // Maps each distinct colour to its table index in first-seen order.
        val exact = HashMap<Int, Int>()
        for (c in colors) {
            if (!exact.containsKey(c)) {
                // Collection stops at a full table, so the scan breaks when the 257th new colour
                // appears.
                if (exact.size == tableSize) break
                exact[c] = exact.size
            }
        }
        val tab = ByteArray(tableSize * 3)
        val indexes = ByteArray(count)
        // A fresh array per frame, so entries used by the previous frame do not count.
        usedEntry = BooleanArray(tableSize)
        // The exact table is used when fewer than tableSize colours were seen, or when exactly
        // tableSize were seen and no pixel holds another colour. With 300 colours the scan stops
        // early, the all check fails, and median cut is used.
        if (exact.size < tableSize || colors.all { exact.containsKey(it) }) {
            for ((c, index) in exact) {
                tab[3 * index] = (c shr 16).toByte()
                tab[3 * index + 1] = (c shr 8).toByte()
                tab[3 * index + 2] = c.toByte()
            }
            for (i in 0 until count) {
                // The !! holds because every colour is in exact on this branch.
                val index = exact[colors[i]]!!
                indexes[i] = index.toByte()
                usedEntry[index] = true
            }
        } else {
            // medianCut may return fewer than tableSize colours; the table bytes after them stay
            // zero.
            val palette = medianCut(colors, tableSize)
            for (p in palette.indices) {
                tab[3 * p] = (palette[p] shr 16).toByte()
                tab[3 * p + 1] = (palette[p] shr 8).toByte()
                tab[3 * p + 2] = palette[p].toByte()
            }
            // Nearest entry per 15-bit colour cell, computed once per cell the frame uses.
            val nearest = IntArray(1 shl 15) { -1 }
            for (i in 0 until count) {
                val c = colors[i]
                // Keeps the top five bits of each channel: 0x336699 gives (6 shl 10) or (12 shl 5)
                // or 19 = cell 6547.
                val cell = ((c shr 9) and 0x7c00) or ((c shr 6) and 0x3e0) or ((c shr 3) and 0x1f)
                var index = nearest[cell]
                if (index < 0) {
                    // The entry is computed from the first pixel seen in the cell, and later
                    // pixels of the cell reuse it even when another entry is slightly nearer to
                    // them.
                    index = nearestIndex(palette, c)
                    nearest[cell] = index
                }
                // Indexes 128..255 are stored as negative bytes, but the eight bits written are
                // the same.
                indexes[i] = index.toByte()
                usedEntry[index] = true
            }
        }
        colorTab = tab
        indexedPixels = indexes
        // Once pixels is released, a second analyzePixels without a new getImagePixels returns at
        // once and keeps this frame's table.
        pixels = null
    }

    /** Writes value as a 16-bit little-endian number. */
    fun writeShort(value: Int) {
        // Low byte first, so 300 is written as 44 and then 1.
        out!!.write(value and 0xff)
        out!!.write((value shr 8) and 0xff)
    }

    /** Writes the colour table, padded with zeros to its full 2^(palSize+1) entries. */
    fun writePalette() {
        // With no table, the whole palette is written as zeros.
        val tab = colorTab ?: ByteArray(0)
        val size = 3 * (1 shl (palSize + 1))
        // A table longer than the declared size is cut; a shorter one is padded by the loop below.
        out!!.write(tab, 0, minOf(tab.size, size))
        for (i in tab.size until size) {
            out!!.write(0)
        }
    }

    /** Graphic control extension: no transparency, frame delay in 1/100 s. */
    fun writeGraphicCtrlExt() {
        // Extension introducer 0x21, graphic control label 0xF9 and block size 4.
        out!!.write(0x21)
        out!!.write(0xf9)
        out!!.write(4)
        // Disposal method 1 (leave the frame in place), no user input, no transparent colour.
        out!!.write(1 shl 2)
        // A delay of 10 means 0.1 s before the next frame.
        writeShort(delay)
        // The transparent index, ignored because its flag is off, then the block terminator.
        out!!.write(0)
        out!!.write(0)
    }

    /** Writes indexedPixels as LZW image data: minimum code size 8, sub-blocks of at most 255 bytes. */
    fun writePixels() {
        val data = indexedPixels ?: ByteArray(0)
        // Minimum code size 8 fits byte-wide indexes, which puts the clear code at 256 and the end
        // code at 257.
        val initCodeSize = 8
        out!!.write(initCodeSize)
        val packed = lzw(data, initCodeSize)
        var offset = 0
        while (offset < packed.size) {
            // A 600-byte stream goes out as blocks of 255, 255 and 90 bytes, each preceded by its
            // length byte.
            val length = minOf(255, packed.size - offset)
            out!!.write(length)
            out!!.write(packed, offset, length)
            offset += length
        }
        // A zero-length block ends the image data.
        out!!.write(0)
    }

    private fun lzw(data: ByteArray, initCodeSize: Int): ByteArray {
        val clearCode = 1 shl initCodeSize
        val endCode = clearCode + 1
        // GIF codes are at most 12 bits wide, which gives 4096 codes.
        val maxCodes = 4096
        // Open-addressed table of (prefix, byte) keys. At most 4096 - 258 = 3838 codes are stored
        // in 8191 slots, so probing always reaches a free slot.
        val hashSize = 8191
        val keys = IntArray(hashSize) { -1 }
        val values = IntArray(hashSize)
        val buffer = ByteArrayOutputStream()
        var bitBuffer = 0
        var bitCount = 0
        // Codes start one bit wider than the 8-bit alphabet so that the clear and end codes fit.
        var codeSize = initCodeSize + 1
        var nextCode = clearCode + 2

        fun emit(code: Int) {
            // Codes are packed least-significant bit first into the byte stream.
            bitBuffer = bitBuffer or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                buffer.write(bitBuffer and 0xff)
                bitBuffer = bitBuffer ushr 8
                bitCount -= 8
            }
            // The decoder widens its codes once its table reaches the current code range.
            if (nextCode >= (1 shl codeSize) && codeSize < 12) codeSize++
        }

        fun reset() {
            keys.fill(-1)
            codeSize = initCodeSize + 1
            nextCode = clearCode + 2
        }

        // The stream always begins with a clear code.
        emit(clearCode)
        if (data.isEmpty()) {
            // Empty data gives only the clear and end codes, 18 bits in all, flushed as three
            // bytes.
            emit(endCode)
        } else {
            var prefix = data[0].toInt() and 0xff
            for (i in 1 until data.size) {
                val k = data[i].toInt() and 0xff
                // key joins the current string's code and the next byte; prefix stays below 4096,
                // so the key fits easily.
                val key = (prefix shl 8) or k
                var slot = (key * 31 + k) % hashSize
                if (slot < 0) slot += hashSize
                var found = -1
                // Linear probing stops at the matching key or at the first free slot, which is
                // where a new entry goes.
                while (keys[slot] != -1) {
                    if (keys[slot] == key) {
                        found = values[slot]
                        break
                    }
                    slot = if (slot + 1 == hashSize) 0 else slot + 1
                }
                // When the extended string is already known, it grows by one byte and nothing is
                // output.
                if (found >= 0) {
                    prefix = found
                    continue
                }
                // For an unknown string, the longest known prefix is output, and the prefix plus k
                // becomes a new code if there is room.
                emit(prefix)
                // When all 4096 codes are taken, a clear code is sent instead and both sides
                // restart with 9-bit codes.
                if (nextCode < maxCodes) {
                    keys[slot] = key
                    values[slot] = nextCode++
                } else {
                    emit(clearCode)
                    reset()
                }
                prefix = k
            }
            // Outputs the last pending string, then the end code.
            emit(prefix)
            emit(endCode)
        }
        // Leftover bits go out as a last partial byte, padded with zero bits.
        if (bitCount > 0) buffer.write(bitBuffer and 0xff)
        return buffer.toByteArray()
    }

    /**
     * Uses squared RGB distance over the whole palette, and ties keep the lower index: (10,0,0)
     * against (0,0,0) and (20,0,0), both at distance 100, gives index 0.
     */
    private fun nearestIndex(palette: IntArray, c: Int): Int {
        val r = (c shr 16) and 0xff
        val g = (c shr 8) and 0xff
        val b = c and 0xff
        var best = 0
        var bestDistance = Int.MAX_VALUE
        for (p in palette.indices) {
            val dr = ((palette[p] shr 16) and 0xff) - r
            val dg = ((palette[p] shr 8) and 0xff) - g
            val db = (palette[p] and 0xff) - b
            val distance = dr * dr + dg * dg + db * db
            if (distance < bestDistance) {
                bestDistance = distance
                best = p
            }
        }
        return best
    }

    /**
     * Median cut over a histogram of 15-bit colour cells (each cell keeps the average of its
     * pixels): boxes are split on their widest channel at the pixel-weighted median.
     */
    private fun medianCut(colors: IntArray, tableSize: Int): IntArray {
        // Pixel count and channel sums per 15-bit cell, with Long sums so that large frames cannot
        // overflow them.
        val counts = IntArray(1 shl 15)
        val sums = LongArray(3 shl 15)
        for (c in colors) {
            val cell = ((c shr 9) and 0x7c00) or ((c shr 6) and 0x3e0) or ((c shr 3) and 0x1f)
            counts[cell] = counts[cell] + 1
            sums[3 * cell] = sums[3 * cell] + ((c shr 16) and 0xff)
            sums[3 * cell + 1] = sums[3 * cell + 1] + ((c shr 8) and 0xff)
            sums[3 * cell + 2] = sums[3 * cell + 2] + (c and 0xff)
        }
        // Only cells holding at least one pixel take part.
        val cells = (0 until (1 shl 15)).filter { counts[it] > 0 }
        val channel = Array(3) { IntArray(1 shl 15) }
        for (cell in cells) {
            // A cell's colour is the average of its pixels.
            for (ch in 0..2) channel[ch][cell] = (sums[3 * cell + ch] / counts[cell]).toInt()
        }
        val boxes = ArrayList<List<Int>>()
        boxes.add(cells)
        while (boxes.size < tableSize) {
            // Split the box with the widest channel range.
            var target = -1
            var targetRange = 0
            var targetChannel = 0
            for (index in boxes.indices) {
                val box = boxes[index]
                // Boxes of one cell cannot be split.
                if (box.size < 2) continue
                for (ch in 0..2) {
                    var min = 255
                    var max = 0
                    for (cell in box) {
                        val v = channel[ch][cell]
                        if (v < min) min = v
                        if (v > max) max = v
                    }
                    // Strict greater-than, so a box whose channels all span 0 is never chosen, and
                    // ties keep the first box and channel found.
                    if (max - min > targetRange) {
                        targetRange = max - min
                        target = index
                        targetChannel = ch
                    }
                }
            }
            // When nothing can be split any more, the palette ends with fewer than tableSize
            // colours.
            if (target < 0) break
            val values = channel[targetChannel]
            // Cells are sorted on the chosen channel, then split where the running pixel count
            // reaches half the total.
            val box = boxes[target].sortedBy { values[it] }
            val total = box.sumOf { counts[it] }
            var running = 0
            var cut = 1
            for (i in box.indices) {
                running += counts[box[i]]
                // With counts 1, 1, 5 (total 7), running is 1, 2, 7; 7 * 2 >= 7 first at i = 2, so
                // cut is 3, which is coerced to 2 so that the upper box is not empty.
                if (running * 2 >= total) {
                    cut = i + 1
                    break
                }
            }
            cut = cut.coerceIn(1, box.size - 1)
            boxes[target] = box.subList(0, cut)
            boxes.add(box.subList(cut, box.size))
        }
        // Each palette colour is the pixel-weighted mean of its box; every box holds cells with
        // pixels, so n is never zero.
        return IntArray(boxes.size) { index ->
            val sum = LongArray(3)
            var n = 0L
            for (cell in boxes[index]) {
                for (ch in 0..2) sum[ch] = sum[ch] + sums[3 * cell + ch]
                n += counts[cell]
            }
            (((sum[0] / n).toInt()) shl 16) or (((sum[1] / n).toInt()) shl 8) or (sum[2] / n).toInt()
        }
    }
}
