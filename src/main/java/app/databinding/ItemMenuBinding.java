/*
 * Serves two roles behind one type. Kinds 1 and 2 are built by callers through the public
 * constructor from views they found. Kind 0 is built only by inflate, which inflates the delete
 * dialog and finds its two buttons itself. Each role leaves the other role's fields null, so code
 * must check kind before using a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.evnelia.animation.sketchpro.app.R;

/**
 * View binding used under this one name for three layouts:
 * kind 1 res/layout/item_menu.xml (a frame cell: container, frame image, number),
 * kind 2 res/layout/item_category_group.xml (a template row: container, nested list, title),
 * and the delete dialog res/layout/dialog_delete.xml ({@link #inflate}: delete and cancel buttons).
 */
public final class ItemMenuBinding implements ViewBinding {
    public final View root;
    /** 1 = frame cell, 2 = template row, 0 = delete dialog. */
    public final int kind;
    public final View container;
    public final View content;
    public final TextView label;
    public final TextView deleteButton;
    public final TextView cancelButton;

    /**
     * Always sets deleteButton and cancelButton to null; kind is stored as given.
     */
    public ItemMenuBinding(View root, View container, View content, TextView label, int kind) {
        this.root = root;
        this.container = container;
        this.content = content;
        this.label = label;
        this.kind = kind;
        this.deleteButton = null;
        this.cancelButton = null;
    }

    /**
     * Private, so a kind-0 binding only comes from inflate; container, content and label are null.
     */
    private ItemMenuBinding(View root, TextView deleteButton, TextView cancelButton) {
        this.root = root;
        this.kind = 0;
        this.container = null;
        this.content = null;
        this.label = null;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The delete-confirmation dialog. */
    public static ItemMenuBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned view has no layout
        // params and is not attached; the caller places it, for example as a dialog's content.
        View view = inflater.inflate(R.layout.dialog_delete, (ViewGroup) null, false);
        TextView delete = view.findViewById(R.id.btn_delete);
        if (delete == null) throw missing(view, R.id.btn_delete);
        TextView cancel = view.findViewById(R.id.btn_delete_cancel);
        if (cancel == null) throw missing(view, R.id.btn_delete_cancel);
        return new ItemMenuBinding(view, delete, cancel);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName gives the full package:id/name form, so the message names the exact id
        // absent from the layout.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
