/*
 * Lets the user set frame rate and aspect ratio before creating an animation, optionally from a
 * guide template named by two intent extras. onCreate builds a copy of the shared settings holding
 * the template's start value looked up among the delays and the 1:1 ratio. It shows both values
 * and wires the rows and buttons to listeners. showAnimationDialog binds a picker dialog by hand,
 * previews the template with an AutoScroller and fills a snapping list with ratios or delays. On
 * confirm it hands the choice to the given SettingSelectLambda.
 */
package com.evnelia.animation.sketchpro.app.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import backpress.BackPressCallback
import callback.ActivityResultHandler
import androidx.viewbinding.ViewBindings
import app.utils.ViewUtils
import com.evnelia.animation.sketchpro.app.R
import app.ads2.AdConfig
import app.ads2.AdManager
import app.adapters.ColorAdapter
import app.consent.GifExporter
import app.ui.bindings.RatingDialogBinding
import databinding.SettingAnimationBinding
import app.model.AnimationTemplate
import app.ui.ExportOption
import com.evnelia.animation.sketchpro.app.ui.AnimationDialogListener
import app.ui.DialogDismissClickListener
import app.ui.FullscreenActivity
import app.ui.PagerScrollListener
import app.ui.RatingDialogListener
import app.ui.SettingAnimationActionListener
import app.ui.SettingAnimationClickListener
import app.ui.SettingSelectLambda
import app.ui.SettingCancelListener
import app.ui.bindings.MultiSupplier
import com.evnelia.animation.sketchpro.app.util.AutoScroller
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import guide.GuideAnimations

class SettingAnimationActivity : FullscreenActivity() {

    private val binding: SettingAnimationBinding by lazy { MultiSupplier(
        this, 17
    ).invoke() as SettingAnimationBinding }
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult be
     * called before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult(),
        ActivityResultHandler(this , 7))
    /**
     * Starts as GifExporter.settings and is replaced in onCreate by a copy, so
     * GifExporter.settings still refers to the object it held before.
     */
    var state = GifExporter.settings
    var autoScroller: AutoScroller? = null
    var currentItem: AnimationTemplate? = null
    var animGuide : Int = 0
    var positionAnimGuide: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        if(AdConfig.extraAdEnabled6 ) AdManager.loadNativeAdIntoLayout(this, AdManager.nativeAdIdLarge, binding.flNative, R.layout.native_ad_list_layout_with_ratio, true)

        animGuide = intent.getIntExtra("KEY_ANIM_GUIDE",-1)
        positionAnimGuide = intent.getIntExtra("KEY_POSITION_ANIM_GUIDE",-1)
        // currentItem stays null unless both extras are present; an index outside the list throws.
        if(positionAnimGuide !=-1 && animGuide !=-1) currentItem = GuideAnimations.getAnimations(animGuide)[positionAnimGuide]


        // indexOf stores the position of the value, not the value itself; if 5 is the third delay,
        // delayIndex becomes 2, and indexOf gives -1 when the value is absent.
        val initialDelayIndex = GifExporter.delays.indexOf(currentItem?.startIndex ?: 5)
        val initialRatioIndex = GifExporter.ratios.indexOf("1:1")
        state = state.copy(
            delayIndex = initialDelayIndex,
            ratioIndex = initialRatioIndex
        )


        onBackPressedDispatcher.addCallback(this@SettingAnimationActivity, BackPressCallback(this, 5))

        binding.tvTitle.isSelected = true
        binding.tvSubtitle.isSelected= true

        val delays = GifExporter.delays
        val ratios = GifExporter.ratios
        // Both text views read list entries at the indices just stored in state.
        binding.tvFrameRate.text = "${delays[state.delayIndex]} ${getString(R.string.frame_s)}"
        binding.tvRatio.text = ratios[state.ratioIndex]

        val savedPrice = getString(R.string.save)
        // The save string is inserted into the description template, and then that same substring
        // is coloured orange.
        val text = ViewUtils.highlight(getString(R.string.your_video_will_be_created).format(savedPrice), savedPrice , ContextCompat.getColor(this , R.color.orange))

        binding.tvDescription.text = text

        binding.btnBack.setOnClickListener(SettingAnimationClickListener(this,0))
        binding.layoutFrameRate.setOnClickListener(SettingAnimationActionListener(0, this,binding))
        binding.layoutRatio.setOnClickListener(SettingAnimationActionListener(1,this,binding))

        binding.btnCreate.setOnClickListener(SettingAnimationClickListener(this,1))
        binding.btnPreview.setOnClickListener(SettingAnimationActionListener(2,this,binding))



    }

    /**
     * Shows a picker dialog for ratio or frame rate with an animated preview of currentAnim.
     * position is the index of the current choice, and the confirm button hands callback and the
     * adapter to RatingDialogListener.
     */
    fun showAnimationDialog(
        activity: SettingAnimationActivity,
        currentAnim: AnimationTemplate,
        x: ExportOption,
        position: Int, callback: SettingSelectLambda
    ) {
        val dialog = Dialog(activity)
        val view = layoutInflater.inflate(R.layout.dialog_select_option, null, false)
        // Binds the dialog views by hand; the id of the first missing view is reported
        var missingId = R.id.btn_close
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_close)
        if (ivClose != null) {
            missingId = R.id.btn_confirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btn_confirm)
            if (tvConfirm != null) {
                missingId = R.id.iv_preview
                val ivPreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_preview)
                if (ivPreview != null) {
                    missingId = R.id.rv_options
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_options)
                    if (recyclerView != null) {
                        missingId = R.id.tv_dialog_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dialog_title)
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // FrameLayout.
                            val root = view as FrameLayout
                            val dialogBinding = RatingDialogBinding(root, ivClose, tvConfirm, ivPreview, recyclerView, tvTitle)
                            dialog.setContentView(root)
                            val window = dialog.window
                            // A transparent window background lets the layout's own background
                            // show, and the window fills the width while wrapping its height.
                            window?.apply {
                                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                                ViewUtils.hideSystemBars(this)
                                setLayout(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }

                            val items = arrayListOf<Any>()
                            // Only the ratio choice sets a title here; for delays tvTitle keeps
                            // the text from the layout.
                            if (x == ExportOption.RATIO) {
                                tvTitle.text = activity.getString(R.string.aspect_ratio)
                                items.addAll(GifExporter.ratios)
                            } else {
                                items.addAll(GifExporter.delays)
                            }

                            val scroller: AutoScroller? = AutoScroller(2)
                            scroller?.start(currentAnim.startIndex, currentAnim.imageIds.size, AnimationDialogListener(5, dialogBinding,currentAnim))
                            scroller?.resume()

                            // Stored in the autoScroller field so other objects can reach the
                            // dialog's scroller.
                            autoScroller = scroller
                            val colorAdapter = ColorAdapter(activity)
                            recyclerView.adapter = colorAdapter
                            colorAdapter.replaceColors(items)

                            val snapHelper = LinearSnapHelper()
                            snapHelper .attachToRecyclerView(recyclerView)
                            recyclerView.scrollToPosition(Int.MAX_VALUE / 2)

                            // Offset from the middle by the item count plus 5 − position; with 4
                            // ratios and position 1, next = 1073741823 − 4 − 4 = 1073741815.
                            val next = Int.MAX_VALUE / 2 - items.size - (5 - position)
                            recyclerView.smoothScrollToPosition(next)

                            // PagerScrollListener receives the snap helper, adapter, option kind,
                            // item list, this activity and the dialog binding.
                            recyclerView.addOnScrollListener(
                                PagerScrollListener(
                                    snapHelper,colorAdapter,x,items,this,dialogBinding))

                            ivClose.setOnClickListener(DialogDismissClickListener(dialog , 5))

                            // Confirm hands callback, the adapter holding the list and the dialog
                            // to RatingDialogListener. Close uses DialogDismissClickListener, and
                            // a cancel goes to SettingCancelListener.
                            tvConfirm.setOnClickListener(RatingDialogListener(callback , colorAdapter ,dialog,0))

                            dialog.setOnCancelListener(SettingCancelListener(this))

                            dialog.show()
                            // return skips the throw below, which is reached only when one of the
                            // lookups returned null.
                            return
                        }
                    }
                }
            }
        }
        // Each check sets missingId before its lookup, so getResourceName gives the full name of
        // the view whose lookup came back null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val defaultValue = 0
    }
}
