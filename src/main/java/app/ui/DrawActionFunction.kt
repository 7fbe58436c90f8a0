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

/**
 * Mode 0 returns the inflated binding; every other mode performs an action and returns Unit.
 */
class DrawActionFunction(
    private val activity: DrawActivity,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> { // binding
                // A null parent means the root's layout params are not applied until the view is
                // attached.
                val view = activity.layoutInflater.inflate(2131558434, null, false)

                // Looks up a required child view and fails with its resource name when it is missing
                fun <T : View> requireView(id: Int): T {
                    // Because of erasure, a view of the wrong class throws ClassCastException at
                    // the call below, not inside this function.
                    @Suppress("UNCHECKED_CAST")
                    val child = com.bumptech.glide.d_2.c(id, view) as T?
                    return child ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )
                }

                // The ids are positional and must follow the order of DrawBinding's constructor
                // parameters.
                DrawBinding(
                    view as ConstraintLayout,
                    requireView<AppCompatImageView>(2131362021),
                    requireView<AppCompatImageView>(2131362022),
                    requireView<AppCompatImageView>(2131362024),
                    requireView<LinearLayoutCompat>(2131362025),
                    requireView<AppCompatImageView>(2131362026),
                    requireView<AppCompatImageView>(2131362029),
                    requireView<AppCompatImageView>(2131362033),
                    requireView<AppCompatImageView>(2131362036),
                    requireView<AppCompatImageView>(2131362038),
                    requireView<AppCompatImageView>(2131362039),
                    requireView<AppCompatImageView>(2131362040),
                    requireView<AppCompatImageView>(2131362044),
                    requireView<ImageView>(2131362045),
                    requireView<AppCompatImageView>(2131362047),
                    requireView<AppCompatImageView>(2131362052),
                    requireView<DrawView>(2131362150),
                    requireView<FrameLayout>(2131362192),
                    requireView<TextView>(2131362262),
                    requireView<CardView>(2131362263),
                    requireView<AppCompatImageView>(2131362290),
                    requireView<View>(2131362336).also { requireView<ConstraintLayout>(2131362345) },
                    requireView<LinearLayout>(2131362347),
                    requireView<LinearLayoutCompat>(2131362348),
                    requireView<LinearLayout>(2131362349),
                    requireView<LinearLayout>(2131362350),
                    requireView<NumberPicker>(2131362613),
                    requireView<RecyclerView>(2131362681),
                    requireView<SeekBar>(2131362715),
                    requireView<TextView>(2131362857)
                )
            }
            1 -> { // clearCanvas
                val drawView = activity.binding.drawView
                drawView.paths.clear()
                // Without invalidate the cleared strokes would stay on screen until the next
                // redraw.
                drawView.invalidate()
                Unit
            }
            2 -> { // goToProgress
                val intent = Intent(activity, ProgressActivity::class.java)
                intent.putExtra("KEY_IS_GUIDE", activity.isGuideMode)
                // The anim-guide extras are sent only for an anim guide in guide mode, so the
                // receiving screen gets them only then.
                if (activity.isGuideMode && activity.guideSettings.showGuide) {
                    intent.putExtra("KEY_ANIM_GUIDE", activity.animGuideId)
                    intent.putExtra("KEY_POSITION_ANIM_GUIDE", activity.animGuidePosition)
                }
                activity.startActivity(intent)
                Unit
            }
            3 -> {
                // Opening the progress screen is the follow-up action passed to
                // prepareHistoryAndRun.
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
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                // finishAffinity also closes the activities below this one in the task, so Back
                // does not return to drawing.
                activity.finishAffinity()
                Unit
            }
        }
    }
}
