/*
 * Binds a small row layout: a ConstraintLayout root holding an inner ConstraintLayout, a thumbnail
 * image, an info row and a label. inflate creates it from ViewIds.thumbnailRowLayout and calls
 * bind. bind finds the four children by ID in order and throws NullPointerException naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ThumbnailRowBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Found under thumbnailRowContent below the root, whereas rootLayout is the view passed to
     * bind itself.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView thumbImage;
    public final LinearLayout infoRow;
    public final TextView labelText;

    private ThumbnailRowBinding(ConstraintLayout rootLayout,
                                ConstraintLayout contentLayout,
                                ImageView thumbImage,
                                LinearLayout infoRow,
                                TextView labelText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.thumbImage = thumbImage;
        this.infoRow = infoRow;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ThumbnailRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; with attachToParent true it must be
        // non-null, or addView throws.
        View view = inflater.inflate(ViewIds.thumbnailRowLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThumbnailRowBinding bind(View rootView) {
        // id tracks the current lookup, so a null result at any step leaves it naming that view
        // for the error message.
        int id = ResourceIds.thumbnailRowContent;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.thumbnailRowImage;
            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbImage != null) {
                id = ResourceIds.thumbnailRowInfo;
                LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (infoRow != null) {
                    id = ResourceIds.thumbnailRowLabel;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        // All four children were found. rootView must itself be a ConstraintLayout
                        // or this cast throws ClassCastException.
                        return new ThumbnailRowBinding(
                                (ConstraintLayout) rootView,
                                contentLayout,
                                thumbImage,
                                infoRow,
                                labelText);
                    }
                }
            }
        }

        // Example: if content and image are found but thumbnailRowInfo is not, id equals that ID
        // and the message reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
