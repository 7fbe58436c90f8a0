/*
 * Binds a fixed list of icon resources into a grid of photo cards, one of which is activated as
 * the selection. Each bind reads the selection and the cell-0 state (color, useColor, imageUrl)
 * from the adapter that the holder carries. Callers change what the grid shows by setting those
 * fields and then calling updateSelection or a notify method. Clicks go through ItemClickListener
 * with kind 5.
 */
package app.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.animation.sketchpro.app.R
import app.consent.GifExporter
import databinding.PhotoItemBinding
import app.ui.BackgroundSelectLambda
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings

/**
 * Grid of GifExporter.iconResIds with one activated cell. Cell 0 is special: it shows the current
 * color, a custom image, or the transparent label.
 */
class BackgroundGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onColorSelected: (Int) -> Unit = BackgroundSelectLambda
    /**
     * Index of the activated cell, starting at cell 0; change it through updateSelection so that
     * both the old and the new cell rebind.
     */
    var selectedPosition = 0
    val items = GifExporter.iconResIds
    /**
     * Card colour of cell 0 when useColor is true; the default 0 is fully transparent.
     */
    var color = 0
    /**
     * Loaded into cell 0 when useColor is false; when it is null, the transparent label shows
     * instead.
     */
    var imageUrl: String? = null
    var useColor: Boolean = false
    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SelectionViewHolder;
        // categoryAdapter is this adapter, taken from the holder.
        val (categoryAdapter, binding) = holder as SelectionViewHolder

        val root = binding.root
        val context = root.context

        val imageView = binding.image
        // Every cell, cell 0 included, starts with its icon resource, centre-cropped.
        Glide.with(context)
            .load(categoryAdapter.items[position])
            .centerCrop()
            .into(imageView)

        // Activation is set on every bind, so rebinding the old cell clears its highlight.
        root.isActivated = categoryAdapter.selectedPosition == position
        // The listener captures this bind's position and the adapter; kind 5 is passed on as is.
        root.setOnClickListener(ItemClickListener(position, 5, categoryAdapter))

        // A reused holder may still carry cell 0's colour, so every cell starts from the plain card.
        binding.card.setCardBackgroundColor(Color.WHITE)
        binding.title.apply {

            // Cell 0 shows the current background. With useColor, the color fills the card and the
            // image is hidden. Otherwise imageUrl is loaded over the icon, or the transparent
            // label shows when there is no imageUrl.
            if (position == 0) {
                if (categoryAdapter.useColor) {
                    val color = categoryAdapter.color
                    binding.card.setCardBackgroundColor(color)
                    // INVISIBLE keeps the image's layout space while letting the card color show
                    // through.
                    imageView.visibility = View.INVISIBLE
                    visibility = View.GONE
                } else {
                    // The custom image bypasses both Glide caches, so a file changed under the
                    // same imageUrl is read anew on each bind.
                    val imageUrl = categoryAdapter.imageUrl
                    if (imageUrl != null) {
                        // This load targets the same view as the icon load above, so in cell 0 the
                        // image from imageUrl takes the icon's place.
                        Glide.with(root.context)
                            .load(imageUrl)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imageView)
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }

                    imageView.visibility = View.VISIBLE
                }
            } else {
                // Other cells reset both visibilities, because a holder reused from cell 0 may
                // still have a hidden image or a visible label.
                imageView.visibility = View.VISIBLE
                visibility = View.GONE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        // missingId is set before each lookup, so the exception names the first required view that
        // was not found.
        var missingId = R.id.card_photo
        val card = ViewBindings.findChildViewById<CardView>(view, R.id.card_photo)
        if (card != null) {
            missingId = R.id.iv_photo
            val photo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_photo)
            if (photo != null) {
                missingId = R.id.tv_transparent
                val tvTransparent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_transparent)
                if (tvTransparent != null) {
                    val layout = view as ConstraintLayout
                    val binding = PhotoItemBinding(layout, card, photo, tvTransparent, 1)
                    return SelectionViewHolder(this, binding)
                }
            }
        }
        // This is reached only when a lookup returns null; missingId is then turned into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Rebinds the old and the new cell. Passing the current position just rebinds that cell twice.
     */
    fun updateSelection(position: Int) {
        // With selection 2 and a call with 7, cells 2 and 7 rebind: cell 2 loses its activation
        // and cell 7 gains it.
        val last = selectedPosition
        selectedPosition = position
        notifyItemChanged(last)
        notifyItemChanged(selectedPosition)
    }
}

/** A cell of [BackgroundGridAdapter]: the adapter it belongs to and its views. */
data class SelectionViewHolder(val adapter: BackgroundGridAdapter, val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)
