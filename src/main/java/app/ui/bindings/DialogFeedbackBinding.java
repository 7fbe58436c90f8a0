/*
 * Holds the feedback dialog's views so code can reach them by field instead of by id lookup. The
 * constructor stores the eight views as given and checks nothing. getRoot returns the FrameLayout
 * the dialog shows, and other code, such as RatingTextWatcher, searches that root for views by id.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/dialog_feedback.xml: the root and the views the screen code uses.
 */
public final class DialogFeedbackBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView textTitle;
    public final EditText edFeedback;
    public final AppCompatButton cancelButton;
    public final AppCompatButton submitButton;
    public final TextView textSubtitle;
    public final RatingBar ratingBar;
    public final ImageView imgIcon;

    /**
     * Arguments are stored positionally, so call sites must match this order exactly. The two
     * AppCompatButtons, cancel then submit, sit side by side and could be swapped without any
     * compile error.
     */
    public DialogFeedbackBinding(FrameLayout root, TextView textTitle, EditText edFeedback, AppCompatButton cancelButton, AppCompatButton submitButton, TextView textSubtitle, RatingBar ratingBar, ImageView imgIcon) {
        this.root = root;
        this.textTitle = textTitle;
        this.edFeedback = edFeedback;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.textSubtitle = textSubtitle;
        this.ratingBar = ratingBar;
        this.imgIcon = imgIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
