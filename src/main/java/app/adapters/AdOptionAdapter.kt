/*
 * Drives one RecyclerView in one of two modes fixed by the constructor. Mode 0 lists the
 * categories that AdManager returns for the tab index held in selectedPosition. Mode 1 lists
 * GalleryItem images with one row marked selected. Each mode has its own layout, holder and
 * binding, and getItemCount, onCreateViewHolder and onBindViewHolder all branch on mode the same
 * way. Row taps go through ItemClickListener, kind 1 for categories and kind 6 for images, which
 * reads this adapter's fields back by casting them, so listener and items mean different things
 * per mode.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import ads.AdManager
import databinding.TemplateItemBinding
import databinding.SelectItemBinding
import entity.AdSelection
import model.GalleryItem
import androidx.viewbinding.ViewBindings
import com.evnelia.animation.sketchpro.app.R

// mode 0 lists the categories of one tab, mode 1 lists selectable images
class AdOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 or 1, set by the constructor; every override treats any value other than 0 as mode 1.
     */
    var mode: Int
    /**
     * In mode 0 the tab index passed to AdManager.categories; in mode 1 the row drawn as
     * activated.
     */
    var selectedPosition = 0
    val context: Context
    /**
     * Mode 1: an optional (Int) -> Unit that kind 6 calls with the tapped row. Mode 0: the
     * List<AdSelection> of ads already shown, read by kind 1.
     */
    val listener: Any?
    val items: Any?

    constructor(context: Context) {
        // Both mode 1 constructors start with an empty image list that replaceItems fills; this
        // one has no tap callback.
        mode = 1
        this.context = context
        this.listener = null
        items = ArrayList<Any>()
    }

    constructor(context: Context, listener: ((Int) -> Unit)?) {
        mode = 1
        this.context = context
        this.listener = listener
        items = ArrayList<Any>()
    }

    /**
     * Category mode; for example, selectedPosition 2 lists AdManager.categories(2).
     */
    constructor(
        context: Context,
        selectedPosition: Int,
        listShowedAds: List<AdSelection>,
        itemToggled: ((Int, Boolean) -> Unit)?,
    ) {
        mode = 0
        this.context = context
        this.selectedPosition = selectedPosition
        // ItemClickListener kind 1 casts listener back to List<AdSelection> and items back to the
        // (Int, Boolean) callback.
        listener = listShowedAds
        items = itemToggled
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: List<GalleryItem>) {
        // Mode 1 only: in mode 0 items holds a callback, and this cast throws ClassCastException.
        items as ArrayList<GalleryItem>
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Computed on every call, so a changed selectedPosition lists another tab's categories
            // after a notify.
            0 -> AdManager.categories(selectedPosition).size
            else -> (items as ArrayList<GalleryItem>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val adHolder = holder as AdViewHolder
                val adapter = adHolder.adapter
                val category = AdManager.categories(adapter.selectedPosition)[position]
                val binding = adHolder.binding
                binding.titleText.isSelected = true
                val countText = binding.countText
                countText.isSelected = true
                (binding.icon as AppCompatImageView).setImageResource(category.iconRes)
                val context = adapter.context
                val text = context.getText(category.titleRes)
                binding.titleText.text = text
                // For a category with 12 image ids this reads "12 " followed by the frames string.
                countText.text = "${category.imageIds.size} ${context.getString(R.string.frames)}"
                // Maps the level by ordinal; any ordinal above 2 throws, so a new level needs a
                // branch here.
                val levelName = when (category.level.ordinal) {
                    0 -> context.getString(R.string.level_easy)
                    1 -> context.getString(R.string.level_medium)
                    2 -> context.getString(R.string.level_hard)
                    else -> throw NoWhenBranchMatchedException()
                }
                binding.levelText.text = levelName
                val icShowads: View = binding.icShowads as AppCompatImageView
                // Shown on every category row, whatever the category's showsAds flag; that flag
                // only affects what a tap reports.
                icShowads.visibility = View.VISIBLE
                // Kind 1 logs an analytics event and calls the toggle callback with this row and
                // whether an ad must show.
                adHolder.itemView.setOnClickListener(ItemClickListener(position, 1, this))
            }

            else -> {
                val itemHolder = holder as AdItemViewHolder
                val adapter = itemHolder.adapter
                val request = Glide.with(adapter.context)
                    .load((adapter.items as ArrayList<GalleryItem>)[position].image).centerCrop() as RequestBuilder<*>
                val binding = itemHolder.binding
                request.into(binding.image as AppCompatImageView)
                val layout: View = binding.layout as ConstraintLayout
                // Marks the one selected image; kind 6 taps move it and notify the old and new
                // rows so both rebind.
                layout.isActivated = adapter.selectedPosition == position
                layout.setOnClickListener(ItemClickListener(position, 6, adapter))
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.item_template, group, false)
                // missingId always names the view looked up last, so the exception reports the
                // first absent one; if tv_count exists but ic_show_ads does not, it names
                // ic_show_ads.
                var missingId = R.id.tv_count
                val countText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_count)
                if (countText != null) {
                    missingId = R.id.ic_show_ads
                    val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ic_show_ads)
                    if (firstImage != null) {
                        missingId = R.id.iv_thumbnail
                        val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_thumbnail)
                        if (secondImage != null) {
                            missingId = R.id.tv_primary
                            val firstText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_primary)
                            if (firstText != null) {
                                missingId = R.id.tv_level
                                val secondText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_level)
                                if (secondText != null) {
                                    missingId = R.id.tv_extra_info
                                    val thirdText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_extra_info)
                                    if (thirdText != null) {
                                        // The root must be a LinearLayoutCompat; it fills both the
                                        // first and the last slot of the binding.
                                        val layout = root as LinearLayoutCompat
                                        val binding = TemplateItemBinding(
                                            layout,
                                            countText,
                                            firstImage,
                                            secondImage,
                                            firstText,
                                            secondText,
                                            thirdText,
                                            layout,
                                        )
                                        return AdViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
            }

            else -> {
                // Image cells need only the card and the photo view; the same missingId scheme
                // names whichever is absent.
                val root = LayoutInflater.from(group.context).inflate(R.layout.item_select_image, group, false)
                var missingId = R.id.card_item
                val card = ViewBindings.findChildViewById<CardView>(root, R.id.card_item)
                if (card != null) {
                    missingId = R.id.iv_photo
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_photo)
                    if (image != null) {
                        val layout = root as ConstraintLayout
                        val binding = SelectItemBinding(layout, card, image, 2)
                        return AdItemViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
            }
        }
    }
}
