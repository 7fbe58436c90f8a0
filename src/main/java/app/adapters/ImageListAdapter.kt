/*
 * Shows GalleryItem entries as cards with a center-cropped image and a name, and reports the name
 * of a tapped card to onItemSelected through ItemClickListener kind 0. The items list is filled
 * from outside; this class neither changes it nor notifies on changes.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import databinding.PhotoItemBinding
import model.GalleryItem
import app.ui.AlbumResultHandler
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

class ImageListAdapter(
    val context: Context,
    val onItemSelected: AlbumResultHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index-aligned with the rows; kind 0 reads items[position] at tap time, so changes must be
     * followed by a notify.
     */
    val items = arrayListOf<GalleryItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as PhotoViewHolder
        val adapter = photoHolder.adapter
        // Glide requests are tied to the adapter's context.
        val requestManager = Glide.with(adapter.context)
        val items = adapter.items
        val request = requestManager.load(items[position].image).centerCrop() as RequestBuilder<*>
        val binding = photoHolder.binding
        request.into(binding.image)
        val name = items[position].name
        binding.title.text = name
        // The listener keeps only the bound index, so a tap reports whichever item sits at that
        // index when tapped.
        binding.card.setOnClickListener(ItemClickListener(position, 0, adapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
        // missingId tracks the last lookup, so the exception names the first required child absent
        // from item_album, checked in the order card, photo, name.
        var missingId = R.id.card_item
        val card = ViewBindings.findChildViewById<CardView>(root, R.id.card_item)
        if (card != null) {
            missingId = R.id.iv_photo
            val image = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_photo)
            if (image != null) {
                missingId = R.id.tv_album_name
                val title = ViewBindings.findChildViewById<TextView>(root, R.id.tv_album_name)
                if (title != null) {
                    val layout = root as ConstraintLayout
                    val binding = PhotoItemBinding(layout, card, image, title, 0)
                    return PhotoViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
}

/** A cell of [ImageListAdapter]: the adapter it belongs to and its views. */
class PhotoViewHolder(val adapter: ImageListAdapter, val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)
