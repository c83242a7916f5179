/*
 * Binds an already inflated GIF placeholder layout: bind finds the GIF image and caption views
 * inside the given ConstraintLayout root and returns an object holding them, or throws naming the
 * first missing id. There is no inflate method, so the caller supplies the view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class GifPlaceholderBinding2 {
    public final ConstraintLayout cargando;
    public final AppCompatTextView captionText;
    public final GifImageView gifImage;
    private final ConstraintLayout rootLayout;

    private GifPlaceholderBinding2(ConstraintLayout rootLayout, ConstraintLayout cargando, GifImageView gifImage, AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.cargando = cargando;
        this.gifImage = gifImage;
        this.captionText = captionText;
    }

    public static GifPlaceholderBinding2 bind(View rootView) {
        int nameId;
        // The cast happens before any lookup, so a root of another type fails at once with a
        // ClassCastException, ahead of any missing-view check.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = ResourceIds.gifPlaceholderImage;
        GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (gifImage != null) {
            // The caption is searched for only after the GIF image has been found.
            int id2 = ResourceIds.gifPlaceholderCaption;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (captionText != null) {
                // cargando and the root are the same instance.
                return new GifPlaceholderBinding2(rootLayout, rootLayout, gifImage, captionText);
            }
            nameId = id2;
        } else {
            // Reached when the GIF image is missing; the caption is then never looked up, so the
            // message names the image even if both are absent.
            nameId = id;
        }
        String missingId2 = rootView.getResources().getResourceName(nameId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
