/*
 * Keeps the creations list screen's views as final fields set once by the constructor: back and
 * delete buttons, two tabs, a banner container, a divider and the list. getRoot returns the
 * LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_my_creations.xml: the root and the views the screen code uses.
 */
public final class MyCreationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final TextView btnDelete;
    /**
     * The two tabs are plain TextViews. Any selected look comes from the code that updates them.
     */
    public final TextView initializedTab;
    public final TextView otherTab;
    public final FrameLayout flBanner;
    public final View line;
    /**
     * The list shows nothing until it has an adapter and a layout manager.
     */
    public final RecyclerView rvCreations;

    public MyCreationsBinding(LinearLayout root, ImageView btnBack, TextView btnDelete, TextView initializedTab, TextView otherTab, FrameLayout flBanner, View line, RecyclerView rvCreations) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.initializedTab = initializedTab;
        this.otherTab = otherTab;
        this.flBanner = flBanner;
        this.line = line;
        this.rvCreations = rvCreations;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
