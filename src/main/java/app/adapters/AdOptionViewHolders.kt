package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.TemplateItemBinding
import databinding.SelectItemBinding

/** A template card of [AdOptionAdapter] (mode 0). */
data class AdViewHolder(
    val adapter: AdOptionAdapter,
    val binding: TemplateItemBinding,
) : RecyclerView.ViewHolder(binding.root)

/** An image cell of [AdOptionAdapter] (mode 1). */
data class AdItemViewHolder(
    val adapter: AdOptionAdapter,
    val binding: SelectItemBinding,
) : RecyclerView.ViewHolder(binding.root)
