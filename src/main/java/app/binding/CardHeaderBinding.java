/*
 * Binds a header layout whose root is a ConstraintLayout, collecting its image, title, subtitle,
 * divider and footer views. Only bind is offered, so the caller must already hold the inflated
 * header view. There is no getRoot here, and the root is exposed through the public root field
 * instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class CardHeaderBinding {
    public final ImageView image;
    public final View divider;
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View footer;

    private CardHeaderBinding(ConstraintLayout rootView, ConstraintLayout root, ImageView image, TextView titleText, TextView subtitleText, View divider, View footer) {
        this.rootView = rootView;
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footer = footer;
    }

    public static CardHeaderBinding bind(View view) {
        View divider;
        ConstraintLayout root = (ConstraintLayout) view;
        int i = ResourceIds.headerImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, i);
        if (image != null) {
            i = ResourceIds.headerTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = ResourceIds.headerSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                // The && short-circuits, so the divider lookup and the change of i to
                // headerDivider happen only when subtitleText was found; otherwise i still holds
                // headerSubtitle when the exception is built.
                if (subtitleText != null && (divider = ViewBindings.findChildViewById(view, (i = ResourceIds.headerDivider))) != null) {
                    View footer = ViewBindings.findChildViewById(view, (i = ResourceIds.headerFooter));
                    if (footer != null) {
                        // root fills both the private rootView and the public root field, so the
                        // two always refer to the same view.
                        return new CardHeaderBinding(root, root, image, titleText, subtitleText, divider, footer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
