/*
 * Applies one value to one screen; the kind selects the screen and how the value is read. Kind 2
 * stores a colour in BackgroundActivity's shared background state and shows it in the grid's first
 * slot. Kind 3 gives each of five template lists its own AdOptionAdapter over the same shown-ads
 * list. Kind 4 sets the drawing pen colour. Kinds 5 and 6, and any other kind, put one frame into
 * a preview image. target and value are cast on every call, so a mismatched target or value throws
 * ClassCastException.
 */
package app.ui.bindings

import app.adapters.AdOptionAdapter
import app.consent.GifExporter
import app.model.BackgroundType
import app.ui.PreviewGuideLauncher
import com.evnelia.animation.sketchpro.app.activity.BackgroundActivity
import com.evnelia.animation.sketchpro.app.activity.ChooseCreateActivity
import com.evnelia.animation.sketchpro.app.activity.DrawActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewCreateActivity
import com.evnelia.animation.sketchpro.app.activity.PreviewGuideActivity
import entity.AdSelection

/**
 * One-argument callbacks of several screens; kind decides how the target and the value are read:
 * 2 a colour picked on the background screen, 3 the shown-ads list for ChooseCreateActivity's five
 * template lists, 4 a pen colour picked on the drawing screen, 5 a frame index of the preview
 * before export, 6 a frame index of the template preview.
 */
class ColorPickerListener(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    /** The background screen's colour dialog: the background becomes that colour. */
    fun onColorChange(color: Int) = invoke(color)

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val activity = target as BackgroundActivity
                val color = value as Int
                // copy switches the type to COLOR and keeps the other fields, such as an earlier
                // image path, as they were.
                BackgroundActivity.backgroundState =
                    BackgroundActivity.backgroundState.copy(type = BackgroundType.COLOR, color = color)
                // Slot 0 of the grid shows the current colour.
                activity.backgroundAdapter?.apply {
                    useColor = true
                    this.color = color
                    updateSelection(0)
                    // useColor and color are set before notifyItemChanged(0), so the rebind of
                    // slot 0 reads the new values.
                    notifyItemChanged(0)
                }
            }

            3 -> {
                val activity = target as ChooseCreateActivity
                @Suppress("UNCHECKED_CAST")
                val shown = value as List<AdSelection>
                val binding = activity.binding
                // The list order gives each adapter its index k: rvCategory1 gets 0 and
                // rvCategory5 gets 4. The same k goes to that list's PreviewGuideLauncher.
                val lists = listOf(binding.rvCategory1, binding.rvCategory2, binding.rvCategory3, binding.rvCategory4, binding.rvCategory5)
                // Each call assigns new adapters, replacing whatever adapter each list had before.
                lists.forEachIndexed { k, recyclerView ->
                    @Suppress("UNCHECKED_CAST")
                    recyclerView.adapter = AdOptionAdapter(activity, k, shown, PreviewGuideLauncher(activity, k) as (Int, Boolean) -> Unit)
                }
            }

            4 -> {
                val activity = target as DrawActivity
                activity.binding.drawView.setPenColor(value as Int)
            }

            5 -> {
                val activity = target as PreviewCreateActivity
                // An index outside GifExporter.frames returns without changing the preview, e.g.
                // index 5 when there are five frames.
                val frame = GifExporter.frames.getOrNull(value as Int) ?: return
                activity.binding.ivPreview.setImageBitmap(frame.bitmap)
            }

            else -> {
                val activity = target as PreviewGuideActivity
                // With no current item the call does nothing. Unlike kind 5, the index is used
                // directly, so it must lie within item.imageIds.
                val item = activity.currentItem ?: return
                activity.binding.ivPreview.setImageResource(item.imageIds[value as Int])
            }
        }
    }
}
