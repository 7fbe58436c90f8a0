/*
 * Holds the rename dialog's root and its four controls as final fields. There is no inflate
 * method, so whoever builds it looks up the views and passes them in; getRoot returns that root.
 */
package com.evnelia.animation.sketchpro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/dialog_rename.xml: the root and the views the screen code uses.
 */
public final class RenameDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView cancelButton;
    public final ImageView clearButton;
    public final TextView saveButton;
    public final EditText nameInput;

    /**
     * Nothing here checks for null: a null view passed in stays null in its field.
     */
    public RenameDialogBinding(FrameLayout root, TextView cancelButton, ImageView clearButton, TextView saveButton, EditText nameInput) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
