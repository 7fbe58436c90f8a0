/*
 * Binds a selectable photo cell: its root, a card and an image.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/item_select_image.xml: a selectable photo cell. */
public final class SelectItemBinding implements ViewBinding {
    /**
     * The root field is called layout here, and getRoot returns it.
     */
    public final ConstraintLayout layout;
    public final CardView card;
    public final AppCompatImageView image;
    /**
     * kind is stored unchecked; the binding gives it no meaning of its own.
     */
    public final int kind;

    public SelectItemBinding(ConstraintLayout layout, CardView card, AppCompatImageView image, int kind) {
        this.layout = layout;
        this.card = card;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }
}
