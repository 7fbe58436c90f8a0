/*
 * Handles the share screen's buttons. Every click first logs an analytics event named for its
 * action. Then, when filePath is set, the click does one of three things: shares the GIF to a
 * fixed app package, opens the system chooser with a content URI from the screen, or saves the
 * file to the gallery in a background coroutine and shows a snackbar afterwards. The actual
 * sharing and saving are delegated to ShareAnimationActivity and ShareGifToGalleryTask.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.ShareAnimationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Action selects the button. 0 to 2 share to a fixed app package, 3 opens the system chooser, and
 * any other value saves to the gallery.
 */
class ShareTargetClickListener(private val activity: ShareAnimationActivity, private val filePath: String?, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Actions 0 to 2 differ only in the event name and the package passed to shareToPackage. A
        // negative or out-of-range action falls through to the gallery save.
        when (action) {
            0 -> {
                Analytics.logEvent(activity, "click_share_fb")
                // A null filePath still logs the click but shares nothing. The same holds for
                // every branch below.
                filePath?.let { path ->
                    activity.shareToPackage(path, "com.facebook.katana")
                }
            }
            1 -> {
                Analytics.logEvent(activity, "click_share_instagram")
                filePath?.let { path ->
                    activity.shareToPackage(path, "com.instagram.android")
                }
            }
            2 -> {
                Analytics.logEvent(activity, "click_share_tik_tok")
                filePath?.let { path ->
                    activity.shareToPackage(path, "com.zhiliaoapp.musically")
                }
            }
            3 -> {
                Analytics.logEvent(activity, "click_share_more")
                filePath?.let { path ->
                    val uri = activity.getShareUri(path)
                    // Without a share URI the chooser is never opened, and the user gets no
                    // message.
                    if (uri != null) {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            // The MIME type is fixed to GIF, matching the exported file this
                            // screen shares.
                            type = "image/gif"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // The receiving app can read the content URI only through this read
                            // grant.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // createChooser always shows the picker, titled with the share string,
                        // instead of going straight to a remembered default app.
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
                    }
                }
            }
            else -> {
                Analytics.logEvent(activity, "click_save_to_gallery")
                filePath?.let { path ->
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // The task object is cast to a suspend block on this scope and started as
                        // a child async, so an exception it throws is rethrown at await and ends
                        // this coroutine.
                        val saveJob = async(block = ShareGifToGalleryTask(activity, path, null) as suspend CoroutineScope.() -> Unit)
                        // The snackbar appears only after the save task has finished.
                        saveJob.await()
                        // The snackbar has to be shown on the main thread, hence runOnUiThread
                        // from this IO coroutine; it is anchored on the clicked view.
                        activity.runOnUiThread { activity.showSnackBar(view) }
                    }
                }
            }
        }
    }
}
