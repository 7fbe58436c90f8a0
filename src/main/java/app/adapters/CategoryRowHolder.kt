package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMenuBinding

/** One row of [GroupAdapter]: a category title over its horizontal template list. */
data class CategoryRowHolder(
    val adapter: GroupAdapter,
    val binding: ItemMenuBinding,
) : RecyclerView.ViewHolder(binding.root)
