/*
 * Collects the animation settings screen's views as final fields set once by the constructor.
 * Frame rate and ratio each pair a clickable LinearLayoutCompat row with the TextView that shows
 * its value. There is a name input, a background image, preview, create and back buttons, and a
 * container. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_setting_animation.xml: the root and the views the screen code uses.
 */
public final class SettingAnimationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBackground;
    public final AppCompatImageView btnBack;
    /**
     * btnCreate is a CardView, so its click area is the whole card, including whatever children
     * the layout puts in it.
     */
    public final CardView btnCreate;
    public final TextView btnPreview;
    /**
     * The rows take the clicks. Their values appear in tvFrameRate and tvRatio, which screen code
     * has to update itself.
     */
    public final LinearLayoutCompat layoutFrameRate;
    public final LinearLayoutCompat layoutRatio;
    public final FrameLayout flNative;
    public final TextView tvDescription;
    public final TextView tvFrameRate;
    /**
     * AppCompatEditText.getText() is nullable, so a caller reading the name must handle null as
     * well as an empty string.
     */
    public final AppCompatEditText nameInput;
    public final TextView tvRatio;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public SettingAnimationBinding(ConstraintLayout root, AppCompatImageView ivBackground, AppCompatImageView btnBack, CardView btnCreate, TextView btnPreview, LinearLayoutCompat layoutFrameRate, LinearLayoutCompat layoutRatio, FrameLayout flNative, TextView tvDescription, TextView tvFrameRate, AppCompatEditText nameInput, TextView tvRatio, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.btnBack = btnBack;
        this.btnCreate = btnCreate;
        this.btnPreview = btnPreview;
        this.layoutFrameRate = layoutFrameRate;
        this.layoutRatio = layoutRatio;
        this.flNative = flNative;
        this.tvDescription = tvDescription;
        this.tvFrameRate = tvFrameRate;
        this.nameInput = nameInput;
        this.tvRatio = tvRatio;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
