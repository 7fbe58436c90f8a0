/*
 * Holds one list row's views under neutral names so that one class fits both row layouts. The
 * fields are plain View, so callers cast each one to the concrete class the inflated layout holds;
 * getRoot returns the row's top view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of two list rows: res/layout/item_media.xml (a saved animation: menu button, thumbnail,
 * date, name) and res/layout/item_icon_text.xml (a language: check mark, flag, the row itself, name).
 */
public final class ListItemBinding implements ViewBinding {
    public final View root;
    public final View menuButton;
    public final View thumbnail;
    public final View extra;
    public final TextView title;

    public ListItemBinding(View root, View menuButton, View thumbnail, View extra, TextView title) {
        this.root = root;
        this.menuButton = menuButton;
        this.thumbnail = thumbnail;
        this.extra = extra;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
