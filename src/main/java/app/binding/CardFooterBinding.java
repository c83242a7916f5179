/*
 * Wraps an already inflated card view and resolves its logo image and two text views by resource
 * ID in a single bind call. If any of them is missing, it throws a NullPointerException that names
 * the first missing ID. There is no inflate method here, so the caller supplies a view whose root
 * is a CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class CardFooterBinding {

    private final CardView rootCard;

    /**
     * Same instance as rootCard, because bind passes rootView for both parameters.
     */
    public final CardView innerCard;
    public final ImageView logoImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView valueText;

    private CardFooterBinding(CardView rootCard,
                              ImageView logoImage,
                              AppCompatTextView nameText,
                              AppCompatTextView valueText,
                              CardView innerCard) {
        this.rootCard = rootCard;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.innerCard = innerCard;
    }

    public static CardFooterBinding bind(View rootView) {
        int id = ResourceIds.cardFooterLogo;
        // The cast throws ClassCastException if the view under this ID is not an ImageView. A
        // missing view instead skips to the throw below with id still set to this ID.
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = ResourceIds.cardFooterName;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = ResourceIds.cardFooterValue;
                AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    // The root card is exposed both as the root and as innerCard.
                    return new CardFooterBinding(
                            (CardView) rootView,
                            logoImage,
                            nameText,
                            valueText,
                            (CardView) rootView);
                }
            }
        }

        // id holds the last ID looked up, which is the one that returned null, so the message
        // names exactly the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
