/*
 * Inflates the loading layout and binds its views. inflate checks each required child in turn and
 * throws at the first one that is missing. A binding therefore always holds two image views, one
 * Lottie animation view, a message and a continue button. getRoot returns the ConstraintLayout
 * root for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.evnelia.animation.sketchpro.app.R;

/**
 * View binding of res/layout/activity_loading.xml: the root and the views the screen code uses.
 */
public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView img;
    public final AppCompatImageView imgLoading;
    /**
     * gifLoading is a LottieAnimationView, so it plays whatever composition the layout or screen
     * code sets on it.
     */
    public final LottieAnimationView gifLoading;
    public final TextView tvMessage;
    public final TextView btnContinue;

    public LoadingBinding(ConstraintLayout root, AppCompatImageView img, AppCompatImageView imgLoading, LottieAnimationView gifLoading, TextView tvMessage, TextView btnContinue) {
        this.root = root;
        this.img = img;
        this.imgLoading = imgLoading;
        this.gifLoading = gifLoading;
        this.tvMessage = tvMessage;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates fresh views on every call. Two calls give two separate view trees, not a shared
     * one.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        View view = inflater.inflate(R.layout.activity_loading, (ViewGroup) null, false);
        AppCompatImageView img = view.findViewById(R.id.img);
        // A missing ID stops the process here. Later views are never looked up, so the message
        // names only the first absence, in the order img, img_loading, gif_loading, tv_message,
        // btn_continue_loading.
        if (img == null) throw missing(view, R.id.img);
        AppCompatImageView imgLoading = view.findViewById(R.id.img_loading);
        if (imgLoading == null) throw missing(view, R.id.img_loading);
        LottieAnimationView gifLoading = view.findViewById(R.id.gif_loading);
        if (gifLoading == null) throw missing(view, R.id.gif_loading);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        if (tvMessage == null) throw missing(view, R.id.tv_message);
        TextView btnContinue = view.findViewById(R.id.btn_continue_loading);
        if (btnContinue == null) throw missing(view, R.id.btn_continue_loading);
        // This runs only if all five lookups succeeded. The cast fails with ClassCastException if
        // the layout's root is not a ConstraintLayout.
        return new LoadingBinding((ConstraintLayout) view, img, imgLoading, gifLoading, tvMessage, btnContinue);
    }

    /**
     * Builds the message from the resource name, not the number, so the log shows which view ID
     * the layout lacks.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
