package entity

/**
 * One template whose ad was already shown: a row of the `animation_showed_ads` table. [keyListAnim] is the template
 * list (category) index, [keyPosition] the template's position in it.
 */
data class AdSelection(
    @JvmField val keyListAnim: Int,
    @JvmField val keyPosition: Int,
    @JvmField val id: Long,
)
