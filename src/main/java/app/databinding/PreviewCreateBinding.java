/*
 * Holds the preview screen's views as typed fields. The constructor only stores what the caller
 * found, and getRoot returns the top ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_preview_create.xml: the root and the views the screen code uses.
 */
public final class PreviewCreateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    /**
     * A TextView, unlike btnBack, so it is passed and cast as that class.
     */
    public final TextView btnNext;
    public final AppCompatImageView ivPreview;
    public final CardView layoutPreview;
    public final RecyclerView rvDelays;

    /**
     * Arguments are stored without checks. btnBack and ivPreview share a type, so swapping them
     * compiles but binds the wrong view.
     */
    public PreviewCreateBinding(ConstraintLayout root, AppCompatImageView btnBack, TextView btnNext, AppCompatImageView ivPreview, CardView layoutPreview, RecyclerView rvDelays) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.ivPreview = ivPreview;
        this.layoutPreview = layoutPreview;
        this.rvDelays = rvDelays;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
