/*
 * Passes the dismissal of a consent form, with its error or null, to the ConsentCompleteListener;
 * both values of mode lead to the same call.
 */
package app.consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissListener(private val listener: ConsentCompleteListener, private val mode: Int) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        when (mode) {
            0 -> {
                listener.onConsentGatheringComplete(error)
            }
            else -> {
                listener.onConsentGatheringComplete(error)
            }
        }
    }

}
