package app.data

import app.catalog.AnimationCatalog
import app.model.AdCategory

/** Default templates for screens with no chosen template (the free-drawing list of the catalog). */
object CategoryProvider {
    fun getCategories(): List<AdCategory> = AnimationCatalog.getCategories(-1)
}
