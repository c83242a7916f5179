/*
 * Binds the ConstraintLayout tree inflated from ViewIds.viewIdImageLabel to typed fields for an
 * icon, a title, a subtitle and a divider. Both inflate overloads end in bind. bind finds each
 * child by id in declaration order and throws a NullPointerException naming the first id that has
 * no view. The root is kept private and is exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    private ImageLabelBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageLabelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is built detached, with no parent
        // from which to build the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLabelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(ViewIds.viewIdImageLabel, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLabelBinding2 bind(@NonNull View root) {
        int id = ResourceIds.resourceIdLabelIcon;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconImage == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdTitleText;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdSubtitleText;
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdDivider;
        // There is no cast here, so the divider id may name a view of any type.
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            return throwOnMissingView(root, id);
        }

        // The root is cast last, so a root that is not a ConstraintLayout is detected only after
        // all four children have been found, and it fails with ClassCastException.
        return new ImageLabelBinding2((ConstraintLayout) root, iconImage, titleText, subtitleText, divider);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static ImageLabelBinding2 throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
