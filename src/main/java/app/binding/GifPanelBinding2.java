/*
 * Holds references to a RelativeLayout panel with an animated GifImageView from
 * pl.droidsonroids.gif, an overlay image, an info row and an auto-sizing caption. Because the
 * constructor is private, bind is the only way to build one: it looks up four children in order
 * and throws, naming the resource, at the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

public final class GifPanelBinding2 {
  /**
   * Filled from the view under gifCaptionText, which the constructor receives as captionText.
   */
  public final AutofitTextView loadingMessage;

  public final GifImageView gifImage;

  public final LinearLayout infoRow;

  public final ImageView overlayImage;

  private final RelativeLayout root;

  private GifPanelBinding2(RelativeLayout root, GifImageView gifImage, ImageView overlayImage,
      LinearLayout infoRow, AutofitTextView captionText) {
    this.root = root;
    this.gifImage = gifImage;
    this.overlayImage = overlayImage;
    this.infoRow = infoRow;
    this.loadingMessage = captionText;
  }

  @NonNull
  public static GifPanelBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = app.resources4.ResourceIds.gifImage;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.gifOverlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.gifInfoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.gifCaptionText;
      // Typed as AutofitTextView, so a plain TextView at this id fails with ClassCastException
      // here.
      AutofitTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after all four children were found.
      return new GifPanelBinding2((RelativeLayout) rootView, gifImage, overlayImage, infoRow,
          captionText);
    }
    // The failed id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
