/*
 * Holds typed references to the views of a layout, filled in by a single static bind call. bind
 * looks up each required child by id and stops at the first one that is absent. The root view is
 * stored twice, in the private root field and in buttonRow. Callers inflate the layout themselves
 * and pass its root view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

/**
 * ViewBinding-style class for a layout whose root is a LinearLayout.
 */
public final class ActionBarBinding {
    private final LinearLayout root;

    public final Button confirmButton;
    public final CardView infoCard;
    public final ImageView statusImage;
    /**
     * This is not a child lookup: bind casts the root view into this field, so buttonRow and root
     * hold the same object.
     */
    public final LinearLayout buttonRow;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The constructor is private, so instances come only from bind. It stores each argument
     * without checking it, because bind has already rejected nulls.
     */
    private ActionBarBinding(
        LinearLayout rootView,
        Button confirmButton, CardView infoCard, ImageView statusImage, LinearLayout buttonRow, TextView primaryText, TextView secondaryText
    ) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.infoCard = infoCard;
        this.statusImage = statusImage;
        this.buttonRow = buttonRow;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** Bind this view hierarchy using the provided root view. */
    public static ActionBarBinding bind(View view) {
        // The single id variable is reassigned before each lookup so that the failure message
        // names the id that was actually searched. Lookups run in field order, and the first
        // missing view ends binding.
        int id = AppIds.confirmButton;
        // findChildViewById searches only the descendants of view, never view itself, and returns
        // null when no descendant has the id. The result type is inferred from the assignment, so
        // a view of another class at this id fails with ClassCastException.
        Button confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.infoCard;
        CardView infoCard = ViewBindings.findChildViewById(view, id);
        if (infoCard == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.statusImage;
        ImageView statusImage = ViewBindings.findChildViewById(view, id);
        if (statusImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // A root that is not a LinearLayout throws ClassCastException here, but only after the
        // three earlier lookups have passed.
        LinearLayout buttonRow = (LinearLayout) view;
        id = AppIds.primaryText;
        TextView primaryText = ViewBindings.findChildViewById(view, id);
        if (primaryText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.secondaryText;
        TextView secondaryText = ViewBindings.findChildViewById(view, id);
        if (secondaryText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // buttonRow is passed twice, once as the root and once for the buttonRow field.
        return new ActionBarBinding(
                buttonRow,
                confirmButton, infoCard, statusImage, buttonRow, primaryText, secondaryText);
    }
}
