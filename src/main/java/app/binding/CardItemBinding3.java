/*
 * Collects sixteen descendant views of a card layout under a ConstraintLayout root: two CardViews,
 * four images, two inner layouts, a title, an icon, a spacer and five texts. bind resolves them
 * one by one and stops at the first id with no matching descendant, throwing a
 * NullPointerException with that id's resource name. The root also fills the layoutContainer
 * field, so the root slot and layoutContainer always hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding3 {
    private final ConstraintLayout rootView;

    public final CardView cardTop;

    public final CardView cardBottom;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final ConstraintLayout layoutPrimary;

    public final ConstraintLayout layoutContainer;

    public final ConstraintLayout layoutFooter;

    public final AppCompatTextView titleText;

    public final ImageView iconImage;

    public final Space spacer;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    /**
     * Takes eighteen positional parameters, many of which share a type. The argument list in bind
     * must match this order exactly, because a swap between two ImageViews or two TextViews
     * compiles and silently assigns the wrong views.
     */
    private CardItemBinding3(@NonNull ConstraintLayout rootView, @NonNull CardView cardTop,
            @NonNull CardView cardBottom, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree, @NonNull ImageView imageFour,
            @NonNull ConstraintLayout layoutPrimary, @NonNull ConstraintLayout layoutContainer,
            @NonNull ConstraintLayout layoutFooter, @NonNull AppCompatTextView titleText,
            @NonNull ImageView iconImage, @NonNull Space spacer, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
            @NonNull TextView textFive) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutPrimary = layoutPrimary;
        this.layoutContainer = layoutContainer;
        this.layoutFooter = layoutFooter;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }


    /**
     * Lookups run in declaration order, and id is reassigned before each one. When a lookup
     * returns null, the labelled block is left with id still naming that view. For example, if
     * both cards and all four images are found but layoutPrimaryId has no match, the message names
     * layoutPrimaryId and nothing after it is searched. findChildViewById infers its return type
     * from the variable, so a view of the wrong class under an id fails with ClassCastException at
     * that assignment.
     */
    public static CardItemBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.AppIds.cardTopId;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }

            id = app.AppIds.cardBottomId;
            CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }

            id = app.AppIds.imageOneId;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = app.AppIds.imageTwoId;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = app.AppIds.imageThreeId;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = app.AppIds.imageFourId;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = app.AppIds.layoutPrimaryId;
            ConstraintLayout layoutPrimary = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrimary == null) {
                break missingId;
            }

            // The root view itself serves as the container layout.
            ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

            // The root cast just above runs only after the first seven lookups succeed. A root
            // that is not a ConstraintLayout therefore passes those lookups and then fails with
            // ClassCastException before this one.
            id = app.AppIds.layoutContentId;
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = app.AppIds.titleTextId;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = app.AppIds.iconImageId;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Space draws nothing, yet it is still required here. Removing it from the layout
            // makes bind throw just as a missing text would.
            id = app.AppIds.spacerId;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = app.AppIds.textOneId;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = app.AppIds.textTwoId;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = app.AppIds.textThreeId;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = app.AppIds.textCaptionId;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = app.AppIds.textFiveId;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // layoutContainer is passed twice, once as the root and once as the field, which is
            // what keeps the two references identical.
            return new CardItemBinding3(layoutContainer, cardTop, cardBottom, imageOne, imageTwo, imageThree,
                    imageFour, layoutPrimary, layoutContainer, layoutFooter, titleText, iconImage,
                    spacer, textOne, textTwo, textThree, textFour, textFive);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
