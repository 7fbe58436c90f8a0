/*
 * Backs two lists chosen by the constructor. Mode 0 shows color swatches and reports the tapped
 * color through the callback held in source. Mode 1 shows the entries of colors as text labels in
 * a looping wheel, with the selected row drawn in bold and source used as the Context for fonts.
 * selectPosition and ItemClickListener kind 2 move the selection by updating selectedPosition and
 * notifying only the old and new rows.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.consent.GifExporter
import androidx.core.content.res.ResourcesCompat
import layouts.ColorItemBinding
import app.ui.ColorPickerInitLambda
import com.evnelia.animation.sketchpro.app.R
import androidx.viewbinding.ViewBindings

class ColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val mode: Int
    val source: Any?
    val colors: ArrayList<Int>
    var selectedPosition = 0

    constructor(context: ColorPickerInitLambda?) {
        mode = 0
        source = context
        // The same list object as GifExporter.colors, not a copy, so replaceColors in this mode
        // clears and refills that shared list.
        colors = GifExporter.colors
    }

    constructor(context: Context) {
        mode = 1
        source = context
        colors = arrayListOf()
        // Mode 1 has no rows until replaceColors supplies labels.
        selectedPosition = 5
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceColors(list: List<Any>) {
        // With 10 labels selectedPosition becomes 1073741823 + 5 = 1073741828, and 1073741828 % 10
        // = 8, so the wheel opens on the ninth label.
        colors.clear()
        (colors as ArrayList<Any>).addAll(list)
        // The list repeats endlessly, so start near its middle
        selectedPosition = Int.MAX_VALUE / 2 + list.size / 2
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        // An unchanged position causes no rebind; unlike a kind 2 tap, this never calls the color
        // callback.
        if (position == selectedPosition) {
            return
        }
        val p = selectedPosition
        selectedPosition = position
        notifyItemChanged(p)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> {
                this.colors.size
            }

            else -> {
                // Int.MAX_VALUE rows make the list effectively endless. Each position maps back
                // into colors by modulo, so there are no rows until colors has some.
                if (colors.isEmpty()) 0 else Int.MAX_VALUE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val binding = (holder as ColorViewHolder).binding
                val itemColor = binding.content as CardView
                val adapter = holder.adapter
                // Requires colors to hold Int values, which setCardBackgroundColor takes as ARGB
                // colors.
                itemColor.setCardBackgroundColor(adapter.colors[position])
                val root = binding.root as RelativeLayout
                root.setOnClickListener(
                    ItemClickListener(
                        position,
                        2,
                        adapter,
                    ),
                )
                // The selected swatch is enlarged by 10%; the else branch resets scale because
                // recycled views keep earlier values.
                if (adapter.selectedPosition == position) {
                    root.scaleX = 1.1f
                    root.scaleY = 1.1f
                } else {
                    root.scaleX = 1.0f
                    root.scaleY = 1.0f
                }
            }

            else -> {
                val colorLabelVH = holder as ColorLabelViewHolder
                val adapter2 = colorLabelVH.adapter
                // Folds the huge position back into colors: position 1073741828 with 5 labels
                // gives index 3.
                val newPosition = position % adapter2.colors.size
                val binding2 = colorLabelVH.binding
                val text = binding2.content as TextView
                text.text = (adapter2.colors as List<Any>)[newPosition].toString()
                val layout = binding2.root as LinearLayoutCompat
                layout.isActivated = position == adapter2.selectedPosition
                val text2 = binding2.content as TextView
                val context = adapter2.source as Context
                val resourceId = if (position == adapter2.selectedPosition) {
                    R.font.app_font_bold
                } else {
                    R.font.app_font_regular
                }
                // With a restricted context no font is loaded, and a null typeface leaves the
                // TextView on its default.
                text2.typeface = if (context.isRestricted) {
                    null
                } else {
                    ResourcesCompat.getFont(context, resourceId)
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val layoutInflater = LayoutInflater.from(group.context)
                val root = layoutInflater.inflate(R.layout.layout_color_item, group, false)
                // A missing swatch view stops inflation with an exception naming item_color.
                val itemColor = ViewBindings.findChildViewById<CardView>(root, R.id.item_color)
                if (itemColor == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.item_color)))
                } else {
                    val itemCountLabel = root as RelativeLayout
                    val binding = ColorItemBinding(2, itemColor, itemCountLabel)
                    return ColorViewHolder(this, binding)
                }
            }

            else -> {
                val layoutInflater2 = LayoutInflater.from(group.context)
                val root2 = layoutInflater2.inflate(R.layout.layout_item_label, group, false)
                val itemCountLabel2 = ViewBindings.findChildViewById<TextView>(root2, R.id.item_label)
                if (itemCountLabel2 == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(root2.resources.getResourceName(R.id.item_label)))
                } else {
                    val itemCountLabel3 = root2 as LinearLayoutCompat
                    val binding2 = ColorItemBinding(3, itemCountLabel2, itemCountLabel3)
                    return ColorLabelViewHolder(this, binding2)
                }
            }
        }
    }
}
