/*
 * Gives typed access to the card item layout's views. inflate builds the tree from
 * AppLayouts.cardItem and hands its root to bind. bind looks up each required child by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout and serves as contentLayout. Every other field is a child found
 * under it.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.AppIds;
import app.res.AppLayouts;

public final class CardItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage, @NonNull ImageView thumbnailImage,
            @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
            @NonNull TextView priceText, @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater create layout params from the
        // parent without adding the view. The root's layout attributes are therefore kept whether
        // or not the caller attaches it here.
        View root = inflater.inflate(AppLayouts.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any failed lookup breaks straight out of this block to the shared error path, with id
        // still set to the view that failed. Reaching the return inside the block means all eight
        // lookups succeeded.
        missingId: {
            id = AppIds.resActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppIds.resCardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root itself becomes contentLayout. A root of another type fails here with
            // ClassCastException, after the button and card lookups but before the rest.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            id = AppIds.resIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppIds.resThumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = AppIds.resInfoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = AppIds.resNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppIds.resCardPrice;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppIds.resStatusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast again for the private field, so rootView and contentLayout hold the
            // same object.
            return new CardItemBinding((ConstraintLayout) rootView, actionButton, cardView, rootView_,
                    iconImage, thumbnailImage, infoLayout, nameText, priceText, statusText);
        }
        // getResourceName turns the int into its full resource name. A layout lacking the card
        // view, for example, reports resCardView's name rather than a bare number. Only the first
        // missing view in lookup order is reported, because the later ones are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
