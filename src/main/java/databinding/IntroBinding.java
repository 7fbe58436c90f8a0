/*
 * Inflates the intro layout and binds its views in one step. inflate builds the view tree with no
 * parent, looks up each required child by ID, and stops with a NullPointerException naming the
 * first one that is absent. Only after every lookup succeeds does it call the constructor, so a
 * binding never holds a null view. The caller then passes getRoot() to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.evnelia.animation.sketchpro.app.R;

/**
 * View binding of res/layout/activity_intro.xml: the root and the views the screen code uses.
 */
public final class IntroBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivIntro;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView btnNext;
    public final FrameLayout flNative;

    public IntroBinding(ConstraintLayout root, AppCompatImageView ivIntro, TextView tvTitle, TextView tvDescription, TextView btnNext, FrameLayout flNative) {
        this.root = root;
        this.ivIntro = ivIntro;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnNext = btnNext;
        this.flNative = flNative;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Call once per screen. The result is detached, so it shows nothing until its root is attached
     * to a window or a parent.
     */
    public static IntroBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached.
        // Layout params from the root's XML are left for setContentView to resolve.
        View view = inflater.inflate(R.layout.activity_intro, (ViewGroup) null, false);
        AppCompatImageView ivIntro = view.findViewById(R.id.iv_intro);
        // Each view is checked right after it is looked up, so the exception reports the first
        // missing ID in this order: image, title, description, next, container.
        if (ivIntro == null) throw missing(view, R.id.iv_intro);
        TextView tvTitle = view.findViewById(R.id.tv_intro_title);
        if (tvTitle == null) throw missing(view, R.id.tv_intro_title);
        TextView tvDescription = view.findViewById(R.id.tv_intro_description);
        if (tvDescription == null) throw missing(view, R.id.tv_intro_description);
        TextView btnNext = view.findViewById(R.id.btn_intro_next);
        if (btnNext == null) throw missing(view, R.id.btn_intro_next);
        FrameLayout flNative = view.findViewById(R.id.fl_native);
        if (flNative == null) throw missing(view, R.id.fl_native);
        // The cast requires activity_intro's root to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new IntroBinding((ConstraintLayout) view, ivIntro, tvTitle, tvDescription, btnNext, flNative);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler sees that branch end. getResourceName turns the numeric ID into its readable
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
