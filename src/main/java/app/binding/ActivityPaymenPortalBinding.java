/*
 * Gives typed, direct references to the views of the web page layout, so callers need no repeated
 * id lookups. inflate builds the layout from ViewIds.webPage and hands its root to bind. bind
 * finds seven children by id in a fixed order, turns the included placeholder into a
 * GifPlaceholderBinding2, and passes everything to the private constructor. A binding is returned
 * only when every lookup succeeds; the first id that finds nothing ends bind with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/** View binding for the WebView page layout. */
public final class ActivityPaymenPortalBinding {
    /**
     * The same view that was passed to bind, cast to ConstraintLayout, and handed out only through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    /**
     * Built by GifPlaceholderBinding2.bind from the view found under webPagePlaceholder; this
     * class keeps no field for anything inside that view.
     */
    public final GifPlaceholderBinding2 includedBinding;

    public final View divider;

    public final ConstraintLayout contentContainer;

    public final TextView titleText;

    public final WebView webView;

    private ActivityPaymenPortalBinding(
            ConstraintLayout rootView,
            ImageView primaryImage,
            ImageView secondaryImage,
            GifPlaceholderBinding2 includedBinding,
            View divider,
            ConstraintLayout contentContainer,
            TextView titleText,
            WebView webView) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.includedBinding = includedBinding;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPaymenPortalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymenPortalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the view afterwards, so parent can still supply
        // layout params while attachment follows only the flag. With attachToParent true, parent
        // must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(ViewIds.webPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be the layout's root and a ConstraintLayout. Each found view is cast to its field
     * type, so a layout that puts another widget type under one of these ids throws
     * ClassCastException instead of breaking out.
     */
    public static ActivityPaymenPortalBinding bind(View view) {

        int id;

        // Each lookup leaves the block on a missing view, so id names that view.
        missingId: {
            id = ResourceIds.webPagePrimaryImage;
            ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = ResourceIds.webPageSecondaryImage;
            ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = ResourceIds.webPagePlaceholder;
            View includedBindingView = ViewBindings.findChildViewById(view, id);
            if (includedBindingView == null) {
                break missingId;
            }
            // Runs only after the placeholder view was found, so it never receives null from here;
            // anything it throws leaves this bind unchanged, since nothing here catches it.
            GifPlaceholderBinding2 includedBinding = GifPlaceholderBinding2.bind(includedBindingView);

            id = ResourceIds.webPageDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.contentContainer;
            ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.webPageWebView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityPaymenPortalBinding(
                    (ConstraintLayout) view,
                    primaryImage,
                    secondaryImage,
                    includedBinding,
                    divider,
                    contentContainer,
                    titleText,
                    webView);
        }

        // Reached only by break, with id still holding the lookup that failed. For example, if the
        // divider is absent, the first three lookups succeed and the message names the
        // webPageDivider resource; contentContainer, titleText and webView are never checked, so
        // only the first missing view is ever reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
