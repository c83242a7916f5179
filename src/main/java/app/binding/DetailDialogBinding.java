/*
 * Gives typed access to the views of the detail dialog layout. inflate builds the view tree from
 * ViewIds.detailDialog and hands it to bind. bind looks up twelve required children by their
 * ResourceIds ids. It returns a binding holding them all, or throws naming the first one missing.
 * The public fields and getRoot then give direct access to those views, and no further lookups
 * happen after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class DetailDialogBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout; the cast happens only once every
     * child has been found.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton closeButton;

    public final FrameLayout headerFrame;

    public final FrameLayout bodyFrame;

    public final ImageView imageView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView footerText;

    public final View dividerView;

    /**
     * Private so instances come only from bind, which passes in views it has already checked to be
     * non-null.
     */
    private DetailDialogBinding(
            ConstraintLayout rootView,
            AppCompatButton closeButton,
            FrameLayout headerFrame,
            FrameLayout bodyFrame,
            ImageView imageView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView captionText,
            AppCompatTextView hintText,
            AppCompatTextView footerText,
            View dividerView
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the same object that was given to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, even when attachToParent is true, so it
        // returns the inflated root rather than parent. Passing parent still lets LayoutInflater
        // build the root's layout parameters from it. Attaching is done by hand below.
        View view = inflater.inflate(ViewIds.detailDialog, parent, false);

        // When attachToParent is true, parent must be non-null because addView is called on it;
        // with false, parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }

        // Binding runs after any attach, so a missing child still throws after the view has
        // already been added to parent.
        return bind(view);
    }

    public static DetailDialogBinding bind(View rootView) {
        // id always holds the identifier of the lookup in progress, so when a check fails and
        // control falls to the throw, the message names the first missing view. Lookups go in a
        // fixed order: if both the title and the footer are absent, only the title is reported.
        int id = ResourceIds.detailCloseButton;
        // findChildViewById returns null when no view with this id exists under rootView. If a
        // view exists but has an incompatible class, the cast throws ClassCastException instead of
        // the missing-view error.
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);

        if (closeButton != null) {
            id = ResourceIds.detailHeaderFrame;
            FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

            if (headerFrame != null) {
                id = ResourceIds.detailBodyFrame;
                FrameLayout bodyFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

                if (bodyFrame != null) {
                    id = ResourceIds.detailImageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

                    if (imageView != null) {
                        id = ResourceIds.detailTitleText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                        if (titleText != null) {
                            id = ResourceIds.detailSubtitleText;
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                            if (subtitleText != null) {
                                id = ResourceIds.detailLabelText;
                                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                if (labelText != null) {
                                    id = ResourceIds.detailValueText;
                                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                    if (valueText != null) {
                                        id = ResourceIds.detailCaptionText;
                                        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (captionText != null) {
                                            id = ResourceIds.detailHintText;
                                            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                            if (hintText != null) {
                                                id = ResourceIds.detailFooterText;
                                                AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                                if (footerText != null) {
                                                    id = ResourceIds.detailDividerView;
                                                    // The divider is kept as a plain View, so any view
                                                    // class is accepted here.
                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);

                                                    if (dividerView != null) {
                                                        // All twelve lookups succeeded, but casting the root
                                                        // can still throw ClassCastException if the layout's
                                                        // top view is not a ConstraintLayout.
                                                        return new DetailDialogBinding(
                                                                (ConstraintLayout) rootView,
                                                                closeButton,
                                                                headerFrame,
                                                                bodyFrame,
                                                                imageView,
                                                                titleText,
                                                                subtitleText,
                                                                labelText,
                                                                valueText,
                                                                captionText,
                                                                hintText,
                                                                footerText,
                                                                dividerView
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null. getResourceName throws
        // Resources.NotFoundException if id has no resource name, and that exception would replace
        // this one.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
