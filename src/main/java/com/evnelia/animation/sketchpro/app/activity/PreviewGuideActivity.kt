/*
 * Previews one guide animation chosen by two intent extras. onCreate sets up either repeating
 * GuideRunnable scheduling or a banner ad, and finishes early when an extra is missing. Otherwise
 * it starts an AutoScroller, fills the title, image count and previews, and wires the back, mode
 * and continue buttons. The guide flag sits in state, exposed through getSetting and setSetting. A
 * one-thread scheduler repeats GuideRunnable; onPause cancels it, onResume reschedules it and
 * onDestroy shuts the executor down.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.os.Bundle
import app.ui.NavigationClickListener
import com.evnelia.animation.sketchpro.app.R
import app.ads2.AdConfig
import app.ads2.AdManager
import app.adapters.PositionAdapter
import app.consent.GifExporter
import databinding.PreviewGuideBinding
import app.model.AnimationTemplate
import app.model.BackgroundConfig
import app.ui.FullscreenActivity
import app.ui.GuideBitmapSetter
import app.ui.GuideContinueClickListener
import app.ui.GuideModeClickListener
import app.ui.GuideRunnable
import app.ui.bindings.ColorPickerListener
import app.ui.bindings.MultiSupplier
import com.evnelia.animation.sketchpro.app.util.AutoScroller
import guide.GuideAnimations
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class PreviewGuideActivity : FullscreenActivity() {

    private var adapter: PositionAdapter? = null
    val binding: PreviewGuideBinding by lazy { MultiSupplier(this,
        14).invoke() as PreviewGuideBinding }
    private var state = GifExporter.settings
    private var autoScroller: AutoScroller? = null
    var currentItem : AnimationTemplate? = null
    /**
     * One worker thread; with scheduleWithFixedDelay each run begins only after the previous one
     * has ended plus the delay.
     */
    private val scheduler = Executors.newScheduledThreadPool(1)
    private var scheduledTask: ScheduledFuture<*>? = null
    /**
     * True only when GuideRunnable scheduling is in use, which tells onPause and onResume to
     * manage scheduledTask.
     */
    private var isBannerLoaded = false
    /**
     * False until the first onResume, which follows onCreate, so the task scheduled in onCreate is
     * not scheduled a second time then.
     */
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if(AdConfig.backupAdEnabled) {
            if (AdConfig.extraAdEnabled) {
                isBannerLoaded = true
                // First run starts at once with no initial delay, then repeats adTimeoutMillis
                // after each run finishes.
                scheduledTask = scheduler.scheduleWithFixedDelay(
                    GuideRunnable(
                        this@PreviewGuideActivity, 0
                    ),
                    0, AdManager.adTimeoutMillis, TimeUnit.MILLISECONDS
                )
            } else {

                AdManager.loadBannerAd(
                    activity = this,
                    idBannerAd = AdManager.openAdId,
                    container = binding.flBanner,
                    fallbackView = binding.line
                )
            }
        }

        val animGuide = intent.getIntExtra("KEY_ANIM_GUIDE",-1)
        val positionAnimGuide = intent.getIntExtra("KEY_POSITION_ANIM_GUIDE",-1)
        // Both extras default to -1 when absent; the screen closes, and return keeps the rest of
        // onCreate from reading currentItem.
        if(animGuide ==-1 || positionAnimGuide ==-1 ) {
            finish()
            return
        }

        // positionAnimGuide must be a valid index into the list for animGuide, or the list access
        // throws.
        currentItem = GuideAnimations.getAnimations(animGuide)[positionAnimGuide]

        autoScroller = AutoScroller(2)
        autoScroller?.apply {
            start(
                currentItem?.startIndex ?: 5,
                currentItem?.imageIds?.size ?:0,
                ColorPickerListener(this@PreviewGuideActivity, 6)
            )
        }

        currentItem?.let {
            binding.tvTitle.text = getText(it.titleRes)
            binding.ivPreview.setImageResource(it.imageIds[0])
            binding.tvImageCount.text = it.imageIds.size.toString() + " " + getString(R.string.images)

            binding.ivWithGuide.setImageResource(it.imageIds[0])
            binding.ivWithoutGuide.setImageResource(it.imageIds[0])
            binding.tvDescription.isSelected = false

            // Exactly one of the two mode buttons is activated, mirroring state.showGuide.
            if (state.showGuide) {
                binding.btnWithGuide.isActivated = true
                binding.btnWithoutGuide.isActivated = false
            } else {
                binding.btnWithGuide.isActivated = false
                binding.btnWithoutGuide.isActivated = true
            }

            binding.layoutPreview.setBackgroundResource(R.drawable.bg_all_reduceradi_15)

            adapter = PositionAdapter(this, true, GuideBitmapSetter(binding,this,it))
            binding.rvFrames.adapter = adapter
            adapter?.setModel(it)

            //ON CLICK
            binding.btnBack.setOnClickListener( NavigationClickListener(this , 3) )
            binding.btnWithGuide.setOnClickListener(GuideModeClickListener(this, binding , 0))

            binding.btnWithoutGuide.setOnClickListener(GuideModeClickListener(this, binding , 1))
            binding.btnContinue.setOnClickListener(GuideContinueClickListener(this, animGuide, positionAnimGuide))

        }
    }


    /** The settings being chosen on this screen (the guide flag); stored on continue. */
    fun getSetting() = state

    fun setSetting(setting: BackgroundConfig) {
        state = setting
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onPause() {
        super.onPause()
        autoScroller?.handler?.removeCallbacksAndMessages(null)
        if (isBannerLoaded) {
            // cancel(false) lets a run already in progress finish rather than interrupting its
            // thread.
            scheduledTask?.cancel(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scheduler.shutdown()
    }

    override fun onResume() {
        super.onResume()
        autoScroller?.resume()

        // On a later resume, with adTimeoutMillis 30000 for example, the first run comes after
        // 15000 ms and then 30000 ms after each run ends.
        if (resumed && isBannerLoaded) {
                scheduledTask =scheduler.scheduleWithFixedDelay(
                    GuideRunnable(
                        this@PreviewGuideActivity, 0
                    ),
                    (AdManager.adTimeoutMillis / 2),
                    AdManager.adTimeoutMillis,
                    TimeUnit.MILLISECONDS
                )
        } else {
            resumed = true
        }
    }
}
