/*
 * Gives the home screen's activity-result registrations a callback that ignores every result,
 * whatever kind it was created with.
 */
package results

import androidx.activity.result.ActivityResultCallback

/**
 * The home screen's result callbacks: kind 14 receives the result of the screens it starts (settings, new drawing),
 * kind 15 the answer to the image permission request. Home takes no action on either: the screens save their own
 * state and the gallery asks again when it needs the permission.
 */
class ResultCallback<O>(private val kind: Int) : ActivityResultCallback<O> {

    /**
     * Intentionally empty.
     */
    override fun onActivityResult(result: O) {}
}
