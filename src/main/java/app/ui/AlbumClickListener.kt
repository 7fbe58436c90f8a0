/*
 * Handles taps on the album screen, with the action code fixed at construction choosing the
 * behaviour. Code 0 closes the activity, and code 1 opens the photo picker for all albums. Any
 * other code sends the selected image to cropping, and both launches go through the activity's
 * pickMultipleLauncher.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.ads2.AdConfig
import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.AlbumActivity
import com.evnelia.animation.sketchpro.app.activity.AllPhotoActivity
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity

class AlbumClickListener(
    private val activity: AlbumActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = this.action
        val activity = this.activity
        when (action) {
            0 -> activity.finish()
            1 -> {
                val albumIntent = Intent(activity, AllPhotoActivity::class.java)
                albumIntent.putExtra("ALBUM", "ALL_ALBUM")
                activity.pickMultipleLauncher.launch(albumIntent)
            }
            else -> {
                val selected = activity.getSelectedItems()
                if (selected.isNotEmpty()) {
                    // The thumbnail adapter's selected position indexes the selected items,
                    // falling back to the first item when there is no adapter, so that position
                    // must lie within the selected list.
                    val uri = selected[
                        activity.thumbnailAdapter?.selectedPosition ?: 0,
                    ].uri

                    if (AdConfig.extraAdEnabled10) {
                        AdManager.preloadInterstitialAd(activity, AdManager.splashAdId)
                    }

                    val cropIntent = Intent(activity, CropImageActivity::class.java)
                    cropIntent.putExtra("IMAGE_URI", uri.toString())
                    activity.pickMultipleLauncher.launch(cropIntent)
                }
            }
        }
    }
}
