/*
 * Plays a preview of the frames in GifExporter.frames and lets the user pick a playback delay from
 * a snapping list. onCreate reads the guide extras and starts an AutoScroller with the chosen
 * delay and the frame count. It then fills a ColorAdapter with the delay values, sizes the preview
 * box to the chosen aspect ratio and scrolls the list toward the current choice. onPause drops all
 * pending messages of the scroller's handler, and onResume calls resume on it again.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import backpress.BackPressCallback
import app.adapters.ColorAdapter
import app.consent.GifExporter
import app.databinding.PreviewCreateBinding
import app.ui.FullscreenActivity
import app.ui.PreviewCreateAction
import app.ui.PreviewCreateClickListener
import app.ui.PreviewScrollListener
import app.ui.bindings.ColorPickerListener
import com.evnelia.animation.sketchpro.app.util.AutoScroller

class PreviewCreateActivity : FullscreenActivity() {
    val binding: PreviewCreateBinding by lazy { PreviewCreateAction(this, 0).invoke() as PreviewCreateBinding }
    private val state = GifExporter.settings
    private val animations = GifExporter.frames
    val items = ArrayList<Any>()
    lateinit var adapter: ColorAdapter
    var autoScroller: AutoScroller? = null
    var isGuide = false
    var animGuide: Int = 0
    var positionAnimGuide : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Guide extras are read only when the intent asks for the guide and the shared settings
        // have it turned on; otherwise animGuide and positionAnimGuide keep 0.
        isGuide = intent.getBooleanExtra("KEY_IS_GUIDE",true)
        if(isGuide && GifExporter.settings.showGuide){
            animGuide = intent.getIntExtra("KEY_ANIM_GUIDE",-1)
            positionAnimGuide = intent.getIntExtra("KEY_POSITION_ANIM_GUIDE",0)
        }

        autoScroller = AutoScroller(2)
        autoScroller?.apply {
            val initialIndex = state.delayIndex
            // An out-of-range delayIndex falls back to the first delay; for example, index 7 with
            // five delays starts at delays[0].
            val safeDelayIndex =
                if (initialIndex in GifExporter.delays.indices) initialIndex else 0
            start(
                GifExporter.delays[safeDelayIndex],
                animations.size,
                ColorPickerListener(this@PreviewCreateActivity, 5)
            )
        }

        adapter = ColorAdapter(this)
        val delays = GifExporter.delays
        items.addAll(delays)
        adapter.replaceColors(items)

        val callback = BackPressCallback(this, 4)
        onBackPressedDispatcher.addCallback(this, callback)

        val layoutPreview = binding.layoutPreview
        val ratioString = GifExporter.ratios[state.ratioIndex]
        // A ratio string such as "16:9" gives w = 16, h = 9 and ratio ≈ 1.78. Being wider than
        // tall, a 900 px width then yields height 506. For "9:16" the height is kept and the width
        // becomes height × 0.5625.
        val parts = ratioString.split(":")
        val w = parts[0].toFloat()
        val h = parts[1].toFloat()

        layoutPreview.layoutParams.let { params: ViewGroup.LayoutParams ->
            val ratio = w / h
            if (w > h) params.height =
                (params.width / ratio).toInt()
            else params.width = (params.height * ratio).toInt()
            layoutPreview.layoutParams = params
        }

        binding.btnBack.setOnClickListener(PreviewCreateClickListener(this,0))

        val snapHelper = LinearSnapHelper()
        val recyclerView = binding.rvDelays
        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.adapter = adapter
        // Jumps to the middle position first, then smooth-scrolls a short way back; with 6 delays
        // and delayIndex 2, next = 1073741823 − 6 − 2 = 1073741815.
        recyclerView.scrollToPosition(Int.MAX_VALUE / 2)

        val currentDelay = state.delayIndex
        val targetIndex = currentDelay
        val next = Int.MAX_VALUE / 2 - items.size - (4 - targetIndex)
        recyclerView.smoothScrollToPosition(next)

        recyclerView.addOnScrollListener(PreviewScrollListener(this, snapHelper))

        binding.btnNext.setOnClickListener(PreviewCreateClickListener(this,1))

    }

    override fun onPause() {
        super.onPause()
        // Removes every pending callback and message of the scroller's handler, and onResume
        // restarts it with resume.
        autoScroller?.handler?.removeCallbacksAndMessages(null)
    }
    override fun onResume() {
        super.onResume()
        autoScroller?.resume()
    }

    /** The settings chosen before drawing; the next step stores a copy with the chosen speed. */
    fun getSetting() = state

    companion object {
        const val defaultValue = 0
    }
}
