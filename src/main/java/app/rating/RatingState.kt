/*
 * Starts hidden, with rating 0 and no feedback until the dialog writes them.
 */
package app.rating

/** What the rating dialog did: whether it is showing, and the stars last sent (to the store or as feedback). */
class RatingState {
    var isShowing: Boolean = false
    var lastRating: Float = 0f
    var feedback: String? = null
}
