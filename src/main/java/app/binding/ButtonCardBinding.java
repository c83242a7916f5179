/*
 * Wraps the card layout's view tree in an object that holds typed references to its button, card,
 * icon and label. inflate builds the tree and passes its root to bind. bind looks up each child by
 * ID in a fixed order and returns a filled binding only when all four exist; otherwise it throws
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;

/** Binding for a card with icon and label and action button. */
public final class ButtonCardBinding {
    private final LinearLayout root;

    public final Button actionButton;

    public final CardView cardView;

    public final ImageView iconImage;

    /**
     * Holds the same object as root, because bind passes the root view for both.
     */
    public final LinearLayout contentLayout;

    public final TextView labelText;

    private ButtonCardBinding(LinearLayout root1, Button actionButton1,
            CardView cardView1, ImageView iconImage1,
            LinearLayout contentLayout1, TextView labelText1) {
        this.root = root1;
        this.actionButton = actionButton1;
        this.cardView = cardView1;
        this.iconImage = iconImage1;
        this.contentLayout = contentLayout1;
        this.labelText = labelText1;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, and then
     * adds the view itself when asked. parent must be non-null when attachToParent is true, or
     * addView throws.
     */
    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.button_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before each lookup, so at the throw it names the view that was missing. If
     * the button is found but the card is not, the message ends with the card's resource name. A
     * view of the wrong class under one of these IDs fails its cast with ClassCastException
     * instead.
     */
    public static ButtonCardBinding bind(View rootView) {
        int id = ResourceIds.buttonCardActionButton;
        Button actionButton = ((Button) (ViewBindings.findChildViewById(rootView, id)));
        if (actionButton != null) {
            id = ResourceIds.buttonCardCardView;
            CardView cardView = ((CardView) (ViewBindings.findChildViewById(rootView, id)));
            if (cardView != null) {
                id = ResourceIds.buttonCardIcon;
                ImageView iconImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                if (iconImage != null) {
                    // This cast runs only after the button, card and icon are found, so a root
                    // that is not a LinearLayout throws ClassCastException only in that case.
                    LinearLayout root = ((LinearLayout) (rootView));
                    id = ResourceIds.buttonCardLabel;
                    TextView labelText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                    if (labelText != null) {
                        return new ButtonCardBinding(root, actionButton, cardView, iconImage, root, labelText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
