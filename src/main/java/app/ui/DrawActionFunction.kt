/*
 * Bundles several drawing-screen actions into one function object whose mode selects the work. The
 * actions are inflating the layout into a binding, clearing the canvas, opening the progress,
 * preview or home screen, and handing progress navigation to the activity. Mode 0 returns the
 * binding and every other mode returns Unit, so callers must cast the result. Mode 3 wraps a mode
 * 2 instance and gives it to the activity, so the progress screen opens only when the activity
 * runs it. Any mode outside 0 to 4 falls through to the home action.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrawBinding
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity
import com.evnelia.animation.sketchpro.app.activity.ProgressActivity
import com.evnelia.animation.sketchpro.app.viewcustom.DrawView
import com.shawnlin.numberpicker.NumberPicker
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

class DrawActionFunction(
    private val activity: DrawActivity,
    private val mode: Int
) : () -> Any {

    /**
     * The mode is fixed at construction, so an instance performs the same action on every call.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> { // binding
                // Inflated without a parent and without attaching, so the root view is returned as
                // it is and must be a ConstraintLayout for the cast below.
                val view = activity.layoutInflater.inflate(R.layout.activity_draw, null, false)

                // Looks up a required child view and fails with its resource name when it is missing
                fun <T : View> requireView(id: Int): T {
                    val child = ViewBindings.findChildViewById<T>(view, id)
                    // A missing id throws at bind time, with the full resource name in the
                    // message, instead of failing later on first use.
                    return child ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )
                }

                // Arguments are positional and must follow the binding constructor's order.
                // layout_canvas is only checked for presence and is not passed on.
                DrawBinding(
                    view as ConstraintLayout,
                    requireView<AppCompatImageView>(R.id.iv_back),
                    requireView<AppCompatImageView>(R.id.btn_add_frame),
                    requireView<AppCompatImageView>(R.id.btn_clear),
                    requireView<LinearLayoutCompat>(R.id.ln_create),
                    requireView<AppCompatImageView>(R.id.btn_continue),
                    requireView<AppCompatImageView>(R.id.btn_brush),
                    requireView<AppCompatImageView>(R.id.btn_color_pen),
                    requireView<AppCompatImageView>(R.id.btn_eraser),
                    requireView<AppCompatImageView>(R.id.btn_frame_prev),
                    requireView<AppCompatImageView>(R.id.btn_play),
                    requireView<AppCompatImageView>(R.id.btn_redo),
                    requireView<AppCompatImageView>(R.id.btn_speed_down),
                    requireView<ImageView>(R.id.btn_speed_up),
                    requireView<AppCompatImageView>(R.id.btn_setting),
                    requireView<AppCompatImageView>(R.id.btn_undo),
                    requireView<DrawView>(R.id.draw_view),
                    requireView<FrameLayout>(R.id.fl_banner),
                    requireView<TextView>(R.id.tv_brush_size),
                    requireView<CardView>(R.id.btn_pause),
                    requireView<AppCompatImageView>(R.id.iv_preview),
                    requireView<View>(R.id.line).also { requireView<ConstraintLayout>(R.id.layout_canvas) },
                    requireView<LinearLayout>(R.id.ln_header),
                    requireView<LinearLayoutCompat>(R.id.layout_toolbar),
                    requireView<LinearLayout>(R.id.ln_speed),
                    requireView<LinearLayout>(R.id.ln_tools),
                    requireView<NumberPicker>(R.id.number_picker_speed),
                    requireView<RecyclerView>(R.id.rv_frames),
                    requireView<SeekBar>(R.id.seek_bar_brush),
                    requireView<TextView>(R.id.tv_frame_count)
                )
            }
            1 -> { // clearCanvas
                val drawView = activity.binding.drawView
                // Only the path list is emptied. The invalidate call is needed to redraw, and
                // without it the old strokes stay on screen until something else redraws the view.
                drawView.paths.clear()
                drawView.invalidate()
                Unit
            }
            2 -> { // goToProgress
                val intent = Intent(activity, ProgressActivity::class.java)
                intent.putExtra("KEY_IS_GUIDE", activity.isGuideMode)
                // Guide extras are added only when both guide mode and the guide display setting
                // are on. In every other case the intent carries just the guide flag.
                if (activity.isGuideMode && activity.guideSettings.showGuide) {
                    intent.putExtra("KEY_ANIM_GUIDE", activity.animGuideId)
                    intent.putExtra("KEY_POSITION_ANIM_GUIDE", activity.animGuidePosition)
                }
                activity.startActivity(intent)
                Unit
            }
            3 -> {
                // The mode 2 action is passed as a callback instead of being run here, which
                // leaves the activity to decide when the navigation happens.
                activity.prepareHistoryAndRun(DrawActionFunction(activity, 2))
                Unit
            }
            4 -> { // goToPreview
                val intent = Intent(activity, PreviewCreateActivity::class.java)
                intent.putExtra("KEY_IS_GUIDE", activity.isGuideMode)
                if (activity.isGuideMode && activity.guideSettings.showGuide) {
                    intent.putExtra("KEY_ANIM_GUIDE", activity.animGuideId)
                    intent.putExtra("KEY_POSITION_ANIM_GUIDE", activity.animGuidePosition)
                }
                activity.startActivity(intent)
                Unit
            }
            else -> { // goToHome
                // finishAffinity closes this activity and those below it in the same task, so
                // pressing back from home does not return to drawing.
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finishAffinity()
                Unit
            }
        }
    }
}
