/*
 * Routes every toolbar click on the drawing screen through one listener, using the action code
 * given at construction. The actions open a color picker, clear the drawing, undo or redo strokes
 * on the DrawView, switch between brush and eraser, step the speed picker, move between frames,
 * start or stop the preview, create the animation, or leave the screen. Undo and redo only move
 * entries between the view's paths and undonePaths lists and then redraw. Many branches log an
 * analytics event before acting.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ColorAdapter
import app.ads2.AdConfig
import app.ads2.AdManager
import app.analytics.Analytics
import app.ui.bindings.ColorPickerListener
import app.consent.GifExporter
import app.model.AnimationFrame
import app.ui.bindings.ColorPickerBinding
import app.utils.ConfirmDialog
import app.utils.ViewUtils
import com.evnelia.animation.sketchpro.app.R
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.viewcustom.DrawView
import app.ui.ColorPickerInitLambda

/**
 * The action code is fixed for the life of the listener. Any code that no branch matches falls
 * into the eraser branch.
 */
class DrawToolbarClickListener(private val activity: DrawActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The picker starts at the first entry of GifExporter.colors. Confirming hands the
            // picked color to a ColorPickerListener built with mode 4, and only then dismisses the
            // dialog.
            1 -> {
                Analytics.logEvent(activity, "click_change_color_draw")
                val listener = ColorPickerListener(activity, 4)
                val dialog = Dialog(activity)
                val binding = ColorPickerBinding.inflate(LayoutInflater.from(activity))
                dialog.setContentView(binding.root)
                // The transparent background, hidden system bars and full-width, content-height
                // layout are all set on the window before show() is called.
                dialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    ViewUtils.hideSystemBars(this)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                binding.colorPicker.setInitialColor(GifExporter.colors[0])
                binding.recyclerView.adapter = ColorAdapter(ColorPickerInitLambda(binding, 1))
                binding.closeButton.setOnClickListener { dialog.dismiss() }
                binding.confirmButton.setOnClickListener {
                    // Because of also, the dialog is dismissed only after the listener call
                    // returns, whatever that call yields.
                    listener.invoke(binding.colorPicker.color).also {
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }
            0 -> {
                Analytics.logEvent(activity, "click_clear_draw")
                activity.apply {
                    // ConfirmDialog receives the delete and cancel strings, a null third argument
                    // and DrawActionFunction mode 1. The clearing itself is left to that function.
                    ConfirmDialog.show(this, this.getString(R.string.delete), null, this.getString(R.string.cancel), DrawActionFunction(this, 1))
                }
            }
            11 -> {
                Analytics.logEvent(activity, "click_undo_draw")
                val drawView: DrawView = activity.binding.drawView
                // Undo moves the newest path to the end of undonePaths, so redo brings back the
                // most recent undo first. For example, three paths with none undone become two
                // paths and one undone. With an empty list nothing happens.
                if (drawView.paths.size > 0) {
                    drawView.undonePaths.add(drawView.paths[drawView.paths.size - 1])
                    drawView.paths.removeAt(drawView.paths.size - 1)
                    drawView.invalidate()
                }
            }
            12 -> {
                Analytics.logEvent(activity, "click_redo_draw")
                val drawView: DrawView = activity.binding.drawView
                // Redo mirrors undo. It pops the last undone path back onto paths, and the size
                // check makes it a no-op when there is nothing to redo.
                if (drawView.undonePaths.size > 0) {
                    drawView.paths.add(drawView.undonePaths[drawView.undonePaths.size - 1])
                    drawView.undonePaths.removeAt(drawView.undonePaths.size - 1)
                    drawView.invalidate()
                }
            }
            13 -> {
                Analytics.logEvent(activity, "click_brush_draw")
                // The brush and eraser buttons are always set to opposite activated states. This
                // branch leaves eraser mode, and the else branch does the reverse.
                activity.binding.btnBrush.isActivated = true
                activity.binding.btnEraser.isActivated = false
                activity.binding.drawView.setEraserMode(false)
            }
            // Codes 8 and 9 differ only in the boolean passed to setPickerValueByOne.
            8 -> DrawActivity.setPickerValueByOne(activity.binding.nbSpeed, true)
            9 -> DrawActivity.setPickerValueByOne(activity.binding.nbSpeed, false)
            5 -> {
                Analytics.logEvent(activity, "click_play_draw")
                // The preview is started through prepareHistoryAndRun, with a PreviewPlayback
                // given as the work to run.
                activity.prepareHistoryAndRun(PreviewPlayback(activity))
            }
            // Codes 2 and 3 call navigate with true and with false respectively.
            2 -> activity.adapter.navigate(true)
            3 -> activity.adapter.navigate(false)
            4 -> {
                Analytics.logEvent(activity, "click_create_animation")
                val createAction = DrawActionFunction(activity, 3)
                // DrawActionFunction mode 3 becomes the ad callback when the flag is on. Otherwise
                // it is invoked directly.
                if (AdConfig.extraAdEnabled7) {
                    AdManager.showInterstitialAd(activity, AdManager.collapsibleAdId, createAction)
                } else {
                    createAction.invoke()
                }
            }
            7 -> {
                // Although the event is named as a settings click, the only effect is finishing
                // the activity.
                Analytics.logEvent(activity, "click_setting_draw")
                activity.finish()
            }
            6 -> {
                // Code 6 restores the editing layout. The header, frame list, create bar, pen
                // width and draw view become visible, while the speed bar, preview image and pause
                // button are hidden. beginDelayedTransition animates these visibility changes.
                activity.binding.apply {
                    TransitionManager.beginDelayedTransition(root, null)
                    lnHeader.visibility = View.VISIBLE
                    rvFrames.visibility = View.VISIBLE
                    lnCreate.visibility = View.VISIBLE
                    lnSpeed.visibility = View.INVISIBLE
                    lnPenwidth.visibility = View.VISIBLE
                    ivPreview.visibility = View.INVISIBLE
                    drawView.visibility = View.VISIBLE
                    btnPause.visibility = View.INVISIBLE
                    // The selected item must be an AnimationFrame, or the cast throws.
                    drawView.setHistory(activity.adapter.let { it.items[it.selectedPosition] as AnimationFrame })
                    (activity.mainHandler::removeCallbacksAndMessages)(null)
                }
            }
            // Going through the dispatcher lets any registered back callbacks handle the press.
            10 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                Analytics.logEvent(activity, "click_eraser_draw")
                activity.binding.btnBrush.isActivated = false
                activity.binding.btnEraser.isActivated = true
                activity.binding.drawView.setEraserMode(true)
            }
        }
    }
}
