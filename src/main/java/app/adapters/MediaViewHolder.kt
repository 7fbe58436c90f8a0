package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPickerBinding

/** One row of the creations list: its adapter and its item_media binding. */
data class MediaViewHolder(val adapter: MediaAdapter, val binding: ColorPickerBinding) :
    RecyclerView.ViewHolder(binding.root)
