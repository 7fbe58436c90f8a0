/*
 * Handles taps on the photo picker screen. A listener built with type 0 closes the activity. Any
 * other type opens the crop screen for the photo the adapter has selected. The photo's URI goes in
 * as a string extra, and the crop activity is started through the activity's own launcher, so its
 * result comes back there.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.ads2.AdConfig
import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.activity.AllPhotoActivity
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity

class AllPhotoClickListener(
    private val activity: AllPhotoActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            else -> {
                // With no photos the tap does nothing, so the indexing below never runs against an
                // empty list.
                if (activity.photos.isNotEmpty()) {
                    // A missing adapter falls back to position 0, the first photo.
                    val selectedPosition = activity.photoAdapter?.selectedPosition ?: 0
                    val uri = activity.photos[selectedPosition].uri
                    if (AdConfig.extraAdEnabled10) {
                        AdManager.preloadInterstitialAd(activity, AdManager.splashAdId)
                    }
                    val intent = Intent(activity, CropImageActivity::class.java)
                        .putExtra("IMAGE_URI", uri.toString())
                    activity.launcher.launch(intent)
                }
            }
        }
    }
}
