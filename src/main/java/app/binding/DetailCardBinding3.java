/*
 * Collects typed references to every view of a detail card layout: the root ConstraintLayout,
 * nested layouts, a title, two images, a card, nine text values and two dividers. bind performs
 * eighteen child lookups in a fixed order, each checked for null before the next one. It also
 * casts the root twice, once for footerLayout and once for root, so both fields refer to the same
 * object. The private constructor only assigns fields, bind is the only way to get an instance,
 * and nothing here inflates the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class DetailCardBinding3 {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout oneTimeLayout;
    @NonNull
    public final TextView titleText;
    /**
     * A Guideline draws nothing but is still required by bind, so removing it from the layout
     * makes binding fail.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * cardImage comes from detailCardLeadImage and trailImage from detailCardTrailImage; both are
     * required, so a layout variant without either image cannot be bound.
     */
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final ImageView trailImage;
    @NonNull
    public final CardView cardView;
    /**
     * Not looked up by id: bind assigns the root view itself, so footerLayout and root are the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * cardNumber through summaryText are bound to detailCardValueOne through detailCardValueFive
     * in that order; the field names differ from the ids, so match them by position when editing
     * the layout.
     */
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView voucherNumber;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView valueSix;
    @NonNull
    public final TextView valueSeven;
    @NonNull
    public final TextView valueEight;
    @NonNull
    public final TextView valueNine;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * rootView comes first, then the parameters follow the lookup order in bind with footerLayout
     * placed after cardView; swapping two TextView arguments would still compile and silently
     * cross the bindings.
     */
    private DetailCardBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout oneTimeLayout,
            @NonNull TextView titleText,
            @NonNull Guideline guideline,
            @NonNull ImageView cardImage,
            @NonNull ImageView trailImage,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull LinearLayout detailsLayout,
            @NonNull TextView cardNumber,
            @NonNull TextView voucherNumber,
            @NonNull TextView priceText,
            @NonNull TextView dateText,
            @NonNull TextView summaryText,
            @NonNull TextView valueSix,
            @NonNull TextView valueSeven,
            @NonNull TextView valueEight,
            @NonNull TextView valueNine,
            @NonNull View dividerTop,
            @NonNull View dividerBottom
    ) {
        // Every field is final and assigned once, so callers can change what the views show but
        // not which views this binding holds.
        this.root = rootView;
        this.oneTimeLayout = oneTimeLayout;
        this.titleText = titleText;
        this.guideline = guideline;
        this.cardImage = cardImage;
        this.trailImage = trailImage;
        this.cardView = cardView;
        this.footerLayout = footerLayout;
        this.detailsLayout = detailsLayout;
        this.cardNumber = cardNumber;
        this.voucherNumber = voucherNumber;
        this.priceText = priceText;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static DetailCardBinding3 bind(@NonNull View rootView) {
        // Lookups run top to bottom and the first null throws with that id's name; views later in
        // the sequence are never searched in that case.
        int id = ResourceIds.detailCardContent;
        // A view found under this id but of another class fails at this cast with
        // ClassCastException, not at the null check.
        ConstraintLayout oneTimeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (oneTimeLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardGuideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardLeadImage;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardTrailImage;
        ImageView trailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (trailImage == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // No lookup here: the root itself is cast, so a root that is not a ConstraintLayout throws
        // ClassCastException before the remaining lookups run.
        ConstraintLayout footerLayout = (ConstraintLayout) rootView;

        id = ResourceIds.detailCardDetails;
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailsLayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueOne;
        TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardNumber == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueTwo;
        TextView voucherNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (voucherNumber == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueThree;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueFour;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueFive;
        TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (summaryText == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueSix;
        TextView valueSix = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueSix == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueSeven;
        TextView valueSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueSeven == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueEight;
        TextView valueEight = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueEight == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCardValueNine;
        TextView valueNine = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueNine == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The two divider lookups accept any View subclass, so only absence, not type, can make
        // them fail.
        id = ResourceIds.detailCardDividerTop;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // dividerBottom is the last lookup, so its absence is reported only after all seventeen
        // earlier views were found.
        id = ResourceIds.detailCardDividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // rootView is cast a second time here; footerLayout already passed the same cast, so this
        // one cannot fail.
        return new DetailCardBinding3(
                (ConstraintLayout) rootView,
                oneTimeLayout,
                titleText,
                guideline,
                cardImage,
                trailImage,
                cardView,
                footerLayout,
                detailsLayout,
                cardNumber,
                voucherNumber,
                priceText,
                dateText,
                summaryText,
                valueSix,
                valueSeven,
                valueEight,
                valueNine,
                dividerTop,
                dividerBottom
        );
    }
}
