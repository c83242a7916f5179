/*
 * Wraps a card layout with a close button, a cover image and five text views, all inside a
 * ConstraintLayout root. inflate builds the layout from a layout resource and delegates to bind;
 * bind can also be called on a view inflated elsewhere. bind checks the views in a fixed order and
 * throws on the first one it cannot find, so any binding it returns has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ContentCardEmailBinding {
    public final androidx.appcompat.widget.AppCompatButton closeButton;
    /**
     * Holds the same object that getRoot returns, because bind passes the root view into both
     * slots.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final ImageView coverImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView captionText;
    private final ConstraintLayout rootView;

    private ContentCardEmailBinding(ConstraintLayout rootView, androidx.appcompat.widget.AppCompatButton closeButton, ConstraintLayout container, ConstraintLayout contentLayout, ImageView coverImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText, AppCompatTextView bodyText, AppCompatTextView footerText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching, so the inflater can use the parent's layout
     * parameters, then adds the view only when asked. A null parent with attachToParent true
     * throws NullPointerException from addView. Unlike the other bindings here, the layout id
     * comes from the generated R class rather than ViewIds.
     */
    public static ContentCardEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.content_card_email, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is guarded by the one before it, and i is set to the id about to be searched, so
     * on failure it names the first missing view. For example, if the cover image is absent, i
     * holds coverImage when control falls through to the throw, and the title, subtitle, caption,
     * body and footer are never looked up.
     */
    public static ContentCardEmailBinding bind(View view) {
        int i = ResourceIds.closeButton;
        androidx.appcompat.widget.AppCompatButton closeButton = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (closeButton != null) {
            // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here, after closeButton was found but before any later lookup.
            ConstraintLayout container = (ConstraintLayout) view;
            i = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (contentLayout != null) {
                i = ResourceIds.coverImage;
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, i);
                if (coverImage != null) {
                    i = ResourceIds.cardTitle;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = ResourceIds.cardSubtitle;
                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (subtitleText != null) {
                            i = ResourceIds.cardCaption;
                            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (captionText != null) {
                                i = ResourceIds.cardBody;
                                AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (bodyText != null) {
                                    i = ResourceIds.cardFooter;
                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (footerText != null) {
                                        // container is passed twice, once as the root behind
                                        // getRoot and once as the public container field.
                                        return new ContentCardEmailBinding(container, closeButton, container, contentLayout, coverImage, titleText, subtitleText, captionText, bodyText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
