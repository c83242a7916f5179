/*
 * Binds a ConstraintLayout item with a button, header and content sections, two images, a linear
 * container, a progress bar, four text views and three dividers. inflate creates the layout and
 * passes the new root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks the children up by resource id in a fixed order and stops at the first null result,
 * throwing a NullPointerException that names that id. The holder is therefore built only when
 * every view exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ProgressItemBinding2 {
  /**
   * Exposed only through getRoot; it is the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Looked up by its own id, like content, rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  /**
   * Private, so instances come only from bind; it stores the references in argument order and does
   * no checks of its own.
   */
  private ProgressItemBinding2(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout content,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull View dividerA, @NonNull View dividerB, @NonNull View dividerC) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.header = header;
    this.content = content;
    this.icon = icon;
    this.image = image;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater and attaches by hand, so the inflater returns the layout root
   * itself while still deriving its layout params from parent. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewIdW5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result is assigned to the field's declared type, so a view with the right id but another
   * class fails at assignment with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ProgressItemBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.resourceIdD2;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdXc2;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.resourceId2131362974;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdZz;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.resourceId2131364655;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdMl;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdWQ;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The four text views are looked up in the order title, subtitle, detail, footer. If title
      // and subtitle exist but detail does not, id is resIdS90 when the block exits.
      id = ResourceIds.resIdQ90;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resIdR90;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.resIdS90;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.resIdT90;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdKu0;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdLu0;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdPu0;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout fails last.
      return new ProgressItemBinding2((ConstraintLayout) rootView, actionButton, header, content,
          icon, image, linearLayout, progressBar, titleText, subtitleText, detailText, footerText,
          dividerA, dividerB, dividerC);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
