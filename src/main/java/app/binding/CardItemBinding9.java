/*
 * Wraps a view tree whose root is a ConstraintLayout and resolves four children by ID: two images,
 * a label and a divider kept as a plain View. Only bind is provided, so the caller must pass an
 * already inflated view, and the first missing child makes bind throw a NullPointerException
 * naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding9 {
    private final ConstraintLayout root;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final ImageView badge;

    public final View divider;

    public final TextView label;

    private CardItemBinding9(ConstraintLayout rootView, ConstraintLayout container,
            ImageView icon, View divider, ImageView badge,
            TextView label) {
        this.root = rootView;
        this.container = container;
        this.icon = icon;
        this.divider = divider;
        this.badge = badge;
        this.label = label;
    }

    public static CardItemBinding9 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // container is rootView itself, cast before any lookup, so a root that is not a
            // ConstraintLayout fails here with ClassCastException before any child ID is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.resLr;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.resIdMr;
            // Stored as a plain View with no cast, so whatever view type sits under this ID is
            // accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.resIdNr;
            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ResourceIds.resIdOr;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new CardItemBinding9((ConstraintLayout) rootView, container, icon, divider, badge,
                    label);
        }
        // Reached only by a break. For example, a missing badge leaves id at ResourceIds.resIdNr
        // after icon and divider were found, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
