/*
 * Holds a row's adapter and binding, and declares component1 and component2 so that a bind can
 * destructure the holder as it would a data class.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

/** A language row of [IconTextAdapter]: the adapter it belongs to and the row's views. */
class IconTextViewHolder(val adapter: IconTextAdapter, val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    operator fun component1() = adapter

    operator fun component2() = binding
}
