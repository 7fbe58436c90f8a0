/*
 * Context and state are fixed at construction. Package name, title and icon are set afterwards and
 * stay empty or 0 until then.
 */
package app.rating

import android.content.Context

/**
 * One "rate this app" request: the screen it is shown on, the app's store package, the dialog title and icon, and
 * [callback], the state the dialog's listeners keep up to date.
 */
class RatingRequest(val context: Context, val callback: RatingState) {
    var packageName: String = ""
    var title: String = ""
    var iconResId: Int = 0
}
