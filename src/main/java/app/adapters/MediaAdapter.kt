/*
 * Keeps the full list of creations in allItems and shows a filtered subset in visibleItems. On
 * construction only items with isGuide set are shown, sorted by SortComparator(6). filter()
 * rebuilds the subset by matching isGuide, sorts it by the chosen SortOrder, reports whether the
 * result is empty and redraws the whole list. Each row loads its thumbnail with Glide, shows the
 * name and a formatted creation date, and wires separate click listeners to the row and its menu
 * button.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.animation.sketchpro.app.R
import app.databinding.ListItemBinding
import entity.CreationItem
import com.bumptech.glide.Glide
import sorting.SortComparator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.viewbinding.ViewBindings

class MediaAdapter(
    val context: Context,
    val allItems: ArrayList<CreationItem>,
    val onItemClick: ((CreationItem) -> Unit)?,
    val onItemAction: ((CreationItem) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are indexed into this list, not into allItems, so bound positions refer to the filtered
     * order.
     */
    val visibleItems = arrayListOf<CreationItem>()

    /**
     * clear() does nothing on a new list. The starting view holds only guide items, in
     * SortComparator(6) order.
     */
    init {
        visibleItems.clear()
        for (item in allItems.sortedWith(SortComparator(6))) {
            if (item.isGuide) {
                visibleItems.add(item)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(
        selectedOnlyIsEnable: Boolean,
        sortby: SortOrder,
        callback: ((Boolean) -> Unit)?
    ) {

        visibleItems.clear()

        for (item in allItems) {
            // Equality, not inclusion: passing false shows only non-guide items. For example, with
            // 3 guides and 2 others, filter(false, ...) shows 2 rows and never all 5.
            if (item.isGuide == selectedOnlyIsEnable) {
                visibleItems.add(item)
            }
        }

        // Lists with zero or one item skip sorting, since the order cannot change.
        if (visibleItems.size > 1) {
            // Maps each ordinal to a comparator code: 0→4, 1→2, 2→3, 3→5. Any later constant
            // yields null, which leaves the items in allItems order.
            when (sortby.ordinal) {
                0 -> SortComparator(4)
                1 -> SortComparator(2)
                2 -> SortComparator(3)
                3 -> SortComparator(5)
                else -> null
            }?.let { visibleItems.sortWith(it) }
        }

        // The callback gets true when nothing matched. It runs before the redraw, so it sees the
        // new list.
        callback?.invoke(visibleItems.isEmpty())
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (adapter, binding) = holder as MediaViewHolder
        val item = adapter.visibleItems[position]
        // Both text views are put in the selected state on every bind.
        binding.title.isSelected = true
        val extra = binding.extra as TextView
        extra.isSelected = true
        Glide.with(adapter.context)
            .load(item.link)
            .centerCrop()
            .into(binding.thumbnail as AppCompatImageView)
        binding.title.text = item.name
        // createdAt is read as epoch milliseconds and shown as day/month/year in the default time
        // zone. A new formatter is built on each bind.
        extra.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(item.createdAt))

        // The row and the menu button get separate listeners with codes 0 and 1. Both capture the
        // position at bind time.
        holder.itemView.setOnClickListener(MediaItemClickListener(this, position, 0))

        binding.menuButton.setOnClickListener(MediaItemClickListener(this, position, 1))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.item_media, parent, false)
        // Tracks the lookup in progress so the exception names the first missing view.
        var missingId = R.id.btn_menu
        val menuButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_menu)
        if (menuButton != null) {
            missingId = R.id.iv_thumbnail
            val thumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_thumbnail)
            if (thumbnail != null) {
                missingId = R.id.tv_primary
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_primary)
                if (firstText != null) {
                    missingId = R.id.tv_secondary
                    val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_secondary)
                    if (secondText != null) {
                        val binding =
                            ListItemBinding(view as ConstraintLayout, menuButton, thumbnail, firstText, secondText)
                        return MediaViewHolder(this, binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Counts only the filtered rows, so the count matches the indices used in onBindViewHolder.
     */
    override fun getItemCount() = visibleItems.size

}
