package com.bumptech.glide;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The app's view-binding helper (shrunk name): finds a child view of a binding's root by id. */
public final class d_2 {
    private d_2() {
    }

    /** The descendant of {@code view} with this id, or null when the layout has none. */
    public static View c(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
