/*
 * Gives typed access to the views of the web view screen layout, whose root is a ConstraintLayout.
 * Either inflate overload creates the layout from ViewIds.webViewLayout and hands it to bind. bind
 * finds seven child views in order and binds the header include through GifPlaceholderBinding2. It
 * then returns the filled holder, or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class WebViewLayoutBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final GifPlaceholderBinding2 headerInclude;

    public final ConstraintLayout footerLayout;

    public final TextView titleText;

    public final WebView webView;

    private WebViewLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            FrameLayout frameLayout, ImageView imageView, GifPlaceholderBinding2 headerInclude,
            ConstraintLayout footerLayout, TextView titleText, WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.headerInclude = headerInclude;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WebViewLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a container and
        // nothing is attached. The caller must place getRoot itself, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    public static WebViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters; attaching happens in the addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(ViewIds.webViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewLayoutBinding bind(View rootView) {
        int id;
        // A break from any lookup jumps past the return to the shared error path, with id still on
        // the view that was missing. For example, if no WebView is found under resWebView, id
        // stays there even though the six earlier views were found.
        missingId: {
            id = ResourceIds.resWebContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.resWebFrameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ResourceIds.resWebImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.resHeaderInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // Binding the include right away means any failure inside it is raised before the
            // footer, title and web view are looked up.
            GifPlaceholderBinding2 binding_headerInclude = GifPlaceholderBinding2.bind(headerInclude);

            id = ResourceIds.resWebFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.resWebTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewLayoutBinding((ConstraintLayout) rootView, contentLayout, frameLayout, imageView,
                    binding_headerInclude, footerLayout, titleText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
