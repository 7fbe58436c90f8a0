/*
 * Returns the catalog's one-template free-drawing list, the same list object on every call.
 */
package app.data

import app.catalog.AnimationCatalog
import app.model.AnimationTemplate

/** Default templates for screens with no chosen template (the free-drawing list of the catalog). */
object CategoryProvider {
    fun getCategories(): List<AnimationTemplate> = AnimationCatalog.getCategories(-1)
}
