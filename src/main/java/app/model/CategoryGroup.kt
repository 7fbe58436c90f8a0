package app.model

import entity.AdSelection

/**
 * One row of the home template list (GroupAdapter): a title, the catalog list it shows (mode, the
 * index given to AnimationCatalog.getCategories) and the templates whose ad was already shown.
 */
data class CategoryGroup(
    val title: String,
    val mode: Int,
    val items: List<AdSelection>,
)
