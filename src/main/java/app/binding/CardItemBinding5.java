/*
 * Creates or attaches a typed holder for a CardView layout holding one image and two text views.
 * inflate builds the view tree from the cardItem layout and delegates to bind. bind casts the
 * root, finds the three children by id and throws, naming the first one absent, if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class CardItemBinding5 {
    private final CardView rootView;
    public final CardView cardView;
    public final ImageView image;
    public final TextView titleText;
    public final TextView subtitleText;

    private CardItemBinding5(CardView rootView, CardView cardView, ImageView image, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CardItemBinding5 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view; parent must be non-null when attachToParent is true,
        // since addView is then called on it.
        View root = layoutInflater.inflate(ViewIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding5 bind(View view) {
        // The root itself is the card, so cardView and rootView end up as the same object, and a
        // non-CardView root throws ClassCastException before any lookup runs.
        CardView cardView = (CardView) view;
        int id = ResourceIds.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ResourceIds.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    return new CardItemBinding5(cardView, cardView, image, titleText, subtitleText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
