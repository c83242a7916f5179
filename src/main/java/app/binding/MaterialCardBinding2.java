/*
 * Holds the views of a layout whose root is a FrameLayout containing a MaterialCardView, a button,
 * an image and two text views. The static bind looks up each child by resource id in a fixed
 * order. It either returns the filled holder or throws a NullPointerException naming the first id
 * that was not found. Callers read the public fields and getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;

public final class MaterialCardBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private MaterialCardBinding2(@NonNull FrameLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Failure example: if the button and card are found but the image lookup returns null, id
    // still equals resourceId2131364448 when the block exits, so the thrown message names that
    // resource.
    missingId: {
      id = ResourceIds.resourceIdA8;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.resKl;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.resourceId2131364448;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdWm02;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdXm02;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another class fails with
      // ClassCastException after all five lookups have succeeded.
      return new MaterialCardBinding2((FrameLayout) rootView, actionButton, cardView, imageView,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
