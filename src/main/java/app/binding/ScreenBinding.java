/*
 * Binds a layout whose root is a ConstraintLayout. inflate builds it from ViewIds.viewIdLe, and
 * bind looks up six children in order, wrapping one of them, an included row, in its own
 * ThumbnailBinding. The first missing child stops binding with a NullPointerException naming its
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScreenBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout container;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public final ImageView image;

    /**
     * Holds a binding rather than a raw view. bind creates it from the view found under
     * ResourceIds.resIdQx, so its fields are resolved during this bind.
     */
    public final ThumbnailBinding includedRow;

    public final TextView label;

    private ScreenBinding(ConstraintLayout rootView, FrameLayout leftFrame,
            FrameLayout rightFrame, ThumbnailBinding includedRow,
            ImageView image, ConstraintLayout container, TextView label) {
        this.root = rootView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.includedRow = includedRow;
        this.image = image;
        this.container = container;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no LayoutParams from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root itself comes back for bind; parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(ViewIds.viewIdLe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ScreenBinding.bind(root);
    }

    public static ScreenBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = ResourceIds.resZf;
            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdWo;
            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            id = ResourceIds.resIdQx;
            View includedRow = ViewBindings.findChildViewById(rootView, id);
            if (includedRow == null) {
                break missingId;
            }
            // Bound as soon as it is found, before image is looked up. An exception from
            // ThumbnailBinding.bind leaves this method directly instead of producing the
            // missing-ID message.
            ThumbnailBinding binding_includedRow = ThumbnailBinding.bind(includedRow);

            id = ResourceIds.resJz;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.resGO;
            // container is looked up by ID among the root's descendants, so it is a different
            // ConstraintLayout from the one getRoot() returns.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.resIdMo0;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // rootView is cast only after all six lookups succeed, so a root of the wrong type
            // with all children present fails here with ClassCastException.
            return new ScreenBinding((ConstraintLayout) rootView, leftFrame, rightFrame, binding_includedRow,
                    image, container, label);
        }
        // For example, if image is missing, leftFrame, rightFrame and the included row were
        // already found and bound, and id is ResourceIds.resJz.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
