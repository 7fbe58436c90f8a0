package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

/** One row of the creations list: its adapter and its item_media binding. */
data class MediaViewHolder(val adapter: MediaAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
