/*
 * Serves two dialog layouts through one class; the overload chosen by the argument types decides
 * which. The rating overload fills the later and rate buttons, the rotation rating bar and the
 * description. The option-picker overload fills close, confirm, preview and list. Both fill root
 * and title and set the other layout's fields to null, so code must know which dialog it holds
 * before reading them.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.willy.ratingbar.RotationRatingBar;

/**
 * View binding of the two dialogs the code builds under this one name:
 * res/layout/dialog_rating.xml (settings "rate us": later, rate, stars, title, description) and
 * res/layout/dialog_select_option.xml (frame-rate / ratio picker: close, confirm, preview, list, title).
 * Each constructor fills the views of its own layout; the other layout's fields stay null.
 */
public final class RatingDialogBinding implements ViewBinding {
    /**
     * root and tvTitle are the only fields that both constructors set to a passed view.
     */
    public final FrameLayout root;
    public final TextView tvTitle;
    // dialog_rating
    public final TextView btnLater;
    public final TextView btnRate;
    public final RotationRatingBar ratingBar;
    public final TextView tvDescription;
    // dialog_select_option
    public final AppCompatImageView ivClose;
    public final TextView tvConfirm;
    public final AppCompatImageView imgPreview;
    public final RecyclerView recyclerView;

    /** The rating dialog (layout dialog_rating). */
    public RatingDialogBinding(FrameLayout root, TextView btnLater, TextView btnRate, RotationRatingBar ratingBar,
                               TextView tvTitle, TextView tvDescription) {
        // Java picks this overload when the second argument is a TextView and the other one when
        // it is an AppCompatImageView; a bare null there would be ambiguous and fail to compile.
        this.root = root;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.ratingBar = ratingBar;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        // Every final field must be assigned exactly once in each constructor, which is why the
        // other layout's views are set to null explicitly.
        this.ivClose = null;
        this.tvConfirm = null;
        this.imgPreview = null;
        this.recyclerView = null;
    }

    /** The frame-rate / ratio picker dialog (layout dialog_select_option). */
    public RatingDialogBinding(FrameLayout root, AppCompatImageView ivClose, TextView tvConfirm,
                               AppCompatImageView imgPreview, RecyclerView recyclerView, TextView tvTitle) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.imgPreview = imgPreview;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.btnLater = null;
        this.btnRate = null;
        this.ratingBar = null;
        this.tvDescription = null;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
