/*
 * Holds direct references to the language screen's root layout, its done and back buttons,
 * native-ad frame, language list and title. All of them are set once in the constructor and never
 * change, since every field is final. getRoot returns the same ConstraintLayout held in root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_language.xml: the root and the views the screen code uses.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnDone;
    public final AppCompatImageView btnBack;
    public final FrameLayout flNative;
    public final RecyclerView rvLanguage;
    public final TextView tvTitle;

    /**
     * The views are stored exactly as given, with no lookup or null check here.
     */
    public ActivityLanguageBinding(ConstraintLayout root, TextView btnDone, AppCompatImageView btnBack, FrameLayout flNative, RecyclerView rvLanguage, TextView tvTitle) {
        this.root = root;
        this.btnDone = btnDone;
        this.btnBack = btnBack;
        this.flNative = flNative;
        this.rvLanguage = rvLanguage;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
