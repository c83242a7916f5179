/*
 * Binds a card layout whose root is a MaterialCardView holding a button, a constraint layout, a
 * guideline, an image, three texts and a divider. Only bind is offered, so the caller must already
 * hold the inflated card view. bind gathers the children in a fixed order and throws, naming the
 * first missing id. The root is stored twice, as the private rootView and as the public cardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import resources4.AppIds;
import androidx.viewbinding.ViewBindings;

public final class PririNorCardBinding {

    /**
     * Holds the same object as cardView, because bind passes the cast root for both constructor
     * arguments.
     */
    private final MaterialCardView rootView;

    public final AppCompatButton actionButton;

    public final MaterialCardView cardView;

    public final ConstraintLayout contentLayout;

    /**
     * A Guideline is a ConstraintLayout helper view. It must keep its id in the layout, since this
     * lookup treats it as a required child.
     */
    public final Guideline guideline;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    /**
     * Held as a plain View, so the layout may use any view class under the divider id.
     */
    public final View dividerView;

    private PririNorCardBinding(MaterialCardView rootView, AppCompatButton actionButton,
            MaterialCardView cardView, ConstraintLayout contentLayout, Guideline guideline,
            ImageView imageView, TextView titleText, TextView subtitleText, TextView captionText,
            View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    /**
     * The rootView argument must itself be the card. It is cast to MaterialCardView after the
     * first lookup, so a different root type throws ClassCastException instead of the missing-view
     * message.
     */
    public static PririNorCardBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppIds.cardActionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // No lookup here, so id still holds the action button's id. The cast either succeeds
            // or throws ClassCastException; it never leads to the missing-view branch.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = AppIds.cardContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.cardGuideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = AppIds.cardImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppIds.cardTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.cardSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppIds.cardCaptionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AppIds.cardDivider;
            // No cast, so any view class under this id satisfies the check.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // cardView is passed twice, once as the root and once as the public field, so both
            // refer to the same card.
            return new PririNorCardBinding(cardView, actionButton, cardView, contentLayout, guideline,
                    imageView, titleText, subtitleText, captionText, dividerView);
        }
        // Reached only by a break; id names the first lookup that returned null, resolved to its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
