/*
 * Binds a layout whose root is a LinearLayout, together with seven required children (a button, a
 * check box, two cards, an inner LinearLayout and two texts), into final fields. inflate creates
 * the tree from AppLayouts.checkCard, optionally adds it to the parent, and then calls bind. bind
 * looks each child up by id in a fixed order and builds the holder only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

public final class CheckCardBinding {
    private final LinearLayout rootLayout;
    public final Button actionButton;
    public final CheckBox optionCheckBox;
    public final CardView firstCard;
    public final CardView secondCard;
    public final LinearLayout layoutContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    private CheckCardBinding(LinearLayout rootLayout, Button actionButton,
            CheckBox optionCheckBox, CardView firstCard, CardView secondCard,
            LinearLayout layoutContainer, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.optionCheckBox = optionCheckBox;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.layoutContainer = layoutContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static CheckCardBinding bind(View view) {
        // id is updated just before each lookup, so the value left when a lookup returns null is
        // that lookup's id. For example, with the button and check box present but the first card
        // missing, AppIds.checkCardFirstCard is left for the message.
        int id = AppIds.checkCardActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = AppIds.checkCardCheckBox;
            CheckBox optionCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (optionCheckBox != null) {
                id = AppIds.checkCardFirstCard;
                CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
                if (firstCard != null) {
                    id = AppIds.checkCardSecondCard;
                    CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
                    if (secondCard != null) {
                        id = AppIds.checkCardLayoutContainer;
                        LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutContainer != null) {
                            id = AppIds.checkCardTitleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = AppIds.checkCardSubtitleText;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    // Every field of a returned binding is non-null, since
                                    // construction happens only after the last check. The root
                                    // cast here throws ClassCastException if the root is not a
                                    // LinearLayout.
                                    return new CheckCardBinding((LinearLayout) view, actionButton, optionCheckBox, firstCard, secondCard, layoutContainer, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CheckCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, which is what
        // bind needs. parent still supplies layout parameters when it is non-null.
        View view = inflater.inflate(AppLayouts.checkCard, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null. The view is added before bind
            // runs, so if bind throws, the view stays attached to parent.
            parent.addView(view);
        }
        return bind(view);
    }
}
