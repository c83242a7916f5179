/*
 * Turns an inflated dialog_otp_sso_error view tree into one object that holds typed references to
 * its eight child views and its ConstraintLayout root. inflate creates the tree and hands it to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up each child by ID in a
 * fixed order and either returns a complete binding or throws, naming the first ID it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;
import resources.AppLayouts;

/**
 * Holds the views of the dialog_otp_sso_error layout. Every field is set once by bind and is
 * never null, because bind throws rather than build a partial object.
 */
public final class DialogOtpSsoErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters come in the order bind passes them, which differs from the field order. A
   * change to either list must keep bind's positional arguments matched, or same-typed views such
   * as the four TextViews can be swapped without a compile error.
   */
  private DialogOtpSsoErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpSsoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so a parent, when given, only
    // supplies layout parameters, and the root is attached by hand below. Passing true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.dialog_otp_sso_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpSsoErrorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break the variable still holds the ID that was not found.
    int id;
    missingId: {
      id = AppIds.listItemTitleText;
      // The cast assumes the layout gives this ID to a TextView. Any other type throws
      // ClassCastException instead of the missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.listItemActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.listItemIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppIds.listItemDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = AppIds.listItemDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = AppIds.listItemSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.listItemCaptionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppIds.listItemValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root itself must be a
      // ConstraintLayout, or this cast throws.
      return new DialogOtpSsoErrorBinding((ConstraintLayout) rootView, titleText, actionButton, iconImage,
          dividerTop, dividerBottom, subtitleText, captionText, valueText);
    }
    // If the title and button are found but the icon is not, id still holds
    // AppIds.listItemIconImage, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
