/*
 * Gives the background screen's code direct, typed references to its views, so no lookup by ID is
 * needed later. The constructor only stores what it is given, with no null checks. Every field is
 * final, so one instance stays tied to one inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_background.xml: the root and the views the screen code uses.
 */
public final class BackgroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final TextView doneButton;
    /**
     * Apply and delete are LinearLayoutCompat containers, so a click listener set on them covers
     * the whole row and not just one child inside it.
     */
    public final LinearLayoutCompat applyButton;
    public final LinearLayoutCompat deleteButton;
    public final FrameLayout flNative;
    /**
     * This RecyclerView shows nothing until screen code gives it both an adapter and a layout
     * manager.
     */
    public final RecyclerView backgroundRecycler;
    public final TextView tabImageButton;
    public final TextView tabGifButton;

    public BackgroundBinding(ConstraintLayout root, AppCompatImageView backButton, TextView doneButton, LinearLayoutCompat applyButton, LinearLayoutCompat deleteButton, FrameLayout flNative, RecyclerView backgroundRecycler, TextView tabImageButton, TextView tabGifButton) {
        this.root = root;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.applyButton = applyButton;
        this.deleteButton = deleteButton;
        this.flNative = flNative;
        this.backgroundRecycler = backgroundRecycler;
        this.tabImageButton = tabImageButton;
        this.tabGifButton = tabGifButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
