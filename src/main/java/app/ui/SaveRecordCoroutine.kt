/*
 * Inserts a creation record stamped with the current time. It holds the intent's project name, or
 * the shared settings name when that extra is absent, plus GifExporter's result link and the guide
 * flag.
 */
package app.ui

import app.consent.GifExporter
import entity.CreationItem
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity

// Coroutine body for saving a finished animation to records.
suspend fun saveRecord(activity: ProgressActivity) {
    val name = activity.intent.getStringExtra("KEY_PROJECT_NAME") ?: GifExporter.settings.name
    val link = GifExporter.result
    val isGuide = activity.isGuide
    val record = CreationItem(0L, System.currentTimeMillis(), name, link, isGuide)
    activity.viewModel.repository.database.creationDao().insert(record)
}
