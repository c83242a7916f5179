/*
 * Wraps an already inflated card item view: bind looks up four required children by id in a fixed
 * order and returns an instance holding them. It throws, naming the id, at the first child it
 * cannot find. The root itself is cast to FrameLayout and stored twice, as the private root and as
 * the public container field. Callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding15 {
    private final FrameLayout rootLayout;

    public final MaterialCardView card;

    public final FrameLayout container;

    public final ImageView image;

    public final AppCompatTextView title;

    public final AppCompatTextView description;

    private CardItemBinding15(FrameLayout rootLayout, MaterialCardView card, FrameLayout container, ImageView
            image, AppCompatTextView title, AppCompatTextView description) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.container = container;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public static CardItemBinding15 bind(View rootView) {
                // resourceId is reassigned before every lookup, so when a check fails it still
                // holds the id that was not found, and the error message names that view.
                int resourceId = ResourceIds.cardItemCard;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, resourceId);
                if (card != null) {
                // The cast runs only after the card is found, so a root that is not a FrameLayout
                // raises ClassCastException here rather than the missing-view error.
                FrameLayout container = (FrameLayout) rootView;
                    resourceId = ResourceIds.cardItemImage;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (image != null) {
                        resourceId = ResourceIds.cardItemTitle;
                        AppCompatTextView title = (AppCompatTextView)
                                ViewBindings.findChildViewById(rootView, resourceId);
                        if (title != null) {
                            resourceId = ResourceIds.cardItemDescription;
                            AppCompatTextView description = (AppCompatTextView)
                                    ViewBindings.findChildViewById(rootView, resourceId);
                            if (description != null) {
                            	// container is passed as both the root and the container argument,
                            	// so the two fields refer to the same view.
                            	return new CardItemBinding15(container, card, container, image, title, description
                                );
                            }
                        }
                    }
                }
        String missingId = rootView.getResources().getResourceName(resourceId)
;
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
