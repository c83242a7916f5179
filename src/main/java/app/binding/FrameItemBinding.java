/*
 * Binds a frame item layout. inflate builds it from ViewIds.frameItemLayout, adds it to a parent
 * if asked, and passes the root to bind. bind finds two frames, an image, a nested
 * ConstraintLayout and a label by id, in that order. It returns a holder only when all five are
 * present; otherwise it throws an exception naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FrameItemBinding {
    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final TextView labelText;

    private final ConstraintLayout root;

    private FrameItemBinding(ConstraintLayout root, FrameLayout leftFrame, FrameLayout rightFrame,
        ImageView imageView, ConstraintLayout contentLayout, TextView labelText) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Calls the full form with no parent and attachToParent false. The root therefore gets no
     * layout params from a parent and is not attached, so the caller must add it to a hierarchy.
     */
    public static FrameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false, so bind gets the frame item's own root and not parent. If
        // attachToParent is true, parent must not be null, because addView is then called on it.
        View root = inflater.inflate(ViewIds.frameItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameItemBinding bind(View rootView) {
        // Tracks the id being tried so that a failed lookup can be named in the exception.
        int id;
        id = ResourceIds.frameItemLeftFrame;
        FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
        if (leftFrame != null) {
            id = ResourceIds.frameItemRightFrame;
            FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightFrame != null) {
                id = ResourceIds.frameItemImage;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // This is the same shared content id that CardItemBinding12 also binds.
                    id = ResourceIds.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = ResourceIds.frameItemLabelText;
                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            return new FrameItemBinding((ConstraintLayout) rootView, leftFrame,
                                    rightFrame, imageView, contentLayout, labelText);
                        }
                    }
                }
            }
        }
        // id here is the first id whose lookup returned null, for example
        // ResourceIds.frameItemImage if both frames were found but the image was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
