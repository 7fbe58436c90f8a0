/*
 * load suspends its caller while templateLoadCoroutine runs on the IO dispatcher for the given
 * activity and page index.
 */
package app.ui

import com.evnelia.animation.sketchpro.app.activity.TemplateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplatePageLoader(
    private val activity: TemplateActivity,
    private val pageIndex: Int
) {
    suspend fun load() = withContext(Dispatchers.IO) { templateLoadCoroutine(activity, pageIndex) }
}
