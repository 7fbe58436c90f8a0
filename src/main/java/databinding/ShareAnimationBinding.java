/*
 * Holds the share screen's views in final fields filled once by the constructor. It keeps an image
 * view for the finished animation with a name label, back and close buttons, save and
 * new-animation buttons, four share icons and a banner container. getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_share_animation.xml: the root and the views the screen code uses.
 */
public final class ShareAnimationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    /**
     * btnBack and btnClose are separate image views. A listener on one has no effect on the other.
     */
    public final AppCompatImageView btnClose;
    public final TextView btnNewAnimation;
    public final TextView btnSave;
    /**
     * The four share targets are plain image views, and each needs its own click listener.
     */
    public final AppCompatImageView btnFacebook;
    public final AppCompatImageView btnInstagram;
    public final AppCompatImageView btnTiktok;
    public final AppCompatImageView btnMore;
    public final FrameLayout flBanner;
    /**
     * imgAnimation is an AppCompatImageView. Whether it animates depends on what is loaded into
     * it, not on the binding.
     */
    public final AppCompatImageView imgAnimation;
    public final View line;
    public final TextView tvName;

    public ShareAnimationBinding(ConstraintLayout root, AppCompatImageView btnBack, AppCompatImageView btnClose, TextView btnNewAnimation, TextView btnSave, AppCompatImageView btnFacebook, AppCompatImageView btnInstagram, AppCompatImageView btnTiktok, AppCompatImageView btnMore, FrameLayout flBanner, AppCompatImageView imgAnimation, View line, TextView tvName) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnNewAnimation = btnNewAnimation;
        this.btnSave = btnSave;
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnTiktok = btnTiktok;
        this.btnMore = btnMore;
        this.flBanner = flBanner;
        this.imgAnimation = imgAnimation;
        this.line = line;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
