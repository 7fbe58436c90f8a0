/*
 * A single callback that both consent flows call once they end, passing the form error if there is
 * one.
 */
package app.consent

import com.google.android.ump.FormError

/** End of a consent request: [error] is null when consent was gathered (or not needed). */
interface ConsentCompleteListener {
    fun onConsentGatheringComplete(error: FormError?)
}
