/*
 * Records in the "my_prefs" preferences whether a consent form could be loaded:
 * KEY_ENABLE_SHOW_CONSENT becomes true after a successful load and false after a failed one.
 */
package app.consent

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentLoadListener(private val owner: ConsentManager) : ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(e: FormError) {
        owner.activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_ENABLE_SHOW_CONSENT", false)
            .apply()
    }

    override fun onConsentInfoUpdateSuccess() {
        // A fresh instance serves as both the success and the failure callback, so the load result
        // ends in one of the two preference writes in this class.
        UserMessagingPlatform.loadConsentForm(owner.activity, ConsentLoadListener(owner), ConsentLoadListener(owner))

    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        owner.activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_ENABLE_SHOW_CONSENT", true)
            .apply()
    }
}
