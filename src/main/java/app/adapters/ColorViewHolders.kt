package app.adapters

import androidx.recyclerview.widget.RecyclerView
import layouts.ColorItemBinding

/** A swatch cell of [ColorAdapter] (mode 0); it keeps its adapter so a bind can read the selection. */
data class ColorViewHolder(
    val adapter: ColorAdapter,
    val binding: ColorItemBinding,
) : RecyclerView.ViewHolder(binding.root)

/** A label cell of [ColorAdapter]'s endless list (mode 1). */
data class ColorLabelViewHolder(
    val adapter: ColorAdapter,
    val binding: ColorItemBinding,
) : RecyclerView.ViewHolder(binding.root)
