/*
 * Validates the rename input on save. A blank name shows a toast and leaves the dialog open for
 * another try; otherwise the dialog closes and renameCoroutine runs in the activity's
 * lifecycleScope.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import app.animation.db.MyCreationsViewModel
import com.evnelia.animation.sketchpro.app.databinding.RenameDialogBinding
import entity.CreationItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.evnelia.animation.sketchpro.app.R

internal class RenameClickListener(
    private val binding: RenameDialogBinding,
    private val activity: MyCreationsActivity,
    private val dialog: Dialog,
    private val item: CreationItem,
    private val viewModel: MyCreationsViewModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        // isBlank treats whitespace-only input as empty, so "   " is rejected, but a name with
        // surrounding spaces passes unchanged.
        if (binding.nameInput.text.toString().isBlank()) {
            Toast.makeText(activity, activity.getText(R.string.name_must_not_be_empty), 0).show()
        } else {
            dialog.dismiss()
            activity.lifecycleScope
                .launch { renameCoroutine(item, binding, viewModel) }
        }
    }
}
