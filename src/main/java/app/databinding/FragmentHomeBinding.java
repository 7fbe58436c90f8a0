/*
 * Holds the home fragment's views as typed fields. The constructor only stores what the caller
 * found, and getRoot returns the top LinearLayoutCompat.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_home.xml: the root and the views the screen code uses.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView arrowAnimate;
    public final LinearLayoutCompat layoutEmpty;
    public final RecyclerView rvProject;
    public final TextView tabMyCreation;
    public final TextView tabNewAnimate;
    public final TextView emptyText;

    /**
     * Does no lookup or null check. root and layoutEmpty share a type, as do the three TextViews,
     * so arguments given out of order compile but bind the wrong views.
     */
    public FragmentHomeBinding(LinearLayoutCompat root, AppCompatImageView arrowAnimate, LinearLayoutCompat layoutEmpty, RecyclerView rvProject, TextView tabMyCreation, TextView tabNewAnimate, TextView emptyText) {
        this.root = root;
        this.arrowAnimate = arrowAnimate;
        this.layoutEmpty = layoutEmpty;
        this.rvProject = rvProject;
        this.tabMyCreation = tabMyCreation;
        this.tabNewAnimate = tabNewAnimate;
        this.emptyText = emptyText;
    }

    /**
     * Returns the narrowed LinearLayoutCompat type, so no cast is needed.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
