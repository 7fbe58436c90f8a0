/*
 * Lets the user pick an app language from an IconTextAdapter list and applies it when Done is
 * pressed. applyLanguage saves the chosen position under LANGUAGE_POS and sets the app locale only
 * when it differs from the stored one. It then opens HomeActivity if the screen was reached from
 * loading, and finishes in either case. On the loading path the back button is hidden and the
 * native ad is shown rather than loaded.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.IconTextAdapter
import app.ads2.AdConfig
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.core.view.isInvisible
import app.databinding.ActivityLanguageBinding as LanguageBinding
import com.evnelia.animation.sketchpro.app.R
import app.ui.FullscreenActivity
import app.ui.LanguageClickListener
import app.ui.LanguageViewFactory
import app.consent.GifExporter.languages
import app.consent.GifExporter.readLanguagePos
import java.util.Locale

class LanguageActivity : FullscreenActivity() {

    var isFromLoading = false
    lateinit var adapter: IconTextAdapter
    val binding: LanguageBinding by lazy { LanguageViewFactory(this, 0)() as LanguageBinding }

    /**
     * Example: stored 0 and selected 3 saves 3 and sets the locale to languages[3].code; a
     * selection equal to the stored one changes nothing.
     */
    fun applyLanguage() {
        if (readLanguagePos(this) != adapter.selectedPosition) {
            getSharedPreferences("my_prefs",
                MODE_PRIVATE).edit {
                putInt("LANGUAGE_POS", adapter.selectedPosition)
            }
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(Locale.forLanguageTag(
                languages[adapter.selectedPosition].code)))
        }
        if (isFromLoading) {
            startActivity(Intent(
                /* packageContext = */ this,
                /* cls = */ HomeActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvTitle.isSelected = true

        // LOADING_ACTIVITY marks the start-up path, which must continue to HomeActivity after the
        // choice.
        isFromLoading = intent.getBooleanExtra("LOADING_ACTIVITY", false)
        // Only when interstitialAdEnabled: the loading path calls showNativeAd, and any other path
        // calls loadNativeAdIntoLayout with a trailing true.
        if (AdConfig.interstitialAdEnabled) if (isFromLoading) {
            AdManager.showNativeAd(
                this,
                AdManager.interstitialAdIdSmall,
                binding.flNative,
                R.layout.ad_native_small
            )
        } else {
            AdManager.loadNativeAdIntoLayout(
                this,
                AdManager.interstitialAdIdSmall,
                binding.flNative,
                R.layout.ad_native_small,
                true
            )
        }

        adapter = IconTextAdapter(this)
        binding.rvLanguage.adapter = adapter
        if (isFromLoading) {
            // isInvisible hides the back button but keeps its layout space, so the header does not
            // shift.
            binding.btnBack.isInvisible = true
        }

        binding.btnBack.setOnClickListener(LanguageClickListener(this, 0))
        binding.btnDone.setOnClickListener(LanguageClickListener(this, 1))
    }

    companion object {
        const val initialIndex = 0
    }

}
