/*
 * Binds the template list screen's views: a back button, a title, a progress bar and the list. The
 * fields are final and set only by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_template.xml: the root and the views the screen code uses.
 */
public final class TemplateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    /**
     * progressBar and recyclerView are independent views. The binding does not toggle them, so
     * screen code must show one and hide the other while loading.
     */
    public final ProgressBar progressBar;
    /**
     * The list shows nothing until it has an adapter and a layout manager.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public TemplateBinding(ConstraintLayout root, AppCompatImageView backButton, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
