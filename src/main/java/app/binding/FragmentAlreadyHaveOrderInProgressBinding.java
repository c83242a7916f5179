/*
 * Gives typed access to the views of the ConstraintLayout tree inflated from
 * ViewIds.viewIdCardItem: a button, a material card, an icon and two text views. inflate creates
 * the tree and passes it to bind. bind looks each view up by id in a fixed order, casts it to its
 * declared widget type, and throws as soon as one id has no match. The constructor only stores
 * references and all checking happens in bind, so every field of a built instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlreadyHaveOrderInProgressBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * Holds the root layout itself, the same object that rootView refers to.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private FragmentAlreadyHaveOrderInProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView cardView, @NonNull ImageView iconImage, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAlreadyHaveOrderInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached first so that bind always receives it, whether or not it
        // ends up attached; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        final View root = inflater.inflate(ViewIds.viewIdCardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlreadyHaveOrderInProgressBinding bind(@NonNull View root) {
        // Checks stop at the first missing id. If both the button and the card were absent, the
        // message would name the button's resource, because the button is looked up first.
        int id = ResourceIds.resourceIdButton;
        // If a view exists under this id but is of another class, this cast throws
        // ClassCastException instead of the missing-view error.
        final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (button == null) {
            return throwOnMissingView(root, id);
        }

        // The root is cast rather than searched for, because the id lookup only looks beneath
        // root.
        final ConstraintLayout contentLayout = (ConstraintLayout) root;

        id = ResourceIds.resourceIdMaterialCard;
        final MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
        if (cardView == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdCardIcon;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconImage == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdPrimaryText;
        final AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (primaryText == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdSecondaryText;
        final AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (secondaryText == null) {
            return throwOnMissingView(root, id);
        }

        return new FragmentAlreadyHaveOrderInProgressBinding(contentLayout, button, contentLayout, cardView, iconImage, primaryText, secondaryText);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static FragmentAlreadyHaveOrderInProgressBinding throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
