/*
 * Turns the speed picker's chosen index into the drawing screen's frame delay: the index selects a
 * label, the label is parsed as a whole number and the result becomes the activity's frameDelay.
 */
package listeners

import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.shawnlin.numberpicker.NumberPicker

/**
 * The speed picker of the drawing screen: the picked label is frames per second, and the in-screen
 * preview shows each frame for 1000 / fps ms (for example "20" gives 50 ms). kind only tells the
 * call site apart (DrawActivity uses 2).
 */
class PickerValueListener(
    private val kind: Int,
    private val activity: DrawActivity,
    private val labels: Array<String>,
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // newVal must be a valid index into labels, and a label that is not a whole number makes
        // toInt throw.
        val fps = labels[newVal].toInt()
        // Integer division truncates, so "30" gives 33 ms rather than 33.3.
        activity.frameDelay = 1000L / fps
    }
}
