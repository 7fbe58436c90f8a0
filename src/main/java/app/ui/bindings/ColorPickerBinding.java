/*
 * Holds the colour-picker dialog's views, found once at inflation. inflate builds the layout
 * without a parent and looks up the picker, the colour list and both buttons by id. It throws a
 * NullPointerException naming the first missing id, and the layout's root must be a FrameLayout.
 * The constructor stores the views as given and checks nothing.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evnelia.animation.sketchpro.app.R;
import com.skydoves.colorpickerview.ColorPickerView;

/**
 * View binding of res/layout/dialog_color_picker.xml: the root and the views the screen code uses.
 */
public final class ColorPickerBinding implements ViewBinding {
    public final FrameLayout root;
    public final ColorPickerView colorPicker;
    public final RecyclerView recyclerView;
    public final TextView closeButton;
    public final TextView confirmButton;

    public ColorPickerBinding(FrameLayout root, ColorPickerView colorPicker, RecyclerView recyclerView, TextView closeButton, TextView confirmButton) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root itself,
        // detached, so the caller decides where it goes. Layout params from the root tag are not
        // applied without a parent.
        View view = inflater.inflate(R.layout.dialog_color_picker, (ViewGroup) null, false);
        ColorPickerView colorPicker = view.findViewById(R.id.color_picker_view);
        // Lookups run in order and stop at the first missing view, so the message names only that
        // id.
        if (colorPicker == null) throw missing(view, R.id.color_picker_view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_colors);
        if (recyclerView == null) throw missing(view, R.id.rv_colors);
        TextView closeButton = view.findViewById(R.id.btn_color_close);
        if (closeButton == null) throw missing(view, R.id.btn_color_close);
        TextView confirmButton = view.findViewById(R.id.btn_color_confirm);
        if (confirmButton == null) throw missing(view, R.id.btn_color_confirm);
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ColorPickerBinding((FrameLayout) view, colorPicker, recyclerView, closeButton, confirmButton);
    }

    /**
     * The exception is returned rather than thrown, so each call site reads throw missing(...).
     * getResourceName turns the id into its package:type/entry name, ending for example in
     * id/rv_colors.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
