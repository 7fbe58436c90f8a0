/*
 * Receives activity results for the background screen, with the constructor type saying which
 * launcher it serves. Type 0 expects an ActivityResult from the album screen. On RESULT_OK it
 * points the adapter's first item at the image path in BackgroundActivity.backgroundState and
 * selects that item. Any other type expects a Boolean and opens the album only when it is true.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads2.AdConfig
import app.ads2.AdManager
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.AlbumActivity
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity

class BackgroundResultListener(
    private val activity: BackgroundActivity,
    private val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                result as ActivityResult
                if (AdConfig.extraAdEnabled8) {
                    // The native ad reloads on every return from the album, whether or not a photo
                    // was picked.
                    AdManager.loadNativeAdIntoLayout(
                        activity,
                        AdManager.interstitialAdIdLarge,
                        activity.binding.flNative,
                        R.layout.main_native_ad_small,
                        false
                    )
                }

                if (result.resultCode == RESULT_OK) {
                    // Item 0 is switched out of color mode to show the picked image and is redrawn
                    // before it is selected.
                    activity.backgroundAdapter?.apply {
                        this@apply.imageUrl = BackgroundActivity.backgroundState.path
                        this@apply.useColor = false
                        notifyItemChanged(0)
                    }
                    activity.backgroundAdapter?.updateSelection(0)
                    // The result is set now, so it is already in place if the screen is later
                    // closed by back instead of by continue.
                    activity.setResult(RESULT_OK)
                }
            }

            else -> {
                result as Boolean
                if (result) {
                    val intent = Intent(activity, AlbumActivity::class.java)
                    activity.resultLauncher.launch(intent)
                }
            }
        }
    }
}
