/*
 * Serves two cell layouts through one shape. Both provide a card, an image and a title, and kind
 * records which layout the views came from.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of two image cells: kind 0 res/layout/item_album.xml (album cover and name) and
 * kind 1 res/layout/item_photo.xml (background cell: image and "transparent"/colour label).
 */
public final class PhotoItemBinding implements ViewBinding {
    /**
     * Typed as plain View because the two layouts can have different root types.
     */
    public final View root;
    public final CardView card;
    public final AppCompatImageView image;
    public final TextView title;
    /**
     * kind is stored as given and never checked here, so a wrong value raises no error.
     */
    public final int kind;

    public PhotoItemBinding(View root, CardView card, AppCompatImageView image, TextView title, int kind) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
