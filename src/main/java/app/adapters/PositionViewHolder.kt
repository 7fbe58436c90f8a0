package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMenuBinding

/** A cell of [PositionAdapter]'s frame strip; it keeps its adapter so a bind can read the selection. */
data class PositionViewHolder(
    val adapter: PositionAdapter,
    val binding: ItemMenuBinding,
) : RecyclerView.ViewHolder(binding.root)
