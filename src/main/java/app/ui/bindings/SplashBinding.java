/*
 * Wraps the splash layout's root view. getRoot returns the ConstraintLayout passed to the
 * constructor, and no child views are kept.
 */
package app.ui.bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_splash.xml: the root and the views the screen code uses.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;

    public SplashBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
