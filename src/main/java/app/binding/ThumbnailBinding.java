/*
 * Binds a LinearLayout-rooted thumbnail holding a GIF view, a guideline, an ImageView, an overlay
 * View and a caption text, all found by id beneath a root the caller supplies. bind looks them up
 * in that order, throws a NullPointerException naming the first absent id, and otherwise builds
 * the binding. getRoot and getRootLayout both return the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import pl.droidsonroids.gif.GifImageView;

import resources.AppIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the thumbnail views. The root LinearLayout is also exposed as cargandoMulti, the same
 * object. Only bind exists, so the caller inflates.
 */
public final class ThumbnailBinding {
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout cargandoMulti;
  @NonNull
  public final GifImageView gifImage;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView imageView;
  /**
   * Plain View, so bind accepts any view type under the overlay id.
   */
  @NonNull
  public final View overlayView;
  @NonNull
  public final AppCompatTextView captionText;
  private ThumbnailBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout cargandoMulti,
      @NonNull GifImageView gifImage, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull View overlayView, @NonNull AppCompatTextView captionText) {
    this.rootLayout = rootLayout;
    this.cargandoMulti = cargandoMulti;
    this.gifImage = gifImage;
    this.guideline = guideline;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.captionText = captionText;
  }
  /** The root under the name the other bindings expose it by. */
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRoot.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
  @NonNull
  public static ThumbnailBinding bind(@NonNull View rootView) {
    String missingId;
    // The root itself, cast before any lookup, so a root that is not a LinearLayout fails here
    // with ClassCastException before the GIF view is searched.
    LinearLayout contentLayout = (LinearLayout) rootView;
    // For example, if the GIF view and guideline are found but the image id is absent, the
    // exception names the image resource and the overlay and caption ids are never searched.
    int id = AppIds.thumbnailGif;
    GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
    if (gifImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.thumbnailGuideline;
    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (guideline == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.thumbnailImage;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.thumbnailOverlay;
    View overlayView = ViewBindings.findChildViewById(rootView, id);
    if (overlayView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.thumbnailCaption;
    // The caption must be an AppCompatTextView or a subclass; any other view type under this id
    // fails the cast.
    AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (captionText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root fills both the rootLayout and the cargandoMulti arguments.
    return new ThumbnailBinding((LinearLayout) rootView, contentLayout, gifImage, guideline,
        imageView, overlayView, captionText);
  }
}
