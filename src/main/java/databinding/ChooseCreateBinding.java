/*
 * Gathers the choose-create layout's views into typed final fields, so screen code reaches its
 * buttons, containers and lists directly. The constructor stores its arguments unchecked, and
 * getRoot returns the LinearLayout root that is handed to setContentView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_choose_create.xml: the root and the views the screen code uses.
 */
public final class ChooseCreateBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView templateButton;
    /**
     * animationButton is a ConstraintLayout, so a listener on it reacts to touches anywhere inside
     * that container.
     */
    public final ConstraintLayout animationButton;
    public final FrameLayout flBanner;
    public final FrameLayout flNative;
    /**
     * line is typed only as View, so callers can use just the generic View methods on it, such as
     * visibility or background.
     */
    public final View line;
    /**
     * There are five independent RecyclerViews; each needs its own adapter and layout manager, and
     * filling one does not touch the others.
     */
    public final RecyclerView rvCategory1;
    public final RecyclerView rvCategory2;
    public final RecyclerView rvCategory3;
    public final RecyclerView rvCategory4;
    public final RecyclerView rvCategory5;
    public final TextView createTab;

    public ChooseCreateBinding(LinearLayout root, ImageView templateButton, ConstraintLayout animationButton, FrameLayout flBanner, FrameLayout flNative, View line, RecyclerView rvCategory1, RecyclerView rvCategory2, RecyclerView rvCategory3, RecyclerView rvCategory4, RecyclerView rvCategory5, TextView createTab) {
        this.root = root;
        this.templateButton = templateButton;
        this.animationButton = animationButton;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.line = line;
        this.rvCategory1 = rvCategory1;
        this.rvCategory2 = rvCategory2;
        this.rvCategory3 = rvCategory3;
        this.rvCategory4 = rvCategory4;
        this.rvCategory5 = rvCategory5;
        this.createTab = createTab;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
