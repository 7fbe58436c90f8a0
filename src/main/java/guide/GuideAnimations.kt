/*
 * Passes a guide screen's list request by index straight to AnimationCatalog, with no caching.
 */
package guide

import app.catalog.AnimationCatalog
import app.model.AnimationTemplate

/** The template lists as the guide screens name them (the one catalog: AnimationCatalog). */
object GuideAnimations {
    /**
     * Adds no bounds check; out-of-range indexes behave as AnimationCatalog.getCategories does.
     */
    fun getAnimations(index: Int): List<AnimationTemplate> = AnimationCatalog.getCategories(index)
}
