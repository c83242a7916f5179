/*
 * Binds a ConstraintLayout-rooted summary layout to typed references for a card, five icons and
 * five text views. The caller inflates the layout and passes its root to bind. bind finds each
 * child under the root in a fixed sequence and stops at the first one missing, throwing an
 * exception with its resource name. Otherwise it builds the binding through the private
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class SummaryCardBinding {
    private final ConstraintLayout rootView;
    public final CardView cardView;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    /**
     * Not found by id: it is the root view given to bind, so it is the same object as rootView.
     */
    public final ConstraintLayout notEligibleLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Private so that only bind, which has checked every reference for null, can create an
     * instance; arguments are matched by position.
     */
    private SummaryCardBinding(ConstraintLayout rootView, CardView cardView, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ConstraintLayout notEligibleLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.notEligibleLayout = notEligibleLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * view must be the layout's root and a ConstraintLayout; children are searched for beneath it.
     * The method either returns a binding with all fields non-null or throws.
     */
    public static SummaryCardBinding bind(View view) {
        // id tracks the lookup in progress; after a failure it is left holding the missing view's
        // id.
        int id = ResourceIds.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = ResourceIds.iconOne;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconOne != null) {
                id = ResourceIds.iconTwo;
                ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconTwo != null) {
                    id = ResourceIds.iconThree;
                    ImageView iconThree = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iconThree != null) {
                        id = ResourceIds.iconFour;
                        ImageView iconFour = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconFour != null) {
                            id = ResourceIds.iconFive;
                            ImageView iconFive = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (iconFive != null) {
                                // The root is cast only after the card and all five icons are
                                // found. If one of those is missing, the result is the
                                // missing-view exception; if they are all present and the root is
                                // of another type, this cast throws ClassCastException.
                                ConstraintLayout notEligibleLayout = (ConstraintLayout) view;
                                id = ResourceIds.textOne;
                                TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textOne != null) {
                                    id = ResourceIds.textTwo;
                                    TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textTwo != null) {
                                        id = ResourceIds.textThree;
                                        TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textThree != null) {
                                            id = ResourceIds.textFour;
                                            TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textFour != null) {
                                                id = ResourceIds.textFive;
                                                TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textFive != null) {
                                                    // Argument order mirrors the constructor: the root
                                                    // first, then the card and icons, then the root
                                                    // again before the five texts.
                                                    return new SummaryCardBinding(notEligibleLayout, cardView, iconOne, iconTwo, iconThree, iconFour, iconFive, notEligibleLayout, textOne, textTwo, textThree, textFour, textFive);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textTwo is absent, id equals ResourceIds.textTwo here, textThree to
        // textFive were never looked up, and the message ends with the full resource name of
        // textTwo.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
