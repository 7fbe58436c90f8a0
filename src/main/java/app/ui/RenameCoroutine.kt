/*
 * Writes the entered text into the item in place, untrimmed and read after the dialog was
 * dismissed. It then saves the item through AnimationSaveTask inside a Room transaction on the
 * creation DAO's database.
 */
package app.ui

import app.animation.db.AnimationSaveTask
import app.animation.db.MyCreationsViewModel
import com.evnelia.animation.sketchpro.app.databinding.RenameDialogBinding
import entity.CreationItem

internal suspend fun renameCoroutine(
    item: CreationItem,
    binding: RenameDialogBinding,
    viewModel: MyCreationsViewModel
) {
    item.name = binding.nameInput.text.toString()
    val dao = viewModel.repository.database.creationDao()
    androidx.room.CoroutinesRoom.execute(dao.database, true, AnimationSaveTask(dao, item, 2))
}
