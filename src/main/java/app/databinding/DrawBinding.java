/*
 * Holds the drawing screen's views so screen code reaches them as typed fields instead of looking
 * them up by id. The class does no inflation or lookup of its own: whoever builds it finds every
 * view and passes it to the constructor, and getRoot hands back the top ConstraintLayout for
 * setContentView. All fields are final and public, so the set of views is fixed once the binding
 * exists.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evnelia.animation.sketchpro.app.viewcustom.DrawView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding of res/layout/activity_draw.xml: the root and the views the screen code uses.
 */
public final class DrawBinding implements ViewBinding {
    /**
     * The top of the layout, and the only field getRoot reads.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView btnPrevious;
    public final AppCompatImageView btnAddImage;
    public final AppCompatImageView btnUndo;
    public final LinearLayoutCompat lnCreate;
    public final AppCompatImageView btnBackground;
    public final AppCompatImageView btnBrush;
    public final AppCompatImageView btnRedo;
    public final AppCompatImageView btnEraser;
    public final AppCompatImageView btnOpacity;
    public final AppCompatImageView btnAutoFill;
    public final AppCompatImageView btnSymmetry;
    public final AppCompatImageView btnNext;
    /**
     * Declared as a plain ImageView while the neighbouring btn fields are AppCompatImageView. The
     * declared type must match what the layout holds, or the caller's cast fails.
     */
    public final ImageView btnSave;
    public final AppCompatImageView btnClear;
    public final AppCompatImageView btnHand;
    public final DrawView drawView;
    public final FrameLayout flBanner;
    public final TextView tvBrushSize;
    public final CardView btnPause;
    public final AppCompatImageView ivPreview;
    public final View line;
    public final LinearLayout lnHeader;
    public final LinearLayoutCompat lnPenwidth;
    public final LinearLayout lnSpeed;
    public final LinearLayout lnTools;
    public final NumberPicker nbSpeed;
    public final RecyclerView rvFrames;
    public final SeekBar seekBarBrush;
    public final TextView tvFrameCount;

    /**
     * Stores each argument unchanged, with no null check. 14 of the 30 parameters are
     * AppCompatImageView, and several more share LinearLayout or TextView, so swapping two
     * arguments of the same type still compiles but wires the wrong view. The arguments must
     * follow the field order above.
     */
    public DrawBinding(ConstraintLayout root, AppCompatImageView btnPrevious, AppCompatImageView btnAddImage, AppCompatImageView btnUndo, LinearLayoutCompat lnCreate, AppCompatImageView btnBackground, AppCompatImageView btnBrush, AppCompatImageView btnRedo, AppCompatImageView btnEraser, AppCompatImageView btnOpacity, AppCompatImageView btnAutoFill, AppCompatImageView btnSymmetry, AppCompatImageView btnNext, ImageView btnSave, AppCompatImageView btnClear, AppCompatImageView btnHand, DrawView drawView, FrameLayout flBanner, TextView tvBrushSize, CardView btnPause, AppCompatImageView ivPreview, View line, LinearLayout lnHeader, LinearLayoutCompat lnPenwidth, LinearLayout lnSpeed, LinearLayout lnTools, NumberPicker nbSpeed, RecyclerView rvFrames, SeekBar seekBarBrush, TextView tvFrameCount) {
        this.root = root;
        this.btnPrevious = btnPrevious;
        this.btnAddImage = btnAddImage;
        this.btnUndo = btnUndo;
        this.lnCreate = lnCreate;
        this.btnBackground = btnBackground;
        this.btnBrush = btnBrush;
        this.btnRedo = btnRedo;
        this.btnEraser = btnEraser;
        this.btnOpacity = btnOpacity;
        this.btnAutoFill = btnAutoFill;
        this.btnSymmetry = btnSymmetry;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.btnClear = btnClear;
        this.btnHand = btnHand;
        this.drawView = drawView;
        this.flBanner = flBanner;
        this.tvBrushSize = tvBrushSize;
        this.btnPause = btnPause;
        this.ivPreview = ivPreview;
        this.line = line;
        this.lnHeader = lnHeader;
        this.lnPenwidth = lnPenwidth;
        this.lnSpeed = lnSpeed;
        this.lnTools = lnTools;
        this.nbSpeed = nbSpeed;
        this.rvFrames = rvFrames;
        this.seekBarBrush = seekBarBrush;
        this.tvFrameCount = tvFrameCount;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
