/*
 * Binds the views of a card item layout whose root is a LinearLayout into typed fields. The static
 * bind method looks up each required child by id in a fixed order. It hands the view found for the
 * header to GifLabelBinding.bind, so the nested layout gets its own binding object. An instance is
 * constructed only once every lookup has succeeded; the first lookup that returns null ends the
 * search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;

public final class CardItemBinding10 {
    /**
     * Set to the root passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final CardView cardView;

    /**
     * These four are filled from the ids cardItemPrimaryLayout, cardItemSecondaryLayout,
     * cardItemTertiaryLayout and cardItemQuaternaryLayout in that order; the first two field names
     * do not match their ids.
     */
    public final ConstraintLayout claBottomContainer;
    public final ConstraintLayout claMoreInfo;
    public final ConstraintLayout tertiaryLayout;
    public final ConstraintLayout quaternaryLayout;

    /**
     * A nested binding built from the header view rather than a raw view reference.
     */
    public final GifLabelBinding headerBinding;
    public final ImageView ivMoreInfo;
    public final TextView tvLine;
    public final TextView tvInfo;
    public final TextView tviDetail;
    /**
     * No cast is applied to these two lookups, so any widget type carrying the id satisfies them.
     */
    public final View dividerView;
    public final View spacerView;

    /**
     * Called only from bind after every required view was found, so each public field holds a
     * non-null reference.
     */
    private CardItemBinding10(LinearLayout rootView,
                              CardView cardView,
                              ConstraintLayout claBottomContainer,
                              ConstraintLayout claMoreInfo,
                              ConstraintLayout tertiaryLayout,
                              ConstraintLayout quaternaryLayout,
                              GifLabelBinding headerBinding,
                              ImageView ivMoreInfo,
                              TextView tvLine,
                              TextView tvInfo,
                              TextView tviDetail,
                              View dividerView,
                              View spacerView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.claBottomContainer = claBottomContainer;
        this.claMoreInfo = claMoreInfo;
        this.tertiaryLayout = tertiaryLayout;
        this.quaternaryLayout = quaternaryLayout;
        this.headerBinding = headerBinding;
        this.ivMoreInfo = ivMoreInfo;
        this.tvLine = tvLine;
        this.tvInfo = tvInfo;
        this.tviDetail = tviDetail;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
    }

    /**
     * Expects the inflated root of a card item layout. The id variable is reassigned before each
     * lookup and left unchanged on failure, so the exception names the exact view that was
     * missing. For example, if the card, the four layouts, the header, the image and the title are
     * present but the subtitle is not, id still holds AppIds.cardItemSubtitle when control falls
     * through to the throw.
     */
    public static CardItemBinding10 bind(View view) {
        int id;
        id = AppIds.cardItemCard;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = AppIds.cardItemPrimaryLayout;
            ConstraintLayout claBottomContainer =
                    (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (claBottomContainer != null) {
                id = AppIds.cardItemSecondaryLayout;
                ConstraintLayout claMoreInfo =
                        (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (claMoreInfo != null) {
                    id = AppIds.cardItemTertiaryLayout;
                    ConstraintLayout tertiaryLayout =
                            (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (tertiaryLayout != null) {
                        id = AppIds.cardItemQuaternaryLayout;
                        ConstraintLayout quaternaryLayout =
                                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (quaternaryLayout != null) {
                            id = AppIds.cardItemHeader;
                            // Looked up as a plain View because it is handed to
                            // GifLabelBinding.bind instead of being stored directly.
                            View headerView = ViewBindings.findChildViewById(view, id);
                            if (headerView != null) {
                                // Runs before the remaining lookups, so this call happens even
                                // when a later view of this card is missing and this method then
                                // throws. id still holds AppIds.cardItemHeader during the call.
                                GifLabelBinding headerBinding =
                                        GifLabelBinding.bind(headerView);
                                id = AppIds.cardItemImage;
                                ImageView ivMoreInfo =
                                        (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivMoreInfo != null) {
                                    id = AppIds.cardItemTitle;
                                    TextView tvLine =
                                            (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvLine != null) {
                                        id = AppIds.cardItemSubtitle;
                                        TextView tvInfo =
                                                (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvInfo != null) {
                                            id = AppIds.cardItemCaption;
                                            TextView tviDetail =
                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tviDetail != null) {
                                                id = AppIds.cardItemDivider;
                                                View dividerView = ViewBindings.findChildViewById(view, id);
                                                if (dividerView != null) {
                                                    id = AppIds.cardItemSpacer;
                                                    View spacerView = ViewBindings.findChildViewById(view, id);
                                                    if (spacerView != null) {
                                                        // The root is cast to LinearLayout only here, after
                                                        // all lookups, so a root of another type throws
                                                        // ClassCastException only when every child was
                                                        // found.
                                                        return new CardItemBinding10(
                                                                (LinearLayout) view,
                                                                cardView,
                                                                claBottomContainer,
                                                                claMoreInfo,
                                                                tertiaryLayout,
                                                                quaternaryLayout,
                                                                headerBinding,
                                                                ivMoreInfo,
                                                                tvLine,
                                                                tvInfo,
                                                                tviDetail,
                                                                dividerView,
                                                                spacerView
                                                        );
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
        }

        // Reached only after a null lookup; getResourceName converts the numeric id into its
        // package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
