/*
 * Binds a row layout rooted at a ConstraintLayout to two icons and a title. bind casts the root
 * first, then requires the three children in order and throws a NullPointerException naming the
 * first missing resource ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.AppIds;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView titleView;

    private ItemBinding(ConstraintLayout rootView, ConstraintLayout container,
                        ImageView firstIcon, ImageView secondIcon, TextView titleView) {
        this.rootView = rootView;
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException even if all children are present.
        ConstraintLayout root = (ConstraintLayout) rootView;

        // id tracks the lookup in progress, so the failure path below names the child that was not
        // found, for example secondIconId when only the first icon exists.
        int id = AppIds.firstIconId;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstIcon != null) {
            id = AppIds.secondIconId;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon != null) {
                id = AppIds.titleViewId;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // root is passed as both rootView and container, so container is the root
                    // itself rather than a child.
                    return new ItemBinding(root, root, firstIcon, secondIcon, titleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
