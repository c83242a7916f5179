/*
 * Binds the login web-view layout to a holder with its WebView, a LinearLayout container, a
 * message TextView and the ConstraintLayout root. inflate creates the tree and passes the root to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class WebViewBinding {

    public final WebView webView;
    public final LinearLayout container;
    public final TextView message;
    private final ConstraintLayout root;
    private WebViewBinding(final ConstraintLayout root, final WebView webView,
                final LinearLayout container, final TextView message) {
        this.root = root;
        this.webView = webView;
        this.container = container;
        this.message = message;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The layout id is read from the application's R class, not from ViewIds. attachToRoot is
        // false, so this returns the layout's own root.
        final View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.fragment_login_webview, parent, false);
        if (attachToParent) {
            // Added before bind runs, so a bind failure leaves the view attached; a true flag
            // needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(final View rootView) {
        int id;
        missingId: {
            // id is set before each lookup; if the WebView exists but the container does not, the
            // message names ResourceIds.webContainer.
            id = ResourceIds.webView;
            final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = ResourceIds.webContainer;
            final LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ResourceIds.webMessage;
            final TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The root cast comes after all three lookups; a root of another type throws
            // ClassCastException here.
            return new WebViewBinding((ConstraintLayout) rootView, webView, container, message);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
