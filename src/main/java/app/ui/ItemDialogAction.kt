package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import app.animation.db.MyCreationsViewModel
import app.databinding.ItemMenuBinding
import com.evnelia.animation.sketchpro.app.databinding.RenameDialogBinding
import entity.CreationItem

/**
 * action 0 opens the rename dialog, and any other value opens the delete dialog. Each call builds
 * a fresh dialog.
 */
internal class ItemDialogAction(
    private val activity: MyCreationsActivity,
    private val viewModel: MyCreationsViewModel,
    private val action: Int
) : (CreationItem) -> Unit {

    override fun invoke(item: CreationItem) {
        showItemDialog(item)
    }

    private fun showItemDialog(item: CreationItem) {
        when (action) {
            0 -> onEdit(item)
            else -> onDelete(item)
        }
    }

    private fun onDelete(item: CreationItem) {
        val dialog = Dialog(activity)
        val binding = ItemMenuBinding.inflate(activity.layoutInflater)

        dialog.setContentView(binding.root as FrameLayout)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            // Both dialogs use a transparent window background so that only the inflated layout's
            // own shape is visible.
            window.decorView.systemUiVisibility = 5894
            window.setLayout(-1, -2)
        }

        binding.deleteButton.setOnClickListener(DeleteClickListener(activity, viewModel, item, dialog))
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 4))
        dialog.show()
    }

    private fun onEdit(item: CreationItem) {
        val dialog = Dialog(activity)
        val root = activity.layoutInflater.inflate(2131558498, null as ViewGroup?, false)

        val cancelButton = com.bumptech.glide.d_2.c(2131362023, root) as TextView?
            ?: throwMissing(root, 2131362023)
        val clearButton = com.bumptech.glide.d_2.c(2131362024, root) as android.widget.ImageView?
            ?: throwMissing(root, 2131362024)
        val saveButton = com.bumptech.glide.d_2.c(2131362053, root) as TextView?
            ?: throwMissing(root, 2131362053)
        val nameInput = com.bumptech.glide.d_2.c(2131362159, root) as android.widget.EditText?
            ?: throwMissing(root, 2131362159)
        // These two views are not used, but the lookup still makes the dialog fail fast if they
        // are missing from the layout.
        com.bumptech.glide.d_2.c(2131362703, root) as android.widget.RelativeLayout?
            ?: throwMissing(root, 2131362703)
        com.bumptech.glide.d_2.c(2131362880, root) as TextView?
            ?: throwMissing(root, 2131362880)
        // The layout root must be a FrameLayout, otherwise this cast throws.
        val renameBinding = RenameDialogBinding(root as FrameLayout, cancelButton, clearButton, saveButton, nameInput)

        dialog.setContentView(root)
        dialog.window?.let { window ->
            window.setLayout(-1, -2)
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        // Clear, save and cancel all share renameBinding and this dialog, so save reads the same
        // input that clear acts on.
        clearButton.setOnClickListener(GenericClickListener(1, activity, renameBinding))
        saveButton.setOnClickListener(
            RenameClickListener(renameBinding, activity, dialog, item, viewModel)
        )
        cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 3))
        dialog.show()
    }

    /**
     * Shared failure for required views. The message names the missing resource so the layout
     * mismatch can be found.
     */
    private fun throwMissing(root: View, resId: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(resId))
    }
}
