/*
 * Binds a FrameLayout-rooted card item. bind(View) resolves four required children, a Material
 * card, an image and two text views, and wraps them with the root. Lookups stop at the first
 * missing id, which nullView reports by resource name.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding16 {

    private final FrameLayout root;

    public final MaterialCardView card;
    public final ImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    private CardItemBinding16(
            FrameLayout root,
            MaterialCardView card,
            ImageView image,
            AppCompatTextView title,
            AppCompatTextView subtitle) {

        this.root = root;
        this.card = card;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The order of the checks decides which id is reported. If both title and subtitle are
     * missing, the message names the title only.
     */
    public static CardItemBinding16 bind(View view) {
        int id = ResourceIds.cardItemCard;
        MaterialCardView card = ViewBindings.findChildViewById(view, id);

        if (card == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.cardItemImage;
        ImageView image = ViewBindings.findChildViewById(view, id);

        if (image == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.cardItemTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);

        if (title == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.cardItemSubtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);

        if (subtitle == null) {
            throw nullView(view.getResources(), id);
        }

        // The root cast happens after every lookup. A view that is not a FrameLayout throws
        // ClassCastException here.
        return new CardItemBinding16(
                (FrameLayout) view,
                card,
                image,
                title,
                subtitle);
    }

    /**
     * getResourceName supplies the package:type/entry name appended to the fixed message prefix.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
