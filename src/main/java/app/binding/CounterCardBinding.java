/*
 * Binds a card layout's three text views to a typed holder, either from an existing view through
 * bind or after inflating the layout through inflate, which delegates to bind. The card itself is
 * the root, returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

 public final class CounterCardBinding {
    @NonNull
    private final CardView root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;

    private CounterCardBinding(@NonNull CardView root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

 @NonNull
    public CardView getRoot() {
        return this.root;
    }

 @NonNull
    public static CounterCardBinding bind(@NonNull View view) {
        // The nested checks reuse n, so it always holds the last id tried; if the title is found
        // but the subtitle is not, n equals counterCardSubtitle when the exception below is
        // thrown.
        int n = ResourceIds.counterCardTitle;
        TextView titleText = ViewBindings.findChildViewById(view, n);
        if (titleText != null) {
            n = ResourceIds.counterCardSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, n);
            if (subtitleText != null) {
                n = ResourceIds.counterCardPrice;
                TextView priceText = ViewBindings.findChildViewById(view, n);
                if (priceText != null) {
                    return new CounterCardBinding((CardView)view, titleText, subtitleText, priceText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(n));
    }

 @NonNull
    public static CounterCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        // Inflating with attachToRoot false returns the card itself rather than the parent, while
        // a non-null parent still supplies its layout parameters; attaching is then done by hand,
        // so b true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(ViewIds.counterCard, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
