/*
 * Holds the all-photos screen's root, back and done buttons, photo list and title as final fields
 * set by the constructor; getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_all_photo.xml: the root and the views the screen code uses.
 */
public final class AllPhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final TextView doneButton;
    public final RecyclerView photoRecycler;
    public final TextView titleText;

    /**
     * No view is looked up or null-checked here; the caller finds the four views and passes them
     * in.
     */
    public AllPhotoBinding(ConstraintLayout root, AppCompatImageView backButton, TextView doneButton, RecyclerView photoRecycler, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.photoRecycler = photoRecycler;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
