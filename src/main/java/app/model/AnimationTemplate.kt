/*
 * An immutable template record. @JvmField exposes each property as a public field for Java
 * callers, and equality compares all seven values.
 */
package app.model

/**
 * One animation template of the catalog (app.catalog.AnimationCatalog).
 *
 * imageIds are the template's frames (drawable ids, shown in the previews and the frame strip);
 * iconResIds are the guide image of each frame, drawn under the user's strokes in guide mode, so
 * both lists have the same length. startIndex is the preview speed in frames per second, one of
 * GifExporter.delays. A template with showsAds shows an interstitial before its first use.
 */
data class AnimationTemplate(
    @JvmField
    val titleRes: Int,
    @JvmField
    val iconRes: Int,
    @JvmField
    val level: Level,
    @JvmField
    val showsAds: Boolean,
    @JvmField
    val imageIds: List<Int>,
    @JvmField
    val iconResIds: List<Int>,
    @JvmField
    val startIndex: Int,
) {
    /** Difficulty shown on the template card (AdOptionAdapter reads it by ordinal). */
    enum class Level {
        /**
         * AdOptionAdapter reads the ordinals 0, 1 and 2, so reordering these constants changes the
         * difficulty a card shows.
         */
        EASY,
        MEDIUM,
        HARD,
    }
}
