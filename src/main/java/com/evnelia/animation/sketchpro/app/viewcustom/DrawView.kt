/*
 * Touch events feed startStroke, moveStroke and finishStroke, or feed zoomTo once a second finger
 * lands; each of these invalidates, and onDraw repaints everything through the current transform.
 * Pen colour, width and eraser mode are read only when a new stroke's paint is made, so changing
 * them never alters strokes already drawn. setHistory swaps in the lists of another frame, and the
 * other setters change what is drawn around the strokes.
 */
package com.evnelia.animation.sketchpro.app.viewcustom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.model.AnimationFrame
import app.model.PaintedPath
import drawing.DrawCallback
import kotlin.math.hypot

/**
 * The drawing canvas of one frame.
 *
 * A finger stroke becomes a [PaintedPath] in [paths]; undo/redo move the last stroke between
 * [paths] and [undonePaths], and a new stroke empties [undonePaths]. Strokes are stored in
 * unzoomed canvas coordinates: two fingers zoom and pan the view through [transformMatrix], and
 * touches are mapped back through [inverseMatrix] before they are stored.
 *
 * Drawing order matches GifExporter.composeFrame: background colour, background bitmap, then one
 * off-screen layer holding the template frame (when [setUseTemplate] is on) and the strokes, so an
 * eraser stroke (a CLEAR blend paint) clears strokes but never the background. An overlay that is
 * not a template (the previous frame as onion skin, or a tracing guide) is shown faintly under the
 * strokes and is never stored.
 */
class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Strokes of the current frame, in drawing order. */
    val paths: ArrayList<PaintedPath?> = ArrayList()

    /** Strokes taken back by undo, the last one first to come back on redo. */
    val undonePaths: ArrayList<PaintedPath?> = ArrayList()

    /** Canvas → screen transform of the zoom/pan gesture. */
    val transformMatrix = Matrix()

    /** [transformMatrix] as it was when the current two-finger gesture began. */
    val savedMatrix = Matrix()

    /** Screen → canvas transform, the inverse of [transformMatrix]. A field: View has a getInverseMatrix(). */
    @JvmField
    val inverseMatrix = Matrix()

    /** Current zoom factor of [transformMatrix], 1 = unzoomed. */
    var scaleFactor = 1.0f

    private var penColor = Color.BLACK
    private var penWidth = DEFAULT_PEN_WIDTH
    private var eraserMode = false
    private var paintBackgroundColor = Color.WHITE
    private var backgroundBitmap: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    private var useTemplate = false
    private var onFirstDrawListener: DrawCallback? = null

    /**
     * The stroke under the finger. It is already in paths, so cancelStroke removes it from there
     * while finishStroke only lets it go.
     */
    private var currentStroke: PaintedPath? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Whether any MOVE arrived since the DOWN, which tells a tap from a line.
     */
    private var moved = false
    /**
     * True from the moment the second finger lands until the last finger lifts; while true, no
     * point is added to any stroke.
     */
    private var zooming = false
    /**
     * Finger distance, midpoint and zoom at the start of the two-finger gesture; every zoomTo call
     * measures against these.
     */
    private var startDistance = 1f
    private var startMidX = 0f
    private var startMidY = 0f
    private var startScale = 1f

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * An alpha of 90 out of 255, about 35% opacity, for the onion skin.
     */
    private val onionPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { alpha = ONION_ALPHA }
    /**
     * Reused by onDraw and toCanvas, so drawing and touch handling create no new objects each
     * time.
     */
    private val srcRect = Rect()
    private val dstRect = Rect()
    private val mapped = FloatArray(2)

    fun setPenColor(color: Int) {
        penColor = color
    }

    fun setPenWidth(width: Int) {
        // Zero or a negative width becomes 1; the width applies only to strokes begun afterwards.
        penWidth = width.coerceAtLeast(1).toFloat()
    }

    /** On: the next strokes clear what earlier strokes drew; off: they paint in the pen colour. */
    fun setEraserMode(enabled: Boolean) {
        eraserMode = enabled
    }

    fun setPaintBackgroundColor(color: Int) {
        paintBackgroundColor = color
        invalidate()
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        invalidate()
    }

    /** The picture shown with the strokes but not stored: onion skin or the template frame. */
    fun setOverlayBitmap(bitmap: Bitmap?) {
        overlayBitmap = bitmap
        invalidate()
    }

    /** On: the overlay is the template, drawn as part of the picture (as the export composes it). */
    fun setUseTemplate(enabled: Boolean) {
        useTemplate = enabled
        invalidate()
    }

    fun setOnFirstDrawListener(listener: DrawCallback?) {
        onFirstDrawListener = listener
    }

    /** Loads a frame: copies of its stroke and redo lists, so the frame keeps its own lists. */
    fun setHistory(frame: AnimationFrame) {
        // A stroke still under the finger is dropped, so later moves cannot extend a stroke into
        // the new frame's list.
        currentStroke = null
        paths.clear()
        // The lists are new, but the PaintedPath objects in them are the same objects the frame
        // holds.
        paths.addAll(frame.paintHistory)
        undonePaths.clear()
        undonePaths.addAll(frame.undoHistory)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height
        // Before layout the size is 0, and nothing is drawn.
        if (w <= 0 || h <= 0) return
        val outer = canvas.save()
        // Everything below is drawn in canvas coordinates, then zoomed and panned by the matrix.
        canvas.concat(transformMatrix)
        // Every bitmap fills the whole view: a 100×50 bitmap in a 400×400 view is stretched to
        // 400×400.
        dstRect.set(0, 0, w, h)
        canvas.drawColor(paintBackgroundColor)
        backgroundBitmap?.let { drawStretched(canvas, it, bitmapPaint) }
        val overlay = overlayBitmap
        // Drawn outside the layer, so eraser strokes cannot clear it and it stays faintly visible
        // beneath them.
        if (overlay != null && !useTemplate) drawStretched(canvas, overlay, onionPaint)
        // The layer starts transparent. CLEAR strokes punch holes only in this layer, and the
        // background shows through those holes when the layer is merged down.
        val layer = canvas.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), null)
        // Inside the layer, so an eraser stroke removes template lines as well as strokes.
        if (overlay != null && useTemplate) drawStretched(canvas, overlay, bitmapPaint)
        for (stroke in paths) {
            // A null entry fills the layer with the background colour, covering the template and
            // every stroke before it; strokes after it draw on top.
            if (stroke != null) canvas.drawPath(stroke.path, stroke.paint) else canvas.drawColor(paintBackgroundColor)
        }
        // Restoring the layer composites it over the background and onion skin.
        canvas.restoreToCount(layer)
        canvas.restoreToCount(outer)
    }

    private fun drawStretched(canvas: Canvas, bitmap: Bitmap, paint: Paint) {
        srcRect.set(0, 0, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
    }

    /** A new paint for the next stroke from the current pen colour, width and eraser mode. */
    private fun newStrokePaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = penWidth
        if (eraserMode) {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            color = penColor
        }
    }

    /**
     * Returns the shared array, so both values must be read before the next call.
     */
    private fun toCanvas(x: Float, y: Float): FloatArray {
        mapped[0] = x
        mapped[1] = y
        inverseMatrix.mapPoints(mapped)
        return mapped
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view consumes no event, so touches pass to whatever lies behind it.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                zooming = false
                startStroke(event.x, event.y)
            }

            // Only the landing of exactly the second finger starts a zoom; a third finger leaves
            // the gesture as it is.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                // A second finger turns the gesture into zoom/pan; a stroke just begun is dropped.
                cancelStroke()
                zooming = true
                savedMatrix.set(transformMatrix)
                startScale = scaleFactor
                // At least 1 px, so zoomTo never divides by zero when both fingers start on the
                // same spot.
                startDistance = distance(event).coerceAtLeast(1f)
                startMidX = (event.getX(0) + event.getX(1)) / 2f
                startMidY = (event.getY(0) + event.getY(1)) / 2f
            }

            MotionEvent.ACTION_MOVE -> if (zooming) {
                // After one of the two fingers lifts, the remaining finger neither zooms nor draws
                // until the gesture ends.
                if (event.pointerCount >= 2) zoomTo(event)
            } else {
                moveStroke(event.x, event.y)
            }

            MotionEvent.ACTION_UP -> {
                // A gesture that zoomed ends without a stroke, because its stroke was already
                // removed when the second finger landed.
                if (!zooming) finishStroke(event.x, event.y)
                zooming = false
            }

            MotionEvent.ACTION_CANCEL -> {
                cancelStroke()
                zooming = false
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private fun startStroke(x: Float, y: Float) {
        val p = toCanvas(x, y)
        val path = Path().apply { moveTo(p[0], p[1]) }
        val stroke = PaintedPath(path, newStrokePaint())
        paths.add(stroke)
        currentStroke = stroke
        lastX = p[0]
        lastY = p[1]
        moved = false
        invalidate()
    }

    private fun moveStroke(x: Float, y: Float) {
        val stroke = currentStroke ?: return
        // Example: last point (0, 0) and new point (10, 4) give control point (0, 0) and end point
        // (5, 2); the final stretch to the lift point is added in finishStroke.
        val p = toCanvas(x, y)
        // Smooths the line through the midpoints of the touch samples.
        stroke.path.quadTo(lastX, lastY, (p[0] + lastX) / 2f, (p[1] + lastY) / 2f)
        lastX = p[0]
        lastY = p[1]
        moved = true
        invalidate()
    }

    private fun finishStroke(x: Float, y: Float) {
        val stroke = currentStroke ?: return
        val p = toCanvas(x, y)
        // A tap without movement still leaves a dot (a round cap on a tiny segment).
        if (moved) stroke.path.lineTo(p[0], p[1]) else stroke.path.lineTo(p[0] + 0.1f, p[1])
        currentStroke = null
        // The stroke is kept: what was undone before it can no longer be redone.
        undonePaths.clear()
        invalidate()
    }

    private fun cancelStroke() {
        val stroke = currentStroke ?: return
        paths.remove(stroke)
        currentStroke = null
        invalidate()
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun zoomTo(event: MotionEvent) {
        // Example: starting from zoom 1, fingers moving from 200 to 300 px apart give 1.5; the
        // result is kept between 1 and 5.
        val scale = (startScale * distance(event) / startDistance).coerceIn(MIN_SCALE, MAX_SCALE)
        val midX = (event.getX(0) + event.getX(1)) / 2f
        val midY = (event.getY(0) + event.getY(1)) / 2f
        // Each move starts again from the matrix saved at the gesture's start, so scale and pan do
        // not add up over successive moves.
        transformMatrix.set(savedMatrix)
        val relative = scale / startScale
        // Example: with a start zoom of 2 and a current zoom of 3, the matrix is scaled by 1.5
        // about the starting midpoint.
        transformMatrix.postScale(relative, relative, startMidX, startMidY)
        // Moving both fingers together pans by the distance their midpoint has moved.
        transformMatrix.postTranslate(midX - startMidX, midY - startMidY)
        scaleFactor = scale
        // Kept in step with the matrix so that later touches map back to canvas coordinates under
        // the new zoom.
        transformMatrix.invert(inverseMatrix)
        invalidate()
    }

    companion object {
        /**
         * In canvas units, so a line looks thicker when the view is zoomed in.
         */
        const val DEFAULT_PEN_WIDTH = 40f
        /**
         * A scale of 1 is the unzoomed view; zooming out past it is not allowed.
         */
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 5f
        const val ONION_ALPHA = 90
    }
}
