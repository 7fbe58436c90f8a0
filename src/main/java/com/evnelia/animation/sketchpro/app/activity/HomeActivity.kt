/*
 * Runs the home screen: a view pager holding TemplatesFragment and HomeFragment, with swiping
 * turned off and two custom tabs. onCreate also sets up the banner, writes KEY_OPEN as false once
 * readOpenFlag returns true, and requests image permission when ViewUtils reports it missing.
 * Banner timing follows the same pattern as the drawing screen: a one-thread scheduler runs
 * HomeBannerRunnable while isTimerActive is set, onPause cancels it, later resumes restart it, and
 * onDestroy shuts the scheduler down.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.FragmentTabAdapter
import app.ads2.AdConfig
import ads.AdManager
import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import databinding.HomeBinding
import app.utils.ViewUtils
import com.evnelia.animation.sketchpro.app.R
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.home.HomeFragment
import app.home.TemplatesFragment
import pager.PageChangeCallback
import results.ResultCallback
import app.ui.FullscreenActivity
import app.ui.HomeBannerRunnable
import app.ui.HomeClickListener
import app.ui.HomeTabListener
import app.ui.HomeViewFactory
import app.consent.GifExporter.readOpenFlag
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class HomeActivity : FullscreenActivity() {

    var scheduledTask: ScheduledFuture<*>? = null
    var isTimerActive = false
    var skipFirstResume = false
    val binding: HomeBinding by lazy { HomeViewFactory(this, 0).invoke() as HomeBinding }
    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the activity result API requires.
     */
    val permissionLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(14))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // rewardAdEnabled plus openAdEnabled starts a repeating banner task at once;
        // rewardAdEnabled alone loads a single banner with rewardAdId.
        if (AdConfig.rewardAdEnabled) {
            if (AdConfig.openAdEnabled) {
                isTimerActive = true
                val adTimeout = AdManager.adTimeoutMillis
                val bannerTask = HomeBannerRunnable(this, 0)
                scheduledTask = scheduler.scheduleWithFixedDelay(
                    bannerTask, 0L, adTimeout, TimeUnit.MILLISECONDS
                )
            } else {
                AdManager.loadBannerAd(this, AdManager.rewardAdId, binding.flBanner, binding.line)
            }
        }

        if (readOpenFlag(this))
            getSharedPreferences("my_prefs", MODE_PRIVATE).edit {
                putBoolean("KEY_OPEN", false)
            }

        if (! ViewUtils.hasImagePermission(this)) {
            // Android 13 and later request READ_MEDIA_IMAGES; older versions request
            // WRITE_EXTERNAL_STORAGE.
            registerForActivityResult(RequestPermission(), ResultCallback(15)).launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        binding.tvTitle.isSelected = true
        binding.btnSetting.setOnClickListener(HomeClickListener(this, 0))

        val adapter = FragmentTabAdapter(
            arrayListOf<Fragment>(
                TemplatesFragment(),
                HomeFragment()
            ), supportFragmentManager, lifecycle
        )
        binding.viewPager.apply {
            this.adapter = adapter
            // With swiping off, pages change only through code such as HomeTabListener, and
            // PageChangeCallback reacts to those changes.
            isUserInputEnabled = false
        }

        binding.btnBack.setOnClickListener(HomeClickListener(this, 1))

        // Tabs are added in fragment order: the folder tab for the first page, then the
        // create-animation tab.
        binding.tabLayout.apply {
            newTab().apply {
                customView = ViewUtils.tabView(this@HomeActivity, R.drawable.ic_foder, R.string.my_animation_fill)
                addTab(this)
            }
            newTab().apply {
                customView = ViewUtils.tabView(this@HomeActivity, R.drawable.ic_create_animation, R.string.create_animation_fill)
                addTab(this)
            }
            addOnTabSelectedListener(HomeTabListener(binding, this@HomeActivity))
        }

        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback(binding, 2))
    }

    override fun onPause() {
        super.onPause()
        if (isTimerActive) {
            // cancel(false) lets a running banner task finish and stops further runs.
            scheduledTask?.cancel(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scheduler.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate's own scheduling and only sets the flag; later ones
        // restart the task with half the timeout as the first delay.
        if (skipFirstResume && isTimerActive) {
            val adTimeout = AdManager.adTimeoutMillis
            val bannerTask = HomeBannerRunnable(this, 0)
            scheduledTask = scheduler.scheduleWithFixedDelay(
                bannerTask, adTimeout / 2, adTimeout, TimeUnit.MILLISECONDS
            )
        } else {
            skipFirstResume = true
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
