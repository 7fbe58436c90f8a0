/*
 * Drives a strip of numbered animation frames with one highlighted row at selectedPosition. In
 * step mode, the rows come from model.imageIds and navigation stops at the last image. Otherwise
 * the rows are the placeholder frames in items plus one trailing cell, and moving past the last
 * frame appends a new empty frame. navigate() reports the new and old positions through
 * onPositionChanged before updating the highlight, then redraws both rows. setModel() replaces the
 * frames with one empty frame per image id.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.animation.sketchpro.app.R
import app.databinding.ItemMenuBinding
import app.model.AnimationTemplate
import app.model.AnimationFrame
import androidx.viewbinding.ViewBindings

class PositionAdapter(
    val context: Context,
    val isStepMode: Boolean,
    val onPositionChanged: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with one empty frame, so before any model the free mode shows one frame and the
     * trailing cell.
     */
    val items = arrayListOf(
        AnimationFrame(null, ArrayList(), ArrayList())
    )

    /**
     * Index into items in free mode, or into model.imageIds in step mode.
     */
    var selectedPosition = 0
    @JvmField
    var model: AnimationTemplate? = null

    /**
     * Rebuilds items to match the image count: 4 image ids give 4 empty frames. selectedPosition
     * is left unchanged.
     */
    fun setModel(adCategory: AnimationTemplate) {
        this.model = adCategory
        items.clear()
        for (i in adCategory.imageIds.indices) {
            items.add(
                AnimationFrame(null, ArrayList(), ArrayList())
            )
        }
        notifyDataSetChanged()
    }

    fun navigate(next: Boolean) {
        // No frame before the first one, and in step mode none after the model's last image.
        if (!next && selectedPosition == 0) return
        // In step mode the limit is items.size, which setModel keeps equal to the image count.
        if (next && isStepMode && selectedPosition + 1 >= items.size) return
        if (next) {
            val newPos = selectedPosition + 1
            // Going past the last frame adds one. With 3 frames and position 2 selected, newPos 3
            // equals size 3, so a frame is inserted at index 3 and the trailing cell moves to
            // index 4.
            if (!isStepMode && newPos == items.size) {
                items.add(
                    AnimationFrame(null, ArrayList(), ArrayList())
                )
                notifyItemInserted(newPos)
            }
            // The callback receives (new, old) while selectedPosition still holds the old value.
            onPositionChanged.invoke(newPos, selectedPosition)
            val last = selectedPosition
            selectedPosition = newPos
            // Both rows are redrawn so the old one loses its highlight and the new one gains it.
            notifyItemChanged(last)
            notifyItemChanged(selectedPosition)
        } else {
            // Never negative, because the guard above returns when position 0 is selected.
            val newPos = selectedPosition - 1
            onPositionChanged.invoke(newPos, selectedPosition)
            val last = selectedPosition
            selectedPosition = newPos
            notifyItemChanged(last)
            notifyItemChanged(selectedPosition)
        }
    }

    // Outside step mode one extra cell follows the items.
    override fun getItemCount(): Int = if (isStepMode) {
        // Without a model, step mode shows no rows.
        model?.imageIds?.size ?: 0
    } else items.size + 1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (categoryAdapter, binding) = holder as PositionViewHolder
        val model = categoryAdapter.model
        if (categoryAdapter.isStepMode && model != null) {
            (binding.content as AppCompatImageView).setImageResource(model.imageIds[position])
            binding.label.text = "${position + 1}"
            binding.container.isActivated = position == categoryAdapter.selectedPosition
        } else {
            val items = categoryAdapter.items
            // The index one past the last frame is the trailing cell. Its number and image are
            // hidden and it gets its own background.
            if (position == items.size) {
                binding.content.visibility = View.GONE
                binding.label.visibility = View.GONE
                binding.container.setBackgroundResource(R.drawable.bg_btn_next_rect)
            } else {
                binding.content.visibility = View.VISIBLE
                binding.label.visibility = View.VISIBLE
                binding.label.text = "${position + 1}"
                // A group with no bitmap shows an empty image view.
                (binding.content as AppCompatImageView).setImageBitmap(items[position].bitmap)
                binding.container.setBackgroundResource(R.drawable.select_current_dotted)
                binding.container.isActivated = position == categoryAdapter.selectedPosition
            }
        }
        // Every row gets a click listener, including the trailing cell, each capturing its
        // bind-time position.
        holder.itemView.setOnClickListener(ItemClickListener(position, 3, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false)
        // Tracks the lookup in progress so the exception names the missing view.
        var missingId = R.id.layout_frame_item
        val container = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_frame_item)
        if (container != null) {
            missingId = R.id.iv_thumbnail
            val content = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_thumbnail)
            if (content != null) {
                missingId = R.id.tv_frame_number
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_frame_number)
                if (label != null) {
                    // Throws ClassCastException if the root of item_menu is not a FrameLayout.
                    val binding = ItemMenuBinding(view as FrameLayout, container, content, label, 1)
                    return PositionViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
