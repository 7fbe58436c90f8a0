/*
 * Holds the Activity that the consent listeners run against and the UMP consent information
 * obtained for it.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(val activity: Activity) {
    @JvmField
    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)
}
