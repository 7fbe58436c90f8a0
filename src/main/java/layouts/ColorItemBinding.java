/*
 * Pairs the root view of one ColorAdapter cell with its content view and a kind number. getRoot
 * returns the root, which is the view that ViewBinding users attach or hand on as the cell's item
 * view.
 */
package layouts;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the two cells of ColorAdapter: kind 2 res/layout/layout_color_item.xml (a colour swatch
 * card in a RelativeLayout) and kind 3 res/layout/layout_item_label.xml (a text label in a
 * LinearLayoutCompat).
 */
public final class ColorItemBinding implements ViewBinding {
    public final int kind;
    public final View content;
    public final View root;

    public ColorItemBinding(int kind, View content, View root) {
        this.kind = kind;
        this.content = content;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
