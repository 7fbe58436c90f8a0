/*
 * Acts as a two-argument function whose second argument is ignored, decoding a fresh bitmap on
 * each call.
 */
package app.ui

import android.graphics.BitmapFactory
import databinding.PreviewGuideBinding
import app.model.AnimationTemplate
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity
import kotlin.jvm.internal.Lambda

/**
 * Shows the image resource at the given position in the guide image view.
 */
class GuideBitmapSetter(
    private val binding: PreviewGuideBinding,
    private val activity: PreviewGuideActivity,
    private val data: AnimationTemplate,
) : Lambda<Unit>(2), (Int, Int) -> Unit {

    override fun invoke(position: Int, unused: Int) {
        // position must be a valid index into iconResIds.
        binding.ivWithGuide.setImageBitmap(
            BitmapFactory.decodeResource(activity.resources, data.iconResIds[position]),
        )
    }
}
