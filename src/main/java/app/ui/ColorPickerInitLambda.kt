/*
 * Seeds the bound color picker with the color passed in, for either kind.
 */
package app.ui

import app.ui.bindings.ColorPickerBinding

class ColorPickerInitLambda(val binding: ColorPickerBinding, val kind: Int) : (Int) -> Unit {
    private fun bind(initRes: Int) {
        when (this.kind) {
            0 -> this.binding.colorPicker.setInitialColor(initRes)
            else -> this.binding.colorPicker.setInitialColor(initRes)
        }
    }

    override fun invoke(color: Int) {
        this.bind(color)
    }
}
