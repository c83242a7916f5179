/*
 * Wraps an already inflated card view. bind looks up an icon image, a title text and a subtitle
 * text under the given root and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. When all three are found it returns a holder whose
 * public fields and getRoot give direct access to those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class CardItemBinding19 {
    private final CardView rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    private CardItemBinding19(CardView rootView, ImageView iconImage, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static CardItemBinding19 bind(View rootView) {
        int id;
        // The labeled block lets every failed lookup break out to one shared error path. id keeps
        // the last id tried, so the message names the first missing view and the ids after it are
        // never looked up.
        missingId: {
            id = ResourceIds.resCardIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.resCardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resCardSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CardItemBinding19((CardView) rootView, iconImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
