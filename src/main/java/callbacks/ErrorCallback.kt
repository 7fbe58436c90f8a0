/*
 * Logs a warning tagged by ad type: kind 0 gets the interstitial tag and every other kind gets the
 * native one.
 */
package callbacks

import android.util.Log

/** Reports a failed or skipped preload (kind 0 interstitial, 1 native); preloads gate nothing, so it only logs. */
class ErrorCallback(val kind: Int) {
    fun onFailure(message: String) {
        Log.w(if (kind == 0) "Load INTERSTITIAL AD" else "Load NATIVE AD", "preload skipped: $message")
    }
}
