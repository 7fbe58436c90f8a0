/*
 * Forwards seek bar movement to the drawing screen: each progress change logs an analytics event,
 * sets the pen width on the draw view and resizes the brush-size label to match.
 */
package app.ui

import android.widget.SeekBar
import app.analytics.Analytics
import com.evnelia.animation.sketchpro.app.activity.DrawActivity

class BrushSizeSeekListener(
    private val activity: DrawActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        Analytics.logEvent(activity, "change_size_brush_draw")
        activity.binding.drawView.setPenWidth(progress)
        // The label gets the raw progress in both dimensions, so progress 20 makes a 20 by 20
        // square that previews the stroke width.
        activity.binding.tvBrushSize.setWidth(progress)
        activity.binding.tvBrushSize.setHeight(progress)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
