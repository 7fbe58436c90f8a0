/*
 * Shows a list of category groups, each row holding a title and a nested list of that group's
 * items drawn by AdOptionAdapter. Rows are inflated from item_category_group, and their three
 * views are found by ID; a missing view throws. Callers fill `groups` directly. Clicks on child
 * items go through a ToggleHandler built per row, and clicks on the row container go through
 * ItemClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.animation.sketchpro.app.R
import app.databinding.ItemMenuBinding
import app.home.SettingLambda
import app.model.CategoryGroup
import app.ui.ToggleHandler
import androidx.viewbinding.ViewBindings

class GroupAdapter(
    val context: Context,
    val onChildSelected: SettingLambda,
    val onGroupClick: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller fills this list and must notify the adapter itself, because no method here does
     * so.
     */
    val groups = arrayListOf<CategoryGroup>()

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder carries its own adapter reference; the cast throws if any other holder type
        // is bound.
        val (adapter, binding) = holder as CategoryRowHolder
        val group = adapter.groups[position]
        binding.label.text = group.title
        // A new handler and child adapter are built on every bind, capturing this row's position
        // at bind time.
        val childListener = ToggleHandler(position, 1, adapter)
        (binding.content as RecyclerView).adapter =
            AdOptionAdapter(
                adapter.context,
                group.mode,
                group.items,
                childListener
            )

        binding.container.setOnClickListener(ItemClickListener(position, 7, adapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_group, parent, false)
        // Tracks which lookup is in progress, so the exception names the first view that was not
        // found.
        var missingId = R.id.layout_group
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_group)
        if (container != null) {
            missingId = R.id.rv_templates
            val content = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_templates)
            if (content != null) {
                missingId = R.id.tv_group_title
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_group_title)
                if (label != null) {
                    // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
                    val compat = view as LinearLayoutCompat
                    val binding = ItemMenuBinding(compat, container, content, label, 2)
                    return CategoryRowHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
