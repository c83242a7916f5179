/*
 * Binds a row layout holding a linear container, a text view and a separator view to typed final
 * fields. inflate builds it from its layout resource and passes the root to bind, which checks the
 * three children in order and throws with the name of the first missing one. getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Row with a text view and a separator view.
 */
public final class SeparatorRowBinding {
    private final ConstraintLayout root;
    
    /**
     * A child LinearLayout found by id, separate from the ConstraintLayout root.
     */
    public final LinearLayout row;
    public final TextView text;
    public final View separator;

    private SeparatorRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout row,
            @NonNull TextView text,
            @NonNull View separator) {
        this.root = root;
        this.row = row;
        this.text = text;
        this.separator = separator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeparatorRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives this view rather than the parent; addView needs a
        // non-null parent when attaching.
        View root = inflater.inflate(ViewIds.separatorRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatorRowBinding bind(@NonNull View rootView) {
        int id;
        
        // Checks run row, text, separator. The first null breaks to the throw, leaving id on that
        // child's id.
        missingId: {
            id = ResourceIds.separatorRow;
            LinearLayout _row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_row == null) {
                break missingId;
            }
            
            id = ResourceIds.separatorText;
            TextView _text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_text == null) {
                break missingId;
            }
            
            id = ResourceIds.separatorLine;
            // Plain View lookup with no cast, so the separator can be any view type.
            View _separator = ViewBindings.findChildViewById(rootView, id);
            if (_separator == null) {
                break missingId;
            }

            return new SeparatorRowBinding(
                    (ConstraintLayout) rootView,
                    _row,
                    _text,
                    _separator);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
