/*
 * Holds the album screen's root and seven views as final fields set once by the constructor. There
 * is no inflate method here, so the caller looks up the views itself; getRoot hands back the root
 * the activity shows.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_album.xml: the root and the views the screen code uses.
 */
public final class AlbumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final TextView allPhotosButton;
    public final LinearLayout addButton;
    public final LinearLayoutCompat layoutEmpty;
    public final LinearLayoutCompat lnProgressBar;
    public final RecyclerView gridRecycler;
    public final RecyclerView thumbnailRecycler;

    /**
     * Nothing is checked: a null passed in stays null in its field, and nothing verifies that the
     * views come from the same layout.
     */
    public AlbumBinding(ConstraintLayout root, AppCompatImageView backButton, TextView allPhotosButton, LinearLayout addButton, LinearLayoutCompat layoutEmpty, LinearLayoutCompat lnProgressBar, RecyclerView gridRecycler, RecyclerView thumbnailRecycler) {
        this.root = root;
        this.backButton = backButton;
        this.allPhotosButton = allPhotosButton;
        this.addButton = addButton;
        this.layoutEmpty = layoutEmpty;
        this.lnProgressBar = lnProgressBar;
        this.gridRecycler = gridRecycler;
        this.thumbnailRecycler = thumbnailRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
