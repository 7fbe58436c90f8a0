/*
 * Settings screen whose buttons each hand off to SettingClickListener or SettingClickListener2
 * with a code. applyConsent records the ad consent choice and may start AppStateManager. onCreate
 * also prepares a non-cancelable progress dialog, reachable through progressDialog, and hides the
 * consent button when the stored preference says so.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import app.ads2.AdManager
import app.ads.AppStateManager
import app.ads2.AdConfig
import app.consent.GifExporter
import databinding.SettingBinding
import app.ui.FullscreenActivity
import app.ui.SettingClickListener
import app.ui.SettingClickListener2
import app.ui.bindings.MultiSupplier
import java.util.concurrent.atomic.AtomicBoolean

class SettingActivity : FullscreenActivity() {
    private val binding: SettingBinding by lazy { MultiSupplier(
        this,
        16
    ).invoke() as SettingBinding }
    private val isBusy = AtomicBoolean(false)
    lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = ProgressDialog(this).apply {
            setMessage("Loading...")
            setCancelable(false)
        }

        val animationList = GifExporter.frames

        val sharedPref = getSharedPreferences("my_prefs", MODE_PRIVATE)
        // A missing key counts as true, so the consent button shows unless false was stored under
        // KEY_ENABLE_SHOW_CONSENT in my_prefs.
        val showConsent = sharedPref.getBoolean("KEY_ENABLE_SHOW_CONSENT", true)
        if (!showConsent) binding.btnConsent.visibility = View.GONE
        binding.btnBack.setOnClickListener(SettingClickListener(this, 0))
        binding.btnLanguage.setOnClickListener(SettingClickListener(this, 1))
        binding.btnRate.setOnClickListener(SettingClickListener(this, 3))
        binding.btnShare.setOnClickListener(SettingClickListener(this, 2))
        binding.btnFeedback.setOnClickListener(SettingClickListener(this, 4))
        binding.btnPolicy.setOnClickListener(SettingClickListener2(0))
        binding.btnTerms.setOnClickListener(SettingClickListener2(1))
        binding.btnMoreApps.setOnClickListener(SettingClickListener2(2))
        binding.btnConsent.setOnClickListener(SettingClickListener(this, 5))
    }

    companion object {
        const val defaultValue = 0
    }


    /**
     * Consent is passed to AdManager first. Then, when extraAdEnabled11 is on and
     * AdManager.appName is not blank, AppStateManager is initialised with the application and that
     * name and given a 12000 ms timeout.
     */
    fun applyConsent(x: Boolean) {
        AdManager.setConsent(this, x)
        if (AdConfig.extraAdEnabled11) {
            val appName = AdManager.appName
            if (appName.isNotBlank()) {
                val appStateManager = AppStateManager.getInstance()
                appStateManager.init(this.application, appName)
                appStateManager.timeoutMillis = 12000
            }
        }
    }

}
