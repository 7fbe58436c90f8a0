/*
 * Holds the crop screen's views for its code: the cropper view, the aspect-ratio list, the crop
 * and back buttons, and a container. The fields are final and filled only by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;

/**
 * View binding of res/layout/activity_crop_image.xml: the root and the views the screen code uses.
 */
public final class CropImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final TextView cropButton;
    /**
     * The image and its crop window live in this cropper library view, not in the binding.
     */
    public final CropImageView cropImageView;
    public final FrameLayout flNative;
    /**
     * The aspect list stays empty until screen code sets its adapter and layout manager.
     */
    public final RecyclerView aspectRecycler;

    public CropImageBinding(ConstraintLayout root, AppCompatImageView backButton, TextView cropButton, CropImageView cropImageView, FrameLayout flNative, RecyclerView aspectRecycler) {
        this.root = root;
        this.backButton = backButton;
        this.cropButton = cropButton;
        this.cropImageView = cropImageView;
        this.flNative = flNative;
        this.aspectRecycler = aspectRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
