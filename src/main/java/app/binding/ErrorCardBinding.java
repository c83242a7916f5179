/*
 * Ties the ViewIds.errorCard layout to a holder with its MaterialCardView, its GenericErrorCard
 * and the ConstraintLayout root. inflate creates the tree and passes the root to bind, which finds
 * both children in order and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.wom.components.errors.GenericErrorCard;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ErrorCardBinding {

    public final MaterialCardView card;
    public final GenericErrorCard errorCard;
    private final ConstraintLayout root;

    private ErrorCardBinding(
            final ConstraintLayout root,
            final MaterialCardView card,
            final GenericErrorCard errorCard
            ) {
        this.root = root;
        this.card = card;
        this.errorCard = errorCard;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ErrorCardBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned view is the card's own root; a true flag adds it
        // to parent afterwards and needs parent to be non-null.
        final View root = inflater.inflate(ViewIds.errorCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorCardBinding bind(
            final View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so the error message names the child that was not
            // found.
            id = ResourceIds.errorCardContainer;

            final MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ResourceIds.errorCard;

            final GenericErrorCard errorCard = (GenericErrorCard) ViewBindings.findChildViewById(rootView, id);
            if (errorCard == null) {
                break missingId;
            }

            // The root cast happens only after both children are found; a different root type
            // throws ClassCastException here.
            return new ErrorCardBinding((ConstraintLayout) rootView, card, errorCard);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
