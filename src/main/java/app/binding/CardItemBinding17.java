/*
 * Binds the card item layout, whose root is a FrameLayout, to typed fields. bind checks six child
 * ids in a fixed order, reuses the root as frameContainer, and then hands all views to the private
 * constructor. The first id that finds nothing ends bind with a NullPointerException naming that
 * id, so no partly filled binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/** View binding for the card item layout. */
public final class CardItemBinding17 {

    /**
     * The view passed to bind; frameContainer refers to the same object.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout innerLayout;

    public final MaterialCardView cardView;

    public final FrameLayout frameContainer;

    /**
     * A ConstraintLayout Guideline is a layout helper rather than visible content, yet bind still
     * requires it and fails if the layout drops it.
     */
    public final Guideline guideline;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    private CardItemBinding17(FrameLayout rootView,
            ConstraintLayout innerLayout,
            MaterialCardView cardView,
            FrameLayout frameContainer,
            Guideline guideline,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.cardView = cardView;
        this.frameContainer = frameContainer;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each found view is cast to its field type, so a different widget under one of these ids
     * throws ClassCastException.
     */
    public static CardItemBinding17 bind(View view) {
        int id;

        // Each lookup leaves the block on a missing view, so id names that view.
        missingId: {
            id = ResourceIds.cardItemInnerLayout;
            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = ResourceIds.cardItemCard;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }

            // Cast of the root itself, done after the card lookup: a root that is not a
            // FrameLayout throws ClassCastException here, before the guideline is checked.
            FrameLayout frameContainer = (FrameLayout) view;

            id = ResourceIds.cardItemGuideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIds.cardItemTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.cardItemSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.cardItemFooter;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and frameContainer hold the same
            // instance.
            return new CardItemBinding17((FrameLayout) view,
                    innerLayout,
                    cardView,
                    frameContainer,
                    guideline,
                    titleText,
                    subtitleText,
                    footerText);
        }

        // Reached only through break, with id set to the first child not found. A missing
        // subtitle, for instance, reports the cardItemSubtitle id even when the footer is missing
        // too.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
