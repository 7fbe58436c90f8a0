package app.ui

import com.evnelia.animation.sketchpro.app.animation.db.CreationDaoCallable
import app.animation.db.MyCreationsViewModel
import com.evnelia.animation.sketchpro.app.databinding.RenameDialogBinding
import com.evnelia.animation.sketchpro.app.model.CreationItem

internal suspend fun renameCoroutine(
    item: CreationItem,
    binding: RenameDialogBinding,
    viewModel: MyCreationsViewModel
) {
    // The in-memory item takes the new name before the database write, so it keeps that name even
    // if the write fails.
    item.projectName = binding.nameInput.text.toString()
    val dao = viewModel.repository.database.creationDao()
    s0.c_2.b(dao.database as s0.z_2, CreationDaoCallable(dao, item, 2))
}
