/*
 * Handles each tick of the loading screen's frame player by setting the template's image at that
 * index into the screen's image view.
 */
package app.callbacks

import app.model.AnimationTemplate
import com.evnelia.animation.sketchpro.app.activity.LoadingActivity
import databinding.LoadingBinding

/** Kind 4: each tick of the loading screen's frame player shows frame [index] of the template in its image. */
class ItemCallback(private val kind: Int, private val activity: LoadingActivity, private val category: AnimationTemplate) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // The binding is read and cast to LoadingBinding on every tick.
        val binding = activity.binding.value as LoadingBinding
        // index must be within imageIds; an out-of-range tick throws.
        binding.img.setImageResource(category.imageIds[index])
    }
}
