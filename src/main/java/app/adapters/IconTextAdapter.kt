/*
 * Lists the entries of GifExporter.languages, showing each entry's icon and text and highlighting
 * one row. The row count follows the size of that list. The highlighted row starts as the position
 * stored via GifExporter.readLanguagePos. Taps on a row's extra view go through ItemClickListener.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.animation.sketchpro.app.R
import app.consent.GifExporter
import app.databinding.ListItemBinding
import androidx.viewbinding.ViewBindings

class IconTextAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction; later changes happen only through this field.
     */
    var selectedPosition = GifExporter.readLanguagePos(context)

    override fun getItemCount(): Int = GifExporter.languages.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (categoryAdapter, binding) = holder as IconTextViewHolder
        (binding.thumbnail as AppCompatImageView).setImageResource(GifExporter.languages[position].icon)
        binding.title.text = categoryAdapter.context.getText(GifExporter.languages[position].text)
        // At most one row is activated. If the stored position is outside the list's range, no row
        // is activated.
        binding.extra.isActivated = categoryAdapter.selectedPosition == position
        // The listener captures the bound position, so moving rows without rebinding would leave
        // stale positions.
        binding.extra.setOnClickListener(ItemClickListener(position, 4, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_icon_text, parent, false)
        // Tracks the lookup in progress so the exception message names the missing view.
        var missingId = R.id.iv_check
        val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_check)
        if (firstImage != null) {
            missingId = R.id.iv_flag
            val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_flag)
            if (secondImage != null) {
                val layout = view as LinearLayout
                missingId = R.id.tv_language_name
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_language_name)
                if (title != null) {
                    // The root layout is passed twice, once as the root and once as a named child
                    // slot.
                    val binding = ListItemBinding(layout, firstImage, secondImage, layout, title)
                    return IconTextViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
