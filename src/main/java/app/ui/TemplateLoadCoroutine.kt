package app.ui

import app.model.AdSelection
import com.evnelia.animation.sketchpro.app.activity.TemplateActivity

suspend fun templateLoadCoroutine(activity: TemplateActivity, templateId: Int) {
    val repository = activity.repository
    // With no repository, the selection is not recorded.
    if (repository != null) {
        val dao = repository.dataSource.database.templateDao()
        dao.insert(AdSelection(0, templateId, 0L))
    }
}
