package app.model

import android.graphics.Paint
import android.graphics.Path

/**
 * One stroke of a frame: the path in unzoomed canvas coordinates and the paint it was drawn with
 * (an eraser stroke carries a clearing blend mode). Lists of strokes may hold null, which stands
 * for "repaint the background colour over everything before it".
 */
class PaintedPath(val path: Path, val paint: Paint)
