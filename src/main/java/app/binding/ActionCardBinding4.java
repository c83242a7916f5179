/*
 * Binds a card layout's child views to typed fields in one step. bind(View) looks up five required
 * children by id in a fixed order and casts the passed view itself to CardView. It then hands
 * everything to the private constructor. The first missing child stops binding with a
 * NullPointerException built by nullView, so a returned instance has every field filled.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ActionCardBinding4 {

    /**
     * Same object as card, because bind passes the cast root view for both.
     */
    private final CardView root;

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final CardView card;
    public final AppCompatTextView title;
    public final ImageView icon;
    public final AppCompatTextView subtitle;

    private ActionCardBinding4(
            CardView root,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            CardView card,
            AppCompatTextView title,
            ImageView icon,
            AppCompatTextView subtitle) {

        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /**
     * Lookups run top to bottom and the first failing one throws. For example, if the primary
     * button is present but the secondary one is missing, the message names the secondary id and
     * the title, icon and subtitle are never looked up.
     */
    public static ActionCardBinding4 bind(View view) {
        int id = ResourceIds.actionCardPrimaryButton;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(view, id);

        if (primaryButton == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.actionCardSecondaryButton;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id);

        if (secondaryButton == null) {
            throw nullView(view.getResources(), id);
        }

        // Cast only after both buttons are found. A view that is not a CardView and also lacks a
        // button therefore reports the missing button, not a ClassCastException.
        CardView card = (CardView) view;

        id = ResourceIds.actionCardTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);

        if (title == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.actionCardIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);

        if (icon == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.actionCardSubtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);

        if (subtitle == null) {
            throw nullView(view.getResources(), id);
        }

        return new ActionCardBinding4(
                (CardView) view,
                primaryButton,
                secondaryButton,
                card,
                title,
                icon,
                subtitle);
    }

    /**
     * Builds the exception rather than throwing it, so callers can write throw nullView(...).
     * getResourceName turns the numeric id into its package:type/entry name for the message.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
