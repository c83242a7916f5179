/*
 * Binds the viewer layout's root ConstraintLayout to six children. One of them, the view with id
 * resToolbar, is wrapped by ThumbnailBinding.bind, so the toolbar field is a binding rather than a
 * view. Either inflate overload builds from AppLayouts.viewer and calls bind. bind checks the
 * children in order and throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.AppIds;
import app.res.AppLayouts;

public final class ViewerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final ThumbnailBinding toolbar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private; only bind builds instances, after every lookup has returned non-null and the
     * toolbar view has been bound.
     */
    private ViewerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame, @NonNull ThumbnailBinding toolbar,
            @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
        // The caller adds it wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false gives the root proper layout params while leaving the add
        // to the next lines.
        View root = inflater.inflate(AppLayouts.viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break from any step below jumps past the constructor to the exception code, with id
        // still holding the failed lookup.
        missingId: {
            id = AppIds.resFirstFrame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = AppIds.resSecondFrame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            // FormBinding uses this same resToolbar id but wraps its view as an
            // AnimatedItemBinding. Here it is bound as a ThumbnailBinding, so each layout's
            // binding determines what the include under that id is treated as.
            id = AppIds.resToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs before imageView, contentLayout and titleText are searched.
            ThumbnailBinding binding_toolbar = ThumbnailBinding.bind(toolbar);

            id = AppIds.resViewerImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppIds.resViewerContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.resViewerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast happens only here, so a root of the wrong type fails after all six
            // children have been found.
            return new ViewerBinding((ConstraintLayout) rootView, firstFrame, secondFrame,
                    binding_toolbar, imageView, contentLayout, titleText);
        }
        // getResourceName gives the full name of whichever id broke the block. Only that first
        // absent view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
