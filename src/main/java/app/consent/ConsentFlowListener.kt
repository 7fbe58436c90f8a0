/*
 * Continues the consent flow once consent information has been refreshed, choosing by mode between
 * the initial consent form and the privacy options form; every end point reports to the
 * ConsentCompleteListener.
 */
package app.consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class  ConsentFlowListener(private val owner: ConsentManager, private val listener: ConsentCompleteListener, private val mode: Int) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        when (mode) {
            0 -> {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    owner.activity,
                    ConsentDismissListener(listener, 0)
                )
            }
            else -> {
                // Any mode other than 0 loads the form with a mode-2 instance of this class as the
                // success callback, so a successful load leads to onConsentFormLoadSuccess and the
                // privacy options form.
                UserMessagingPlatform.loadConsentForm(
                    owner.activity,
                    ConsentFlowListener(owner, listener, 2),
                    ConsentFailureListener(listener, 2)
                )
            }

        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        UserMessagingPlatform.showPrivacyOptionsForm(owner.activity, ConsentDismissListener(listener, 1))
    }

}
