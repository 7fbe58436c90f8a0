/*
 * Builds the dialog for a single creation: invoking the action with an item opens a rename dialog
 * when action is 0 and a delete confirmation otherwise. Both dialogs are created fresh on each
 * call and get a transparent window background. They are wired to listeners that do the actual
 * work, so this class only assembles views. The rename path checks its layout by hand and hands
 * the entered name to RenameClickListener, while the delete path passes the item and dialog to
 * DeleteClickListener.
 */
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
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

internal class ItemDialogAction(
    private val activity: MyCreationsActivity,
    private val viewModel: MyCreationsViewModel,
    private val action: Int
) : (CreationItem) -> Unit {

    override fun invoke(item: CreationItem) {
        showItemDialog(item)
    }

    private fun showItemDialog(item: CreationItem) {
        // Any action other than 0, including negative values, falls through to delete.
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
            window.decorView.systemUiVisibility = 5894
            window.setLayout(-1, -2)
        }

        // The listener receives the dialog so it can close it once the deletion finishes.
        binding.deleteButton.setOnClickListener(DeleteClickListener(activity, viewModel, item, dialog))
        binding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 4))
        dialog.show()
    }

    private fun onEdit(item: CreationItem) {
        val dialog = Dialog(activity)
        val root = activity.layoutInflater.inflate(R.layout.dialog_rename, null as ViewGroup?, false)

        // Each required child is looked up by ID, and a missing one throws at once with its
        // resource name, before any listener is attached.
        val cancelButton = ViewBindings.findChildViewById<TextView>(root, R.id.btn_rename_cancel)
            ?: throwMissing(root, R.id.btn_rename_cancel)
        val clearButton = ViewBindings.findChildViewById<android.widget.ImageView>(root, R.id.btn_clear)
            ?: throwMissing(root, R.id.btn_clear)
        val saveButton = ViewBindings.findChildViewById<TextView>(root, R.id.btn_confirm)
            ?: throwMissing(root, R.id.btn_confirm)
        val nameInput = ViewBindings.findChildViewById<android.widget.EditText>(root, R.id.ed_name)
            ?: throwMissing(root, R.id.ed_name)
        // These two views are looked up only to verify that they exist; the binding below does not
        // keep them.
        ViewBindings.findChildViewById<android.widget.RelativeLayout>(root, R.id.layout_input)
            ?: throwMissing(root, R.id.layout_input)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_header)
            ?: throwMissing(root, R.id.tv_header)
        // The binding is assembled by hand from the verified views, so it shares the same
        // instances that the listeners below use.
        val renameBinding = RenameDialogBinding(root as FrameLayout, cancelButton, clearButton, saveButton, nameInput)

        dialog.setContentView(root)
        dialog.window?.let { window ->
            window.setLayout(-1, -2)
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        clearButton.setOnClickListener(GenericClickListener(1, activity, renameBinding))
        saveButton.setOnClickListener(
            RenameClickListener(renameBinding, activity, dialog, item, viewModel)
        )
        cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 3))
        dialog.show()
    }

    private fun throwMissing(root: View, resId: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(resId))
    }
}
