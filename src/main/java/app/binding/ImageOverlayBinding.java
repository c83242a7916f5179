package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Single image inside a relative layout.
 */
public final class ImageOverlayBinding {
    private final RelativeLayout root;
    
    public final ImageView image;

    private ImageOverlayBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageOverlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than the parent.
        View root = inflater.inflate(ViewIds.imageOverlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View rootView) {
        // With a single lookup, the exception below can only ever name overlayImage.
        int id;
        
        missingId: {
            id = ResourceIds.overlayImage;
            ImageView _image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_image == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails with ClassCastException once the image is
            // found.
            return new ImageOverlayBinding(
                    (RelativeLayout) rootView,
                    _image);
        }

        // Reached only when the required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
