/*
 * Binds a card layout whose root is a LinearLayout, finding a button, a card, an image and a title
 * text by id. It fails with a NullPointerException naming the first id not found. The class offers
 * only bind, so the caller must inflate the layout first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;

/**
 * LinearCardBinding2 - 线性卡片布局视图绑定
 */
public final class LinearCardBinding2 {
    private final LinearLayout root;

    public final CardView card;

    /**
     * Same object as the root view; bind sets both fields from one cast.
     */
    public final LinearLayout contentContainer;

    public final Button actionButton;

    public final ImageView image;
    public final TextView titleText;

    private LinearCardBinding2(LinearLayout root,
                               Button actionButton,
                               CardView card,
                               LinearLayout contentContainer,
                               ImageView image,
                               TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.card = card;
        this.contentContainer = contentContainer;
        this.image = image;
        this.titleText = titleText;
    }

    public static LinearCardBinding2 bind(View rootView) {
        // Each lookup searches only the descendants of rootView. The order of these blocks decides
        // which missing id the exception reports first.
        Button actionButton = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdLinearActionButton);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdLinearActionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        CardView card = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdLinearCard);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdLinearCard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The root itself serves as the content container. The cast throws ClassCastException if
        // rootView is not a LinearLayout, and it runs only after the button and card lookups have
        // passed.
        LinearLayout contentContainer = (LinearLayout) rootView;
        
        ImageView image = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdImage);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdTitleText);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdTitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The same LinearLayout is passed twice, so root and contentContainer always refer to one
        // view.
        return new LinearCardBinding2(
                contentContainer, actionButton, card, contentContainer,
                image, titleText);
    }

}
