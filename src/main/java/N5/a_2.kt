package N5

import app.catalog.AnimationCatalog
import app.model.AdCategory

/** The template lists as the drawing screen names them (the one catalog: AnimationCatalog). */
object a_2 {
    fun q(index: Int): List<AdCategory> = AnimationCatalog.getCategories(index)
}
