/*
 * Collects a button, an image and an AutofitTextView title from a ConstraintLayout root the caller
 * has already inflated. bind checks the children in order, treats the root as contentLayout and
 * throws a NullPointerException naming the first missing ID. No getter exposes rootView, so
 * callers reach the root through contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import me.grantland.widget.AutofitTextView;

public final class ConstraintButtonBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button actionButton;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView iconImage;

  @NonNull public final AutofitTextView titleText;

  private ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull AutofitTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ConstraintButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.constraintActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // contentLayout and rootView are the same ConstraintLayout. This cast runs after the button
      // lookup, so a root of another type surfaces as ClassCastException only once that button has
      // been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.constraintIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The view under this ID must be an AutofitTextView; a plain TextView makes the cast fail.
      id = ResourceIds.autofitTitleText;
      AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ConstraintButtonBinding((ConstraintLayout) rootView, actionButton,
          contentLayout, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
