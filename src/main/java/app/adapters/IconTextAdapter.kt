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
import app.databinding.ColorPickerBinding

/**
 * One row per entry in GifExporter.languages, with its icon and text. The row at selectedPosition
 * is shown activated.
 */
class IconTextAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The initial selection comes from GifExporter.readLanguagePos and is read once, when the
     * adapter is created.
     */
    var selectedPosition = GifExporter.readLanguagePos(context)

    override fun getItemCount(): Int = GifExporter.languages.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (categoryAdapter, binding) = holder as IconTextViewHolder
        (binding.thumbnail as AppCompatImageView).setImageResource(GifExporter.languages[position].icon)
        // text is a string resource id, resolved through the holder's context.
        binding.title.text = categoryAdapter.context.getText(GifExporter.languages[position].text)
        binding.extra.isActivated = categoryAdapter.selectedPosition == position
        // Clicks are taken on binding.extra, not on the whole row, and carry kind 4.
        binding.extra.setOnClickListener(ItemClickListener(position, 4, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_icon_text, parent, false)
        // missingId is set before each lookup, so the exception names the first required view that
        // was not found.
        var missingId = 2131362066
        val firstImage = com.bumptech.glide.d_2.c(2131362066, view) as AppCompatImageView?
        if (firstImage != null) {
            missingId = 2131362289
            val secondImage = com.bumptech.glide.d_2.c(2131362289, view) as AppCompatImageView?
            if (secondImage != null) {
                val layout = view as LinearLayout
                missingId = 2131362875
                val title = com.bumptech.glide.d_2.c(2131362875, view) as TextView?
                if (title != null) {
                    // The root LinearLayout is passed twice: as the root and as the container.
                    val binding = ColorPickerBinding(layout, firstImage, secondImage, layout, title)
                    return IconTextViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
