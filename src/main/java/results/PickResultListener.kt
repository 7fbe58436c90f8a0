/*
 * Relays a successful pick up the chain of screens: the child's result data becomes this screen's
 * own result, and then this screen finishes.
 */
package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the screens the album (kind 5) and all-photos (kind 6) screens start: a picture
 * chosen and cropped further on (RESULT_OK) is passed up, and this screen closes too, so the
 * result reaches the background screen.
 */
class PickResultListener(
    private val activity: Activity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed child result does nothing, so the user stays on this screen and
        // can choose again.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.data)
            activity.finish()
        }
    }
}
