/*
 * Applies a picked grid position to the shared background state held on BackgroundActivity,
 * switching it to a resource background whose drawable comes from the GifExporter.iconResIds
 * table.
 */
package app.ui

import app.consent.GifExporter
import app.model.BackgroundType
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity

object BackgroundSelectLambda : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Position 0 keeps the current background.
        if (position != 0) {
            // The copy keeps every other field of the shared state, and the position is used
            // directly as an index, so iconResIds must have an entry for every selectable
            // position.
            BackgroundActivity.backgroundState = BackgroundActivity.backgroundState.copy(
                type = BackgroundType.RESOURCE,
                resource = GifExporter.iconResIds[position],
            )
        }
    }
}
