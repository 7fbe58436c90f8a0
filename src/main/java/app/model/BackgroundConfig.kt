package app.model

import android.graphics.Color

/**
 * The settings of the animation being made, kept in GifExporter.settings and replaced by copies
 * as the user goes through the guide preview, the animation settings, the background screen and
 * the preview before export.
 *
 * delayIndex and ratioIndex are indices into GifExporter.delays and GifExporter.ratios.
 * showGuide says whether the drawing screen shows the template's guide images; a new animation
 * starts without them (a free drawing has none), and the guide preview's "with guide" sets it.
 * A white [color] counts as "no custom colour" on the background screen.
 */
data class BackgroundConfig(
    @JvmField
    val delayIndex: Int = 0,
    @JvmField
    val ratioIndex: Int = 0,
    @JvmField
    val showGuide: Boolean = false,
    @JvmField
    val type: BackgroundType = BackgroundType.COLOR,
    @JvmField
    val color: Int = Color.WHITE,
    @JvmField
    val path: String? = null,
    @JvmField
    val resource: Int? = null,
    @JvmField
    val name: String = "",
)
