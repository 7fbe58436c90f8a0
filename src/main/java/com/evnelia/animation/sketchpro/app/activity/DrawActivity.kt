/*
 * Runs the frame-by-frame drawing screen. onCreate reads the guide extras, applies the shared
 * background settings to drawView, builds a PositionAdapter of frames and wires the toolbar
 * buttons to DrawToolbarClickListener instances. prepareHistoryAndRun copies the canvas strokes
 * into the selected adapter item, refills the shared frames list, and invokes the caller's action
 * only when there is something to export. A one-thread scheduler repeats a DrawActivityTask while
 * isTimerActive is set: onPause cancels it, later resumes restart it, and onDestroy shuts the
 * scheduler down. guideSettings, ratios and frames come from GifExporter, so other code reading
 * them sees the same objects.
 */
package com.evnelia.animation.sketchpro.app.activity

import app.adapters.PositionAdapter
import app.ads2.AdConfig
import ads.AdManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import app.databinding.DrawBinding
import callbacks.BackPressCallback
import callbacks.RatioLayoutTask
import com.bumptech.glide.Glide
import app.utils.ViewUtils
import app.model.BackgroundType
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.databinding.DialogInstructionBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.shawnlin.numberpicker.NumberPicker
import imaging.BitmapLoader
import listeners.PickerValueListener
import app.catalog.AnimationCatalog
import app.model.AnimationTemplate
import app.model.AnimationFrame
import app.ui.BrushSizeSeekListener
import app.ui.DialogDismissClickListener
import app.ui.DialogDismissListener
import app.ui.DrawActionFunction
import app.ui.DrawActivityTask
import app.ui.DrawHolder
import app.ui.DrawToolbarClickListener
import app.ui.HistoryItemUpdater
import app.ui.FullscreenActivity
import app.consent.GifExporter.composeFrame
import app.consent.GifExporter.settings as drawConfig
import app.consent.GifExporter.frames
import app.consent.GifExporter.ratios
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@SuppressLint("NotifyDataSetChanged")
class DrawActivity : FullscreenActivity() {

    /**
     * Built on first use by invoking a DrawActionFunction and casting the result; setContentView
     * in onCreate is that first use, so the views exist before any listener is attached.
     */
    val binding: DrawBinding by lazy { DrawActionFunction(this, 0)() as DrawBinding }
    lateinit var adapter: PositionAdapter
    var runnable: Runnable? = null
    var pendingIndex = initialIndex
    /**
     * True when the intent's KEY_POSITION_ANIM_GUIDE extra is anything but -1; it selects the
     * first-run flag, the adapter mode and how frames are collected for export.
     */
    var isGuideMode = false
    /**
     * Assigned in onCreate from AnimationCatalog using animGuideId and animGuidePosition; it must
     * be set before prepareHistoryAndRun, or a guide-mode onResume, reads it.
     */
    lateinit var animationGuide: AnimationTemplate
    var animGuideId = initialIndex
    var animGuidePosition = initialIndex
    val mainHandler = Handler(Looper.getMainLooper())

    var frameDelay = 100L
    /**
     * Shared background and ratio settings; type, path, resource, color, ratioIndex and showGuide
     * are read both at start-up and again at export time.
     */
    val guideSettings = drawConfig

    /**
     * Single worker thread for the repeating DrawActivityTask; it stays alive until onDestroy
     * shuts it down.
     */
    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Kept so onPause can cancel the current repetition.
     */
    var scheduledTask: ScheduledFuture<*>? = null
    /**
     * Set only in onCreate when both AdConfig flags hold; it gates the cancel in onPause and the
     * restart in onResume.
     */
    var isTimerActive = false
    /**
     * Stays false through the first onResume, which comes right after onCreate has already
     * scheduled the task, so that resume does not add a second repetition.
     */
    var skipFirstResume = false

    /**
     * Example: in free style with three frames where only the second has strokes, frames receives
     * that one item and x runs; with no stroked frame, a toast shows instead. It reads
     * drawView.width, so it only gives a real height after layout.
     */
    fun prepareHistoryAndRun(x: () -> Any) {
        // Background for composing; COLOR yields null, so composeFrame gets only
        // guideSettings.color.
        val bg = when (guideSettings.type) {
            BackgroundType.COLOR -> null

            BackgroundType.IMAGE -> {
                val rawBitmap = BitmapLoader.loadUriBitmap(this, Uri.parse(guideSettings.path))
                rawBitmap
            }

            BackgroundType.RESOURCE -> {
                val bitmap = BitmapLoader.loadResourceBitmap(this, guideSettings.resource ?: R.drawable.ic_error)
                bitmap
            }
        }

        // Ratio strings have the form "w:h"; with width 1080 and "16:9", height = 1080 / (16 / 9)
        // = 607 after truncation.
        val parts = ratios[guideSettings.ratioIndex]!!.split(":")
        val width = binding.drawView.width.toFloat()
        val height = (width / (parts[0].toFloat() / parts[1].toFloat())).toInt()


        val currentPos = adapter.selectedPosition
        val current = adapter.items[currentPos]

        val guideHistory = binding.drawView.paths
        // Composes the current canvas at the drawView width and the ratio height, adding this
        // position's template icon as an overlay only when showGuide is on.
        val newBitmap = composeFrame(
            guideHistory, binding.drawView.width, height,
            bg,
            guideSettings.color,
            if (guideSettings.showGuide)
                BitmapLoader.loadResourceBitmap(this, animationGuide.iconResIds[adapter.selectedPosition])
            else null
        )
        val guideHistory1 = binding.drawView.paths
        val guideHistoryUndo = binding.drawView.undonePaths

        current.bitmap = newBitmap
        // The item keeps its own lists and receives copies of the canvas path lists' elements, so
        // later edits to drawView's lists do not change the stored frame's lists.
        current.paintHistory.clear()
        current.paintHistory.addAll(guideHistory1)
        current.undoHistory.clear()
        current.undoHistory.addAll(guideHistoryUndo)
        // Redraws the frame strip so the selected thumbnail shows the new bitmap.
        adapter.notifyDataSetChanged()
        // With the template shown, every position becomes a frame, even an untouched one, so
        // export in this mode never stops for emptiness.
        if (isGuideMode && guideSettings.showGuide) {
            frames.clear()
            adapter.items.forEachIndexed { i, it ->
                if (it.paintHistory.isEmpty() && it.undoHistory.isEmpty()) {
                    frames.add(
                        AnimationFrame(
                            bitmap = composeFrame(
                                it.paintHistory,
                                binding.drawView.width,
                                height,
                                bg,
                                guideSettings.color,
                                BitmapLoader.loadResourceBitmap(this, animationGuide.iconResIds[i])
                            ),
                            paintHistory = it.paintHistory,
                            undoHistory = it.undoHistory
                        )
                    )
                } else {
                    // Frames with any history are exported as stored, using the bitmap already
                    // saved on the item.
                    frames.add(it)
                }
            }
            x.invoke()
        } else {
            // Free style, or guide mode with the template hidden: only frames with strokes count,
            // and undo history alone does not qualify a frame.
            frames.clear()
            var hasValidFrame = false

            // Duyệt qua các item trong adapter
            adapter.items.forEach {
                // Kiểm tra điều kiện yêu cầu: paintHistory của item phải có nội dung
                if (it.paintHistory.isNotEmpty()) {
                    frames.add(it)
                    hasValidFrame = true // Đánh dấu đã có ít nhất 1 thành phần đạt yêu cầu
                }
            }

            if (hasValidFrame) {
                x.invoke()
            } else {
                Toast.makeText(this, R.string.don_t_create_empty_video, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both flags set: a DrawActivityTask starts at once and repeats every adTimeoutMillis;
        // only the first flag set: one banner loads with backupAdId into flBanner.
        if (AdConfig.extraAdEnabled2) {
            if (AdConfig.extraAdEnabled3) {
                isTimerActive = true
                val adTimeout = AdManager.adTimeoutMillis
                scheduledTask = scheduler.scheduleWithFixedDelay(
                    DrawActivityTask(this, 1), 0, adTimeout, TimeUnit.MILLISECONDS
                )
            } else {
                AdManager.loadBannerAd(this, AdManager.backupAdId, binding.flBanner, binding.line)
            }
        }
        binding.btnBackground.apply {
            isClickable = false
            isSelected = true
            isClickable = true
        }

        binding.drawView.setOnFirstDrawListener(DrawHolder(this))

        binding.btnOpacity.imageTintList = ColorStateList.valueOf(Color.parseColor("#A4A4A4"))
        binding.btnOpacity.isEnabled = false

        // The position extra alone decides the mode; a missing extra gives -1 and so free style.
        isGuideMode = intent.getIntExtra("KEY_POSITION_ANIM_GUIDE", -1) != -1
        // Guide and free style keep separate first-run flags in my_prefs, and each defaults to
        // true, so the help dialog shows on a mode's first visit.
        val isFirstTime =
            isGuideMode && getSharedPreferences(
                "my_prefs",
                MODE_PRIVATE
            ).getBoolean("FIRST_DRAW_GUIDE", true) || !isGuideMode && getSharedPreferences(
                "my_prefs", MODE_PRIVATE
            ).getBoolean("FIRST_DRAW_FREESTYLE", true)

        if (isFirstTime) {
            val dialog = Dialog(this)
            val binding = DialogInstructionBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)

            dialog.window?.apply {
                setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                ViewUtils.hideSystemBars(this)
                // -1 and -2 are match-parent width and wrap-content height.
                setLayout(-1, -2)
            }

            if (isGuideMode) {
                Glide.with(this).load(R.raw.gif_instruction_use).into(binding.img)
            } else {
                Glide.with(this).load(R.raw.gif_instruction_free).into(binding.img)
            }


            binding.btnOK.setOnClickListener(DialogDismissClickListener(dialog, 1))

            dialog.show()

            // Attached after show; it still takes effect because dismissal can only happen later.
            dialog.setOnDismissListener(DialogDismissListener(this, 0))
        }

        animGuideId = intent.getIntExtra("KEY_ANIM_GUIDE", -1)
        // Unlike the mode check, a missing position here falls back to initialIndex, 0.
        animGuidePosition = intent.getIntExtra("KEY_POSITION_ANIM_GUIDE", initialIndex)
        animationGuide =
            AnimationCatalog.getCategories(animGuideId)[animGuidePosition]
        // Applies the same background choice that prepareHistoryAndRun later draws into each
        // exported frame.
        when (guideSettings.type) {
            BackgroundType.COLOR -> binding.drawView.setPaintBackgroundColor(
                guideSettings.color
            )

            BackgroundType.IMAGE -> {
                binding.drawView.setBackgroundBitmap(
                    BitmapLoader.loadUriBitmap(this, Uri.parse(guideSettings.path))
                )
            }

            BackgroundType.RESOURCE -> {
                val bitmap = BitmapLoader.loadResourceBitmap(this, guideSettings.resource ?: R.drawable.ic_error)
                binding.drawView.setBackgroundBitmap(bitmap)
            }
        }

        val ratio = ratios[guideSettings.ratioIndex]!!.split(":")

        // Runs RatioLayoutTask with the ratio parts 200 ms later rather than at once.
        Handler().postDelayed(RatioLayoutTask(24, this, ratio), 200)

        adapter = PositionAdapter(this, isGuideMode, HistoryItemUpdater(this, ratio))
            .apply {
                if (isGuideMode) {
                    setModel(animationGuide)
                    // The first template icon is shown on the canvas as an overlay from the start.
                    binding.drawView.setOverlayBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            animationGuide.iconResIds[0]
                        )
                    )
                    // Guide mode shows the template's icon count; free style starts at one frame.
                    binding.tvFrameCount.text = "${animationGuide.iconResIds.size} ${getString(R.string.pos)}"
                    binding.drawView.setUseTemplate(guideSettings.showGuide)
                } else {
                    binding.tvFrameCount.text = "1 ${getString(R.string.pos)}"
                }
            }

        binding.rvFrames.adapter = adapter
        runnable = DrawActivityTask(this, 0)

        // Speed choices for the picker; value 1 selects "10" at start.
        val numberPicker = arrayOf("5", "10", "20", "30", "40", "50")
        binding.nbSpeed.apply {
            minValue = initialIndex
            maxValue = numberPicker.size - 1
            displayedValues = numberPicker
            value = 1
            setOnValueChangedListener(PickerValueListener(2, this@DrawActivity, numberPicker))
        }

        binding.btnSave.setOnClickListener(DrawToolbarClickListener(this, 8))
        binding.btnNext.setOnClickListener(DrawToolbarClickListener(this, 9))
        binding.btnPrevious.setOnClickListener(DrawToolbarClickListener(this, 10))
        binding.btnHand.setOnClickListener(DrawToolbarClickListener(this, 11))
        binding.btnSymmetry.setOnClickListener(DrawToolbarClickListener(this, 12))
        binding.btnBrush.apply {
            isActivated = true
            setOnClickListener(DrawToolbarClickListener(this@DrawActivity, 13))
        }
        binding.btnEraser.setOnClickListener(DrawToolbarClickListener(this, 14))
        binding.btnUndo.setOnClickListener(DrawToolbarClickListener(this, 0))
        binding.btnRedo.setOnClickListener(DrawToolbarClickListener(this, 1))
        binding.tvBrushSize.apply {
            setWidth(40)
            setHeight(40)
        }
        binding.seekBarBrush.setOnSeekBarChangeListener(BrushSizeSeekListener(this))
        binding.btnAddImage.setOnClickListener(DrawToolbarClickListener(this, 2))
        binding.btnOpacity.setOnClickListener(DrawToolbarClickListener(this, 3))
        binding.btnBackground.setOnClickListener(DrawToolbarClickListener(this, 4))
        binding.btnAutoFill.setOnClickListener(DrawToolbarClickListener(this, 5))
        binding.btnPause.setOnClickListener(DrawToolbarClickListener(this, 6))
        binding.btnClear.setOnClickListener(DrawToolbarClickListener(this, 7))
        onBackPressedDispatcher.addCallback(/* owner = */ this,
            /* onBackPressedCallback = */ BackPressCallback(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears mainHandler and stops the scheduler thread.
        mainHandler.removeCallbacksAndMessages(null)
        scheduler.shutdown()
    }

    override fun onPause() {
        super.onPause()
        if (isTimerActive) {
            // cancel(false) lets a run already in progress finish and stops the later ones.
            scheduledTask?.cancel(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sử dụng key của thuộc tính FirebaseAnalytics.Param.SCREEN_NAME
        bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to if (isGuideMode) "MainActivity/${getText(animationGuide.titleRes)}" else "MainActivity/FreeStyle",
            FirebaseAnalytics.Param.SCREEN_CLASS to if (isGuideMode) "MainActivity/${getText(animationGuide.titleRes)}" else "MainActivity/FreeStyle",
        ).also {
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, it)
        }

        // Later resumes reschedule with half the timeout as the first delay; for example, 30000 ms
        // gives a first run after 15000 ms, then one every 30000 ms.
        if (skipFirstResume && isTimerActive) {
            val adTimeout = AdManager.adTimeoutMillis
            scheduledTask = scheduler.scheduleWithFixedDelay(
                DrawActivityTask(this, 1), adTimeout / 2, adTimeout, TimeUnit.MILLISECONDS
            )
        } else {
            skipFirstResume = true
        }
    }

    companion object {
        const val initialIndex = 0

        // Steps the picker by one through its non-public changeValueByOne method
        @JvmStatic
        fun setPickerValueByOne(picker: NumberPicker, increment: Boolean) {
            // Each failure is only printed, so the picker value stays unchanged when the method is
            // missing or the call fails.
            try {
                val declaredMethod = picker.javaClass.getDeclaredMethod(
                    "changeValueByOne",
                    Boolean::class.javaPrimitiveType
                )
                declaredMethod.isAccessible = true
                declaredMethod.invoke(picker, increment)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }
}
