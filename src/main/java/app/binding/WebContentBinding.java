/*
 * Binds the web content screen, which holds two images, a nested header binding, an inner
 * container, a message text and a WebView under a ConstraintLayout root. inflate, with or without
 * a parent, builds the tree and delegates to bind, which resolves the views in that order and
 * stops at the first absent id. getRoot returns the root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class WebContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final GifPlaceholderBinding2 headerBinding;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WebView webView;

  private WebContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView primaryImage,
      @NonNull ImageView secondaryImage, @NonNull GifPlaceholderBinding2 headerBinding,
      @NonNull ConstraintLayout container, @NonNull TextView messageText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.headerBinding = headerBinding;
    this.container = container;
    this.messageText = messageText;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not turned into layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params, and addView below performs the attach,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppLayouts.webContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppIds.webPrimaryImage;
      ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = AppIds.webSecondaryImage;
      ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = AppIds.webHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound before the container, message and WebView are searched, so a failure
      // inside the nested bind hides any later missing id.
      GifPlaceholderBinding2 bindingheaderBinding = GifPlaceholderBinding2.bind(headerBinding);

      id = AppIds.webContainer;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppIds.webMessageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppIds.webContentWebView;
      // The WebView is looked up last, so its absence is reported only when every other child was
      // found.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebContentBinding((ConstraintLayout) rootView, primaryImage, secondaryImage,
          bindingheaderBinding, container, messageText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing WebView produces the fixed prefix followed by the package:id/entry name of
    // webContentWebView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
