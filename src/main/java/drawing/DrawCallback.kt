package drawing

/**
 * Marker for the listener a draw view holds for its first stroke. It declares no methods; the
 * drawing screen (DrawHolder) registers one so the view knows its screen.
 */
interface DrawCallback
