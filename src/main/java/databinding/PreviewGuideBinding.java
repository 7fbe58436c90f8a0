/*
 * Holds the guide preview screen's views in final fields filled by the constructor. There are two
 * option rows, each with its own icon, a card holding the preview image, a frame list, text views
 * for the title, description and image count, and a continue button. getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_preview_guide.xml: the root and the views the screen code uses.
 */
public final class PreviewGuideBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final TextView btnContinue;
    /**
     * The two option rows are LinearLayoutCompat containers, so a click listener on either covers
     * its whole row. Their icons are the separate fields ivWithGuide and ivWithoutGuide.
     */
    public final LinearLayoutCompat btnWithGuide;
    public final LinearLayoutCompat btnWithoutGuide;
    /**
     * layoutPreview is the CardView around ivPreview. Changing the card's visibility also hides or
     * shows the image inside it.
     */
    public final CardView layoutPreview;
    public final FrameLayout flBanner;
    public final AppCompatImageView ivPreview;
    public final AppCompatImageView ivWithGuide;
    public final AppCompatImageView ivWithoutGuide;
    public final View line;
    /**
     * The frame list stays empty until screen code sets its adapter and layout manager.
     */
    public final RecyclerView rvFrames;
    /**
     * A TextView, so any count shown must be turned into text first; setText with a bare int is
     * read as a string resource ID.
     */
    public final TextView tvImageCount;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public PreviewGuideBinding(ConstraintLayout root, AppCompatImageView btnBack, TextView btnContinue, LinearLayoutCompat btnWithGuide, LinearLayoutCompat btnWithoutGuide, CardView layoutPreview, FrameLayout flBanner, AppCompatImageView ivPreview, AppCompatImageView ivWithGuide, AppCompatImageView ivWithoutGuide, View line, RecyclerView rvFrames, TextView tvImageCount, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnWithGuide = btnWithGuide;
        this.btnWithoutGuide = btnWithoutGuide;
        this.layoutPreview = layoutPreview;
        this.flBanner = flBanner;
        this.ivPreview = ivPreview;
        this.ivWithGuide = ivWithGuide;
        this.ivWithoutGuide = ivWithoutGuide;
        this.line = line;
        this.rvFrames = rvFrames;
        this.tvImageCount = tvImageCount;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
