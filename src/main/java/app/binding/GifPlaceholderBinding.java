/*
 * Binds a loading layout made of a LinearLayout root, a GifImageView and a message text, exposing
 * the root a second time as cargandoVdi.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class GifPlaceholderBinding {
    private final LinearLayout rootView;

    public final LinearLayout cargandoVdi;

    public final GifImageView gifLoader;

    public final TextView textMessage;

    private GifPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cargandoVdi,
            @NonNull GifImageView gifLoader, @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.cargandoVdi = cargandoVdi;
        this.gifLoader = gifLoader;
        this.textMessage = textMessage;
    }


    /**
     * The cast runs before any lookup, so a root that is not a LinearLayout fails with
     * ClassCastException before any id is checked. findChildViewById searches only descendants,
     * which is why the root is taken by cast instead. gifLoader is checked before textMessage, so
     * if both are missing the message names gifLoaderId.
     */
    public static GifPlaceholderBinding bind(@NonNull View rootView) {
        // The root view itself serves as the container layout.
        LinearLayout cargandoVdi = (LinearLayout) rootView;
        int id;
        missingId: {
            id = app.AppIds.gifLoaderId;
            GifImageView gifLoader = ViewBindings.findChildViewById(rootView, id);
            if (gifLoader == null) {
                break missingId;
            }

            id = app.AppIds.textMessageId;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            // The same view fills both the root slot and cargandoVdi.
            return new GifPlaceholderBinding(cargandoVdi, cargandoVdi, gifLoader, textMessage);
        }
        // Reached only through a break, with id holding the id whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
