/*
 * Binds a ConstraintLayout item to a CardView, an ImageView and two TextViews, and exposes the
 * root a second time as prepaidLayout. bind finds the card first, then casts the root, then looks
 * up the image and both texts. Any missing id ends in a NullPointerException that names it. Only
 * bind is offered, so the view must already be inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Clase de enlace para un layout con raíz {@link ConstraintLayout} que
 * contiene una card, una imagen y dos textos.
 */
public final class ItemCardBinding4 {

    /**
     * Raíz de la vista, como {@link ConstraintLayout}.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Card del layout. */
    @NonNull
    public final CardView icApp;

    /** La misma raíz de la vista, expuesta como contenedor. */
    @NonNull
    public final ConstraintLayout prepaidLayout;

    /** Imagen del layout. */
    @NonNull
    public final ImageView image;

    /** Primer texto del layout. */
    @NonNull
    public final TextView titleText;

    /** Segundo texto del layout. */
    @NonNull
    public final TextView prepaidContactText;

    /**
     * Receives the root twice, as rootView and as prepaidLayout, so both refer to the same view.
     */
    private ItemCardBinding4(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView icApp,
            @NonNull ConstraintLayout prepaidLayout,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView prepaidContactText) {
        this.rootView = rootView;
        this.icApp = icApp;
        this.prepaidLayout = prepaidLayout;
        this.image = image;
        this.titleText = titleText;
        this.prepaidContactText = prepaidContactText;
    }

    @NonNull
    public static ItemCardBinding4 bind(@NonNull View view) {
        // Declared before the chain so its last value survives to the throw; it always names the
        // lookup that failed.
        int id;

        // The card is checked first, ahead of the root cast below.
        id = ResourceIds.itemCard;
        CardView icApp = ViewBindings.findChildViewById(view, id);
        if (icApp != null) {
            // Cast only after the card is found: a root of another type without the card yields
            // the missing-view NullPointerException, while one with the card yields
            // ClassCastException here.
            ConstraintLayout prepaidLayout = (ConstraintLayout) view;
            id = ResourceIds.itemCardImage;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = ResourceIds.itemCardTitle;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The second text is read through the subtitleText id; a missing view is
                    // reported under that id's name.
                    id = ResourceIds.subtitleText;
                    TextView prepaidContactText = ViewBindings.findChildViewById(view, id);
                    if (prepaidContactText != null) {
                        // The root is passed as both the first and the third argument.
                        return new ItemCardBinding4(
                                prepaidLayout,
                                icApp,
                                prepaidLayout,
                                image,
                                titleText,
                                prepaidContactText);
                    }
                }
            }
        }
        // Reached when any of the four checks fails; getResourceName expands id into its full
        // resource name before it is joined with concat.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
