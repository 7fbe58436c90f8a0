/*
 * Dismisses the dialog it was built with when the view is tapped. Every type value, 0 through 7
 * and any other, leads to the same dismiss call, so the type does not change what happens.
 */
package app.ui

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()

            }

            2 -> {
                dialog.dismiss()

            }


            3 -> {
                dialog.dismiss()
            }

            4 -> {
                dialog.dismiss()
            }

            5 -> {
                dialog.dismiss()
            }

            6 -> {
                dialog.dismiss()
            }

            7 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }

        }
    }
}
