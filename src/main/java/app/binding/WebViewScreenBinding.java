/*
 * Binds a ConstraintLayout screen that holds a WebView and an included section wrapped in
 * GifPlaceholderBinding2. Both inflate overloads build the tree from ViewIds.webViewScreen and
 * call bind. bind binds the include first and then finds the WebView, throwing a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class WebViewScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifPlaceholderBinding2 action;

  @NonNull
  public final WebView webView;

  private WebViewScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifPlaceholderBinding2 action, @NonNull WebView webView) {
    this.rootView = rootView;
    this.action = action;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the attach branch is skipped and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.webViewScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order form uses this same actionInclude id, but here the include's root is bound with
      // GifPlaceholderBinding2. Its contents must therefore satisfy that class's bind.
      id = ResourceIds.actionInclude;
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      GifPlaceholderBinding2 binding_action = GifPlaceholderBinding2.bind(action);

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewScreenBinding((ConstraintLayout) rootView, binding_action, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
