/*
 * Stores an ad selection record for the chosen template through the activity's repository, and
 * does nothing when the repository is null.
 */
package app.ui

import entity.AdSelection
import com.evnelia.animation.sketchpro.app.activity.TemplateActivity

suspend fun templateLoadCoroutine(activity: TemplateActivity, templateId: Int) {
    val repository = activity.repository
    if (repository != null) {
        val dao = repository
        dao.insert(AdSelection(activity.templateList, templateId, 0L))
    }
}
