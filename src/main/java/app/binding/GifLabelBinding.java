/*
 * Binds a LinearLayout with a GIF image view and a text label, in the same shape as
 * GifCaptionBinding2: same root type, same two child ids, same fields. Instances come only from
 * bind, and container is the root view itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import pl.droidsonroids.gif.GifImageView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * GIF image with a text label.
 */
public final class GifLabelBinding {
    private final LinearLayout root;
    
    public final LinearLayout container;
    public final GifImageView gifImage;
    public final AppCompatTextView label;

    private GifLabelBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull GifImageView gifImage,
            @NonNull AppCompatTextView label) {
        this.root = root;
        this.container = container;
        this.gifImage = gifImage;
        this.label = label;
    }

    @NonNull
    public static GifLabelBinding bind(@NonNull View rootView) {
        // The root cast happens before the lookups, so a wrong root type fails ahead of any
        // missing-child error.
        LinearLayout _root = (LinearLayout) rootView;
        int id;
        
        // Lookups run GIF image first, then label. The first null breaks to the throw with id
        // still set to that lookup's id.
        missingId: {
            id = ResourceIds.gifImage;
            GifImageView _gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (_gifImage == null) {
                break missingId;
            }
            
            id = ResourceIds.labelText;
            AppCompatTextView _label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (_label == null) {
                break missingId;
            }

            // Passing _root twice makes root and container the same object.
            return new GifLabelBinding(
                    _root,
                    _root,
                    _gifImage,
                    _label);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
