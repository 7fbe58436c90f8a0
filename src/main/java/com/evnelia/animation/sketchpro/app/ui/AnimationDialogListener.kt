/*
 * The frame player calls this with each index, and it puts template.imageIds[index] into
 * imgPreview; an index past the end of imageIds throws.
 */
package com.evnelia.animation.sketchpro.app.ui

import app.model.AnimationTemplate
import app.ui.bindings.RatingDialogBinding

/**
 * Frame callback of the settings dialog's preview (kind 5): shows frame [index] of the template.
 */
class AnimationDialogListener(
    private val kind: Int,
    private val binding: RatingDialogBinding,
    private val template: AnimationTemplate,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        binding.imgPreview.setImageResource(template.imageIds[index])
    }
}
