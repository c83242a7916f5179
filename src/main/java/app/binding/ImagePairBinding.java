/*
 * Wraps a frame layout holding two images in a holder of direct view references. inflate inflates
 * the layout and passes it to bind, and bind requires both images to be present before it builds
 * the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

public final class ImagePairBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    private ImagePairBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike some bindings, this one has no parent-less overload; callers pass null and false to
     * get a detached view, and attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int viewId = AppLayouts.imagePair;
        View root = inflater.inflate(viewId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id = AppIds.imagePairLeftImage;
        // The left image is checked first, so if both images are absent the error names the left
        // one.
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

        if (leftImage != null) {
            id = AppIds.imagePairRightImage;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

            if (rightImage != null) {
                // The frame cast comes only after both children are found; any other root type
                // throws ClassCastException.
                return new ImagePairBinding((FrameLayout) rootView, leftImage, rightImage);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
