/*
 * Holds typed references to the frame panel layout's views: two frame containers, an image, a text
 * view, an inner content layout, and an included section wrapped as a ThumbnailBinding. The
 * inflate overloads build the layout from ViewIds.frame_panel and call bind. bind looks up each
 * child by its ResourceIds id in order and throws a NullPointerException naming the first one that
 * is absent.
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

public final class FramePanelBinding {
    public final FrameLayout frameTop;

    public final FrameLayout frameBottom;

    /**
     * Built from the view under ResourceIds.headerSection, the same id constant the checkout form
     * binds; each lookup is scoped to this binding's own rootView.
     */
    public final ThumbnailBinding includedSection;

    public final ImageView imageView;

    /**
     * An inner ConstraintLayout under ResourceIds.panelContentLayout, distinct from root.
     */
    public final ConstraintLayout contentLayout;

    public final TextView textView;

    private final ConstraintLayout root;

    private FramePanelBinding(ConstraintLayout root, FrameLayout frameTop, FrameLayout frameBottom,
            ThumbnailBinding includedSection, ImageView imageView, ConstraintLayout contentLayout,
            TextView textView) {
        this.root = root;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.includedSection = includedSection;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for a detached layout: with a null parent the inflater has no parent to take layout
     * parameters from, and the caller must add the root itself.
     */
    public static FramePanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FramePanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is fixed at false here; when attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(ViewIds.frame_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FramePanelBinding bind(View rootView) {
        // On the first missing view the block is left with its id still set.
        int id;
        missingId: {
            id = ResourceIds.frameTop;
            FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
            if (frameTop == null) {
                break missingId;
            }

            id = ResourceIds.frameBottom;
            FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) {
                break missingId;
            }

            id = ResourceIds.headerSection;
            // Looked up as a plain View and wrapped by ThumbnailBinding.bind only after the null
            // check, so an absent section reports this id rather than failing inside the nested
            // bind.
            View thumbnailSection = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailSection == null) {
                break missingId;
            }
            ThumbnailBinding binding_thumbnailSection = ThumbnailBinding.bind(thumbnailSection);

            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.panelContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds; a non-ConstraintLayout root
            // fails here with ClassCastException.
            return new FramePanelBinding((ConstraintLayout) rootView, frameTop, frameBottom,
                    binding_thumbnailSection, imageView, contentLayout, textView);
        }
        // getResourceName turns the id into a readable package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
