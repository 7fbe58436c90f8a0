/*
 * Reports a failed consent-info update or a failed form load to the ConsentCompleteListener by
 * passing the FormError on; mode does not change which call is made.
 */
package app.consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFailureListener(private val listener: ConsentCompleteListener, private val mode: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentInfoUpdateFailure(e: FormError) {
        when (mode) {
            0 -> {
                listener.onConsentGatheringComplete(e)
            }

            else -> {

                listener.onConsentGatheringComplete(e)
            }
        }
    }

    /**
     * Form-load failures ignore mode and go straight to the same completion callback.
     */
    override fun onConsentFormLoadFailure(e: FormError) {
        listener.onConsentGatheringComplete(e)

    }

}
