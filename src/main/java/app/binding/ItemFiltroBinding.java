/*
 * Binds a small row with two icons and a label under a ConstraintLayout. inflate creates it from
 * ViewIds.iconRow and optionally adds it to the parent before bind resolves the three required
 * children. The first absent child raises the NullPointerException built in nullView.
 */
package app.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ItemFiltroBinding {

    private final ConstraintLayout root;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;

    private ItemFiltroBinding(
            ConstraintLayout root,
            ImageView leftIcon,
            ImageView rightIcon,
            TextView label) {

        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemFiltroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row itself, which bind needs. Adding it to
        // the parent happens separately when requested, and then parent must not be null.
        View view = inflater.inflate(ViewIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run left icon, right icon, then label. If the row lacks both icons, only the left
     * icon's id appears in the message.
     */
    public static ItemFiltroBinding bind(View view) {
        int id = ResourceIds.iconRowLeftIcon;
        ImageView leftIcon = ViewBindings.findChildViewById(view, id);

        if (leftIcon == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.iconRowRightIcon;
        ImageView rightIcon = ViewBindings.findChildViewById(view, id);

        if (rightIcon == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.iconRowLabel;
        TextView label = ViewBindings.findChildViewById(view, id);

        if (label == null) {
            throw nullView(view.getResources(), id);
        }

        // The root cast comes last, so a row whose top view is not a ConstraintLayout fails only
        // after all three children are found.
        return new ItemFiltroBinding(
                (ConstraintLayout) view,
                leftIcon,
                rightIcon,
                label);
    }

    /**
     * Resolves the id to its resource name for the message prefix.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
