/*
 * Binds a card item's root ConstraintLayout and six required child views (a close button, a card,
 * an icon, two texts and a divider) into final fields. bind looks the children up by id in a fixed
 * order and uses the root itself as the content container instead of searching for one. It builds
 * the holder only when every lookup succeeds; the first missing child is reported by resource name
 * in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

/**
 * rootLayout and container always hold the same object, because bind passes the root for both.
 */
public final class CardItemBinding4 {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton closeButton;
    public final ConstraintLayout container;
    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerView;

    private CardItemBinding4(ConstraintLayout rootLayout, AppCompatButton closeButton,
            ConstraintLayout container, CardView cardView, ImageView iconImage,
            TextView titleText, TextView subtitleText, View dividerView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.container = container;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * The root is cast to ConstraintLayout right after the close button is found. A wrongly typed
     * root therefore raises ClassCastException before the remaining lookups, while a missing close
     * button is still reported first as a NullPointerException.
     */
    public static CardItemBinding4 bind(View view) {
        int id = AppIds.cardItemActionButton;
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            // The root view also serves as the content layout
            ConstraintLayout container = (ConstraintLayout) view;
            // The container step does not touch id. So if the card view is missing, id holds
            // AppIds.cardItemCardView, not the button id, when the message is built.
            id = AppIds.cardItemCardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = AppIds.cardItemIconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = AppIds.cardItemTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = AppIds.cardItemSubtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = AppIds.cardItemDividerView;
                            // No cast is applied to the divider, so any view type at that id is
                            // accepted; only its absence fails the bind.
                            View dividerView = ViewBindings.findChildViewById(view, id);
                            if (dividerView != null) {
                                return new CardItemBinding4(container, closeButton, container, cardView, iconImage, titleText, subtitleText, dividerView);
                            }
                        }
                    }
                }
            }
        }
        // id here is the one whose lookup returned null. For example, with everything found but
        // the divider, the message names AppIds.cardItemDividerView.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
