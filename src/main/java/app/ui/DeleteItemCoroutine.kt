/*
 * Deletes the item through the view model and dismisses the dialog only after deleteProject
 * returns.
 */
package app.ui

import android.app.Dialog
import app.animation.db.MyCreationsViewModel
import entity.CreationItem

internal suspend fun deleteItemCoroutine(
    viewModel: MyCreationsViewModel,
    item: CreationItem,
    dialog: Dialog
) {
    viewModel.deleteProject(item)
    dialog.dismiss()
}
