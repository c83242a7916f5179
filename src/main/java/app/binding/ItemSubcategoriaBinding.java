/*
 * Binds a LinearLayout with an icon image and a text label; the content field is the root view
 * itself. inflate builds the tree from its layout resource and hands it to bind. bind checks the
 * icon, casts the root, then checks the label, throwing with the id of the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Icon and label in a linear layout.
 */
public final class ItemSubcategoriaBinding {
    private final LinearLayout root;
    
    public final ImageView icon;
    public final LinearLayout content;
    public final TextView label;

    private ItemSubcategoriaBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView icon,
            @NonNull LinearLayout content,
            @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.content = content;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubcategoriaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate so bind gets the new view; addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(ViewIds.iconLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubcategoriaBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup so a failure can be reported by name.
        int id;
        
        missingId: {
            id = ResourceIds.labelIcon;
            ImageView _icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_icon == null) {
                break missingId;
            }
            // The root cast sits between the two lookups. A missing icon is reported before a
            // wrong root type, but a wrong root type throws ClassCastException before the label is
            // checked.
            LinearLayout _root = (LinearLayout) rootView;
            
            id = ResourceIds.iconLabelText;
            TextView _label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_label == null) {
                break missingId;
            }

            // _root is passed for both root and content, so they are one object.
            return new ItemSubcategoriaBinding(
                    _root,
                    _icon,
                    _root,
                    _label);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
