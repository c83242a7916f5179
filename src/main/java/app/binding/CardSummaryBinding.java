/*
 * Inflates and binds a card summary layout. inflate builds the view tree from ViewIds.cardSummary
 * and hands its root to bind, which finds the card and two text views by ID and returns a holder
 * with final references to them. A labeled block sends every failed lookup to one shared tail,
 * which reports the ID last assigned in a NullPointerException. The root also fills contentLayout,
 * so both fields refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding {
    private final ConstraintLayout root;

    public final CardView card;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private CardSummaryBinding(ConstraintLayout root, CardView card, ConstraintLayout contentLayout,
            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.card = card;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CardSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still lets the parent supply layout params
        // for the new root. The root is then added by hand only when attachToParent is true, and
        // bind runs on it either way. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(ViewIds.cardSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardSummaryBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.summaryCard;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // This cast runs only after the card is found. If the root is not a ConstraintLayout
            // and the card exists, it throws ClassCastException here, before the two text views
            // are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.summaryTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.summarySubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CardSummaryBinding(root, card, root, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
