/*
 * Receives the Mobile Ads SDK initialization-complete notification and ignores the
 * InitializationStatus it is passed.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(it: InitializationStatus) {}
}
