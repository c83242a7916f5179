package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the two icons and the label of the image caption layout. All three are non-null once bind
 * returns.
 */
public final class ImageCaptionBinding {

    private final LinearLayout root;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView label;

    private ImageCaptionBinding(@NonNull LinearLayout root, @NonNull ImageView leftIcon,
                                @NonNull ImageView rightIcon,
                                @NonNull TextView label) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent is required when attachToParent is true. The layout is always inflated unattached and
     * then added, so bind gets the layout root rather than parent.
     */
    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.imageCaption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the left icon, the right icon, then the label, and the error names only the first of
     * these that is missing. The root must be a LinearLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static ImageCaptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppIds.imageCaptionLeftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppIds.imageCaptionRightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppIds.imageCaptionLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ImageCaptionBinding((LinearLayout) rootView, leftIcon, rightIcon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
