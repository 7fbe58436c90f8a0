/*
 * Builds and shows a two-button alert. Only the positive button runs the caller's action, and both
 * buttons close the dialog.
 */
package app.utils

import android.app.AlertDialog
import android.content.Context
import com.evnelia.animation.sketchpro.app.R

/** The app's confirm dialog. */
object ConfirmDialog {

    /**
     * Asks for confirmation: [title] (default "Delete"), an optional [message], OK and [negative] (default "Cancel").
     * OK runs [onOk]; the negative button only closes the dialog.
     */
    @JvmStatic
    fun show(context: Context, title: String?, message: String?, negative: String?, onOk: () -> Any?) {
        AlertDialog.Builder(context)
            .setTitle(title ?: context.getString(R.string.delete))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before onOk runs, so it closes even if the action
                // throws.
                onOk()
            }
            .setNegativeButton(negative ?: context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
