/*
 * Reads the color from the bound picker, passes it to the callback and then closes the dialog;
 * both kinds currently take the same path.
 */
package app.ui

import android.app.Dialog
import android.view.View
import app.ui.bindings.ColorPickerBinding

class ColorPickerClickListener(val onColorSelected: (Int) -> Unit, val binding: ColorPickerBinding, val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The callback gets the color before the dismiss, so it still runs while the
                // dialog is open.
                this.onColorSelected.invoke(this.binding.colorPicker.getColor())
                this.dialog.dismiss()
            }
            else -> {
                this.onColorSelected.invoke(this.binding.colorPicker.getColor())
                this.dialog.dismiss()
            }
        }
    }
}
