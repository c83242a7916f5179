/*
 * Binds a small icon-and-label row, where the root serves as both rootView and container and bind
 * finds the image and text beneath it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

public final class IconLabelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ivCsTxt;

  private IconLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView ivCsTxt) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.ivCsTxt = ivCsTxt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before id is set. No break can reach the error path until id has been
      // assigned.
      LinearLayout container = (LinearLayout) rootView;

      id = AppIds.iconLabelIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppIds.iconLabelText;
      TextView ivCsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivCsTxt == null) {
        break missingId;
      }

      // Passing container twice makes getRoot and container return the same object.
      return new IconLabelBinding(container, container, icon, ivCsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
