package guide

import app.catalog.AnimationCatalog
import app.model.AdCategory

/** The template lists as the guide screens name them (the one catalog: AnimationCatalog). */
object GuideAnimations {
    fun getAnimations(index: Int): List<AdCategory> = AnimationCatalog.getCategories(index)
}
