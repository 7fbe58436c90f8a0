/*
 * Completes the GIF export on the progress screen. Kind 15 reads the exported file's link from
 * GifExporter.result; on failure it shows a toast and closes the screen. On success it launches a
 * coroutine on the screen's lifecycle scope that stores the animation record on the IO dispatcher.
 * Back on the main thread, that coroutine opens the share screen with the link and the project
 * name, then closes the progress screen. Any other kind throws.
 */
package app.ui

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.consent.GifExporter
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's multi-kind UI-thread step, chosen by [kind].
 * Kind 15 (ProgressActivity, after the GIF export): stores the record of the new animation, then
 * opens the share screen on the GIF with its project name and closes the progress screen.
 */
class ExportResultRunnable(val activity: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val progress = activity as ProgressActivity
                val link = GifExporter.result
                // An empty result and the literal "error" both count as a failed export.
                if (link.isEmpty() || link == "error") {
                    // The export failed: nothing to store or share.
                    Toast.makeText(progress, progress.getString(R.string.export_failed), Toast.LENGTH_SHORT).show()
                    progress.finish()
                    return
                }
                // The coroutine is tied to lifecycleScope, so it is cancelled if the progress
                // screen is destroyed before the save ends, and the share screen then never opens.
                progress.lifecycleScope.launch {
                    // withContext suspends until saveRecord returns, so the share screen opens
                    // only after the record is stored.
                    withContext(Dispatchers.IO) { saveRecord(progress) }
                    // The project name passed in the intent takes precedence; the export settings'
                    // name is used only when that extra is absent.
                    val name = progress.intent.getStringExtra("KEY_PROJECT_NAME") ?: GifExporter.settings.name
                    progress.startActivity(
                        Intent(progress, ShareAnimationActivity::class.java)
                            .putExtra("LINK", link)
                            .putExtra("KEY_PROJECT_NAME", name)
                    )
                    progress.finish()
                }
            }
            else -> throw IllegalArgumentException("ExportResultRunnable: no job of kind $kind")
        }
    }
}
