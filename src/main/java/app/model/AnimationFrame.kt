package app.model

import android.graphics.Bitmap

/**
 * One frame of the animation being drawn: the composed picture ([bitmap], null until the frame is
 * first saved), the strokes in drawing order ([paintHistory]) and the strokes undone on it
 * ([undoHistory], the redo list). Frames are saved by copying the draw view's lists into these.
 */
class AnimationFrame(
    var bitmap: Bitmap?,
    val paintHistory: ArrayList<PaintedPath?>,
    val undoHistory: ArrayList<PaintedPath?>,
)
