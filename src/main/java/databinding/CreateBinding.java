/*
 * Bundles the create screen's views as final fields filled once by the constructor. getRoot
 * exposes the ConstraintLayout root that goes to setContentView.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_create.xml: the root and the views the screen code uses.
 */
public final class CreateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView createButton;
    public final TextView galleryButton;
    /**
     * getText() on an EditText returns an Editable, so callers call toString() on it; an untouched
     * field yields an empty string, not null.
     */
    public final EditText nameInput;
    public final FrameLayout flBanner;
    public final FrameLayout flNative;
    public final View line;

    public CreateBinding(ConstraintLayout root, ImageView backButton, ImageView createButton, TextView galleryButton, EditText nameInput, FrameLayout flBanner, FrameLayout flNative, View line) {
        this.root = root;
        this.backButton = backButton;
        this.createButton = createButton;
        this.galleryButton = galleryButton;
        this.nameInput = nameInput;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.line = line;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
