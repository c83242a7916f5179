/*
 * Holds typed references to the views of the card actions layout so callers reach them through
 * fields instead of repeated lookups. inflate creates the layout detached from its parent,
 * optionally adds it, then hands it to bind. bind resolves each required child by ID under the
 * root and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first ID that was not found. The root is exposed through getRoot and also, as the same object,
 * through the public cardLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * View binding for the card actions layout.
 */
public final class CardActionsBinding {
    /**
     * Same instance as cardLayout; kept private and returned only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout leftRow;

    @NonNull
    public final LinearLayout rightRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    private CardActionsBinding(ConstraintLayout rootView, Button primaryButton, Button secondaryButton,
            CardView firstCard, CardView secondCard, ConstraintLayout cardLayout, ImageView leftIcon,
            ImageView rightIcon, LinearLayout leftRow, LinearLayout rightRow, TextView titleText,
            TextView subtitleText, AppCompatTextView captionText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.cardLayout = cardLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    /**
     * Lookups run in field order and stop at the first miss. id is declared outside the labeled
     * block so that after a break it still holds the ID that failed and can be named in the
     * exception. Each result goes into a typed local, so a view with the right ID but the wrong
     * class fails with ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static CardActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.first_card;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ViewIds.second_card;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, before the remaining lookups. A root that
            // is not a ConstraintLayout therefore throws ClassCastException even when a later ID
            // such as left_icon is also missing.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = ViewIds.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ViewIds.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.left_row;
            LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
            if (leftRow == null) {
                break missingId;
            }

            id = ViewIds.right_row;
            LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
            if (rightRow == null) {
                break missingId;
            }

            id = ViewIds.card_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.card_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.caption_text;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new CardActionsBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, firstCard, secondCard, cardLayout, leftIcon, rightIcon,
                    leftRow, rightRow, titleText, subtitleText, captionText);
        }
        // Reached only through a break. The resource name of the failed ID becomes part of the
        // NullPointerException message; for example, it is the name for caption_text when only
        // that view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets the inflater build layout params from a
        // non-null parent; attaching is done by hand below. With attachToParent true, parent must
        // not be null, or addView throws.
        View root = inflater.inflate(ResourceIds.card_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing ID throws while the inflated view is already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
