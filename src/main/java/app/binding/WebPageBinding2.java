/*
 * Holds a ConstraintLayout root and the single WebView it contains. inflate builds the tree and
 * calls bind, which either finds the WebView by id or throws a NullPointerException naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class WebPageBinding2 {
  private final ConstraintLayout rootView;

  public final WebView webView;

  private WebPageBinding2(ConstraintLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebPageBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which is what bind receives.
    // It is added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(ViewIds.viewIdWebPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPageBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.resourceIdWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after the WebView is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new WebPageBinding2((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
