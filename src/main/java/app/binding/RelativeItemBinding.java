/*
 * Binds an item layout whose root is a RelativeLayout. It resolves a card, two ConstraintLayouts,
 * a nested RelativeLayout, two images and a title by id. A missing id ends bind with a
 * NullPointerException that names it. Three alias fields point at the title, the card and the
 * second image, so code using either set of names reaches the same views. Only bind is provided,
 * so the caller inflates the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;

/**
 * RelativeItemBinding - 相对布局项视图绑定类
 */
public final class RelativeItemBinding {
    /**
     * Root RelativeLayout; bind passes the same cast view both here and to contentRelative.
     */
    private final RelativeLayout root;

    public final CardView card;

    public final ConstraintLayout firstContainer;

    public final ConstraintLayout secondContainer;

    public final ImageView image;

    public final ImageView secondImage;

    /**
     * Found by id among the descendants, so it is a different view from the root and from
     * contentRelative.
     */
    public final RelativeLayout relativeContainer;

    /**
     * Always the root itself, set from the cast in bind.
     */
    public final RelativeLayout contentRelative;

    public final TextView titleText;

    /** The same views under the names the subscriptions screen's toasts read them by. */
    public final TextView message;
    public final CardView toastContainer;
    public final ImageView ivClose;

    private RelativeItemBinding(RelativeLayout root,
                                ImageView image,
                                CardView card,
                                ConstraintLayout firstContainer,
                                RelativeLayout relativeContainer,
                                ConstraintLayout secondContainer,
                                ImageView secondImage,
                                RelativeLayout contentRelative,
                                TextView titleText) {
        this.root = root;
        this.image = image;
        this.card = card;
        this.firstContainer = firstContainer;
        this.relativeContainer = relativeContainer;
        this.secondContainer = secondContainer;
        this.secondImage = secondImage;
        this.contentRelative = contentRelative;
        this.titleText = titleText;
        // The aliases are assigned from the same arguments, so each pair shares one widget:
        // setting text through message changes the view behind titleText.
        this.message = titleText;
        this.toastContainer = card;
        this.ivClose = secondImage;
    }

    public static RelativeItemBinding bind(View rootView) {
        // Lookups search descendants only and stop at the first missing id, whose resource name
        // goes into the exception message.
        ImageView image = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdItemImage);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdItemImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        CardView card = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdItemCard);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdItemCard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdItemFirstContainer);
        if (firstContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdItemFirstContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // This is a child RelativeLayout. The root RelativeLayout can never match this lookup,
        // because only descendants are searched.
        RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdRelativeContainer);
        if (relativeContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdRelativeContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondContainer);
        if (secondContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        ImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdItemSecondImage);
        if (secondImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdItemSecondImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The cast comes after six lookups, so a wrong root type is reported only once those views
        // have all been found.
        RelativeLayout contentRelative = (RelativeLayout) rootView;
        
        TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdItemTitle);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdItemTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // contentRelative is passed twice, filling both root and contentRelative.
        return new RelativeItemBinding(
                contentRelative, image, card, firstContainer, relativeContainer,
                secondContainer, secondImage, contentRelative, titleText);
    }

}
