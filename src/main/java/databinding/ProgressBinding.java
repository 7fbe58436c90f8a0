/*
 * Wraps only the progress layout's root; no child view is exposed, so screen code can work with
 * that root alone.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_progress.xml: the root and the views the screen code uses.
 */
public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ProgressBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
