/*
 * Handles the end of an image crop: a cropped result is shared through a ShareTask, and a missing
 * result shows a failure toast.
 */
package app.ui

import com.canhub.cropper.CropImageView
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.CropImageActivity
import app.ads2.AdConfig
import app.ads2.AdManager
import app.tasks.ShareTask

class CropResultListener(private val activity: CropImageActivity) :
        CropImageView.OnCropImageCompleteListener {

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val uri = result.uriContent
        if (uri != null) {
            val task =
                    ShareTask(1, uri, activity)
            // The ShareTask is passed to the ad manager as its callback so that sharing follows
            // the interstitial. With the flag off, sharing runs at once.
            if (AdConfig.extraAdEnabled10) {
                AdManager.showInterstitialAd(
                        activity,
                        AdManager.splashAdId,
                        task
                )
            } else {
                task.invoke()
            }
        } else {
            val message = activity.getString(R.string.failed_to_crop_image)
            activity.showToast(message)
        }
    }
}
