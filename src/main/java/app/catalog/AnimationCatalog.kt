/*
 * Builds every template once, when the object is first used, from fixed drawable and string
 * resources, and hands out the same list objects on every call. Each template's preview image is
 * its first frame, and all templates of one shape share one guide list. Difficulty and ads follow
 * the shape: circles are easy, squares medium, and triangles hard and the only ones that show ads.
 * Frame rates rise with difficulty and never fall from one list to the next.
 */
package app.catalog

import app.model.AnimationTemplate
import app.model.AnimationTemplate.Level
import com.evnelia.animation.sketchpro.app.R

/**
 * The template catalog: five lists of templates (0..4, one per home row and per ChooseCreate
 * list), list 5 (TemplateActivity's sixth title, "More shapes": every template of the five) and
 * list -1, the blank template behind free drawing. Every template has four frames and
 * four guide images of the same shape moving across the canvas; the lists differ by colour.
 */
object AnimationCatalog {

    /**
     * Each guide list is shared by every template of that shape and has four entries, the same
     * length as each template's frames.
     */
    private val circleGuides = listOf(
        R.drawable.tpl_guide_circle_1, R.drawable.tpl_guide_circle_2,
        R.drawable.tpl_guide_circle_3, R.drawable.tpl_guide_circle_4,
    )
    private val squareGuides = listOf(
        R.drawable.tpl_guide_square_1, R.drawable.tpl_guide_square_2,
        R.drawable.tpl_guide_square_3, R.drawable.tpl_guide_square_4,
    )
    private val triangleGuides = listOf(
        R.drawable.tpl_guide_triangle_1, R.drawable.tpl_guide_triangle_2,
        R.drawable.tpl_guide_triangle_3, R.drawable.tpl_guide_triangle_4,
    )

    /**
     * The preview is always frames[0], so an empty frames list would throw here; every list in
     * this catalog has four entries.
     */
    private fun template(title: Int, level: Level, showsAds: Boolean, frames: List<Int>, guides: List<Int>, fps: Int) =
        AnimationTemplate(title, frames[0], level, showsAds, frames, guides, fps)

    /**
     * List 0 uses the tpl_frame_0 drawables and runs at 5, 10 and 15 fps from easy to hard.
     */
    private val red = listOf(
        template(R.string.tpl_red_circle, Level.EASY, false, listOf(
            R.drawable.tpl_frame_0_circle_1, R.drawable.tpl_frame_0_circle_2,
            R.drawable.tpl_frame_0_circle_3, R.drawable.tpl_frame_0_circle_4), circleGuides, 5),
        template(R.string.tpl_red_square, Level.MEDIUM, false, listOf(
            R.drawable.tpl_frame_0_square_1, R.drawable.tpl_frame_0_square_2,
            R.drawable.tpl_frame_0_square_3, R.drawable.tpl_frame_0_square_4), squareGuides, 10),
        template(R.string.tpl_red_triangle, Level.HARD, true, listOf(
            R.drawable.tpl_frame_0_triangle_1, R.drawable.tpl_frame_0_triangle_2,
            R.drawable.tpl_frame_0_triangle_3, R.drawable.tpl_frame_0_triangle_4), triangleGuides, 15),
    )
    /**
     * List 1 repeats list 0's levels, ads and rates of 5, 10 and 15 with the tpl_frame_1
     * drawables.
     */
    private val blue = listOf(
        template(R.string.tpl_blue_circle, Level.EASY, false, listOf(
            R.drawable.tpl_frame_1_circle_1, R.drawable.tpl_frame_1_circle_2,
            R.drawable.tpl_frame_1_circle_3, R.drawable.tpl_frame_1_circle_4), circleGuides, 5),
        template(R.string.tpl_blue_square, Level.MEDIUM, false, listOf(
            R.drawable.tpl_frame_1_square_1, R.drawable.tpl_frame_1_square_2,
            R.drawable.tpl_frame_1_square_3, R.drawable.tpl_frame_1_square_4), squareGuides, 10),
        template(R.string.tpl_blue_triangle, Level.HARD, true, listOf(
            R.drawable.tpl_frame_1_triangle_1, R.drawable.tpl_frame_1_triangle_2,
            R.drawable.tpl_frame_1_triangle_3, R.drawable.tpl_frame_1_triangle_4), triangleGuides, 15),
    )
    /**
     * List 2 follows the same pattern one step faster, at 10, 15 and 20 fps.
     */
    private val green = listOf(
        template(R.string.tpl_green_circle, Level.EASY, false, listOf(
            R.drawable.tpl_frame_2_circle_1, R.drawable.tpl_frame_2_circle_2,
            R.drawable.tpl_frame_2_circle_3, R.drawable.tpl_frame_2_circle_4), circleGuides, 10),
        template(R.string.tpl_green_square, Level.MEDIUM, false, listOf(
            R.drawable.tpl_frame_2_square_1, R.drawable.tpl_frame_2_square_2,
            R.drawable.tpl_frame_2_square_3, R.drawable.tpl_frame_2_square_4), squareGuides, 15),
        template(R.string.tpl_green_triangle, Level.HARD, true, listOf(
            R.drawable.tpl_frame_2_triangle_1, R.drawable.tpl_frame_2_triangle_2,
            R.drawable.tpl_frame_2_triangle_3, R.drawable.tpl_frame_2_triangle_4), triangleGuides, 20),
    )
    /**
     * List 3 matches list 2's rates of 10, 15 and 20 with its own tpl_frame_3 drawables.
     */
    private val purple = listOf(
        template(R.string.tpl_purple_circle, Level.EASY, false, listOf(
            R.drawable.tpl_frame_3_circle_1, R.drawable.tpl_frame_3_circle_2,
            R.drawable.tpl_frame_3_circle_3, R.drawable.tpl_frame_3_circle_4), circleGuides, 10),
        template(R.string.tpl_purple_square, Level.MEDIUM, false, listOf(
            R.drawable.tpl_frame_3_square_1, R.drawable.tpl_frame_3_square_2,
            R.drawable.tpl_frame_3_square_3, R.drawable.tpl_frame_3_square_4), squareGuides, 15),
        template(R.string.tpl_purple_triangle, Level.HARD, true, listOf(
            R.drawable.tpl_frame_3_triangle_1, R.drawable.tpl_frame_3_triangle_2,
            R.drawable.tpl_frame_3_triangle_3, R.drawable.tpl_frame_3_triangle_4), triangleGuides, 20),
    )
    /**
     * List 4 is the fastest, at 15, 20 and 25 fps.
     */
    private val orange = listOf(
        template(R.string.tpl_orange_circle, Level.EASY, false, listOf(
            R.drawable.tpl_frame_4_circle_1, R.drawable.tpl_frame_4_circle_2,
            R.drawable.tpl_frame_4_circle_3, R.drawable.tpl_frame_4_circle_4), circleGuides, 15),
        template(R.string.tpl_orange_square, Level.MEDIUM, false, listOf(
            R.drawable.tpl_frame_4_square_1, R.drawable.tpl_frame_4_square_2,
            R.drawable.tpl_frame_4_square_3, R.drawable.tpl_frame_4_square_4), squareGuides, 20),
        template(R.string.tpl_orange_triangle, Level.HARD, true, listOf(
            R.drawable.tpl_frame_4_triangle_1, R.drawable.tpl_frame_4_triangle_2,
            R.drawable.tpl_frame_4_triangle_3, R.drawable.tpl_frame_4_triangle_4), triangleGuides, 25),
    )

    /** Free drawing (-1): one template, used for the settings preview when no template is chosen. */
    private val free = listOf(
        template(R.string.tpl_free_drawing, Level.EASY, false, listOf(
            R.drawable.tpl_frame_5_circle_1, R.drawable.tpl_frame_5_circle_2,
            R.drawable.tpl_frame_5_circle_3, R.drawable.tpl_frame_5_circle_4), circleGuides, 10),
    )

    /** Row titles of the five lists, for the home list. */
    val titles = listOf(
        R.string.tpl_group_0, R.string.tpl_group_1, R.string.tpl_group_2, R.string.tpl_group_3, R.string.tpl_group_4,
    )

    /** List 5: all templates of lists 0..4, in list order. */
    private val all = red + blue + green + purple + orange

    /** The templates of list [index] (0..5); -1 gives the free-drawing list. Other values: empty. */
    @JvmStatic
    fun getCategories(index: Int): List<AnimationTemplate> = when (index) {
        -1 -> free
        // Each call returns the same read-only list instance, so every caller shares it.
        0 -> red
        1 -> blue
        2 -> green
        3 -> purple
        4 -> orange
        // List 5 holds fifteen templates, three from each list in the order red, blue, green,
        // purple, orange, so position 3 is the blue circle and position 14 the orange triangle.
        5 -> all
        else -> emptyList()
    }
}
