/*
 * inflate builds the layout without a parent, looks up the two views the dialog uses and fails at
 * once if either is missing, then wraps them; getRoot returns the root the dialog shows.
 */
package com.evnelia.animation.sketchpro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.evnelia.animation.sketchpro.app.R;

/**
 * View binding of res/layout/dialog_instruction.xml: the root and the views the screen code uses.
 */
public final class DialogInstructionBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView img;
    public final TextView btnOK;

    public DialogInstructionBinding(FrameLayout root, AppCompatImageView img, TextView btnOK) {
        this.root = root;
        this.img = img;
        this.btnOK = btnOK;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DialogInstructionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are ignored; the caller adds the
        // view to its container itself.
        View view = inflater.inflate(R.layout.dialog_instruction, (ViewGroup) null, false);
        AppCompatImageView img = view.findViewById(R.id.img);
        // A missing view throws here rather than later as a null access. The message names the id
        // by its resource name, which ends in ":id/img".
        if (img == null) throw missing(view, R.id.img);
        TextView btnOK = view.findViewById(R.id.btn_ok);
        if (btnOK == null) throw missing(view, R.id.btn_ok);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new DialogInstructionBinding((FrameLayout) view, img, btnOK);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
