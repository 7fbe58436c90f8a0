package app.ads2

import config.ConfigComponent
import config.RemoteConfig
import registry.ComponentRegistry

/**
 * Remote-config ad flags and unit ids read by [AdManager]; flags start enabled and ids start empty.
 */
object AdConfig {

    // ── Remote Config instance ────────────────────────────────────────────────
    @JvmField
    val remoteConfig: RemoteConfig = ComponentRegistry.getInstance().get(ConfigComponent::class.java).getDefault()

    /**
     * Every flag starts true and every id starts empty until remote-config values are written.
     * AdManager reads the ids once at its own initialization, so writes must happen before
     * AdManager is first accessed.
     */
    var bannerAdEnabled: Boolean = true
    var bannerAdIdValue: String = ""

    @JvmField
    var collapsibleAdEnabled: Boolean = true
    var collapsibleAdIdValue: String = ""

    @JvmField
    var nativeAdEnabled: Boolean = true
    var nativeAdIdValue: String = ""

    @JvmField
    var interstitialAdEnabled: Boolean = true
    var interstitialAdIdValue: String = ""

    @JvmField
    var splashAdEnabled: Boolean = true
    var splashAdIdValue: String = ""

    var rewardAdEnabled: Boolean = true

    var openAdEnabled: Boolean = true
    var openAdIdValue: String = ""

    var fallbackAdIdValue: String = ""

    var backupAdEnabled: Boolean = true
    var extraAdEnabled: Boolean = true
    var extraAdIdValue: String = ""
    var extraAdEnabled2: Boolean = true
    var extraAdEnabled3: Boolean = true
    var extraAdIdValue2: String = ""
    var extraAdEnabled4: Boolean = true
    var extraAdEnabled5: Boolean = true
    var extraAdIdValue3: String = ""
    var extraAdEnabled6: Boolean = true
    var extraAdIdValue4: String = ""
    var extraAdEnabled7: Boolean = true
    var extraAdIdValue5: String = ""
    var extraAdEnabled8: Boolean = true
    var extraAdIdValue6: String = ""
    var extraAdEnabled9: Boolean = true
    var extraAdIdValue7: String = ""
    var extraAdEnabled10: Boolean = true
    var extraAdIdValue8: String = ""
    var extraAdIdValue9: String = ""
    var extraAdEnabled11: Boolean = true
    var extraAdIdValue10: String = ""
}
