/*
 * Holds typed references to a card layout with a GIF image view, a label and a button; there is no
 * inflate, so bind works on a view the caller has already inflated. bind looks up the card, its
 * inner content layout and the three content views in order, and throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class GifCardBinding {
    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final GifImageView gifView;

    public final TextView labelView;

    /** The card's pay-against-invoice button. */
    public final Button confirmButton;

    /**
     * Top-level view, private and reachable through getRoot.
     */
    private final ConstraintLayout root;

    private GifCardBinding(ConstraintLayout root, CardView cardView, ConstraintLayout contentLayout,
            GifImageView gifView, TextView labelView, Button confirmButton) {
        this.root = root;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.gifView = gifView;
        this.labelView = labelView;
        this.confirmButton = confirmButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Example: if the card view exists but ResourceIds.gifContentLayout does not, the block exits
     * with id set to that constant and the message names it.
     */
    public static GifCardBinding bind(View rootView) {
        // On the first missing view the block is left with its id still set.
        int id;
        missingId: {
            id = ResourceIds.gifCardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.gifContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.gifView;
            // The layout must declare GifImageView, or a subclass, under this id; any other view
            // class makes the generic assignment throw ClassCastException.
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = ResourceIds.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ResourceIds.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed, so a root of another type fails
            // here with ClassCastException.
            return new GifCardBinding((ConstraintLayout) rootView, cardView, contentLayout, gifView,
                    labelView, confirmButton);
        }
        // getResourceName gives a readable name for the message and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
