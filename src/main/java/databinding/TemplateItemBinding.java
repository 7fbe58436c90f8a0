/*
 * Binds one template card's views in final fields. These are its thumbnail, an ads icon, title,
 * count, level and extra text views, and an inner container.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/item_template.xml: a template card (thumbnail, ad mark, title, frame count,
 * level).
 */
public final class TemplateItemBinding implements ViewBinding {
    /**
     * root and layout are both LinearLayoutCompat but distinct fields. getRoot returns root, not
     * layout.
     */
    public final LinearLayoutCompat root;
    public final TextView countText;
    public final AppCompatImageView icShowads;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView levelText;
    public final TextView extraText;
    public final LinearLayoutCompat layout;

    /**
     * Arguments are stored in this exact order with no checks; swapping two TextView arguments
     * compiles but puts text in the wrong views.
     */
    public TemplateItemBinding(LinearLayoutCompat root, TextView countText, AppCompatImageView icShowads,
                         AppCompatImageView icon, TextView titleText, TextView levelText, TextView extraText,
                         LinearLayoutCompat layout) {
        this.root = root;
        this.countText = countText;
        this.icShowads = icShowads;
        this.icon = icon;
        this.titleText = titleText;
        this.levelText = levelText;
        this.extraText = extraText;
        this.layout = layout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
