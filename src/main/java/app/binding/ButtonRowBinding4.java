package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

/**
 * Holds typed references to a button row. There is no inflate here, so the row can only be bound
 * to a tree that already exists. footerLayout is the root LinearLayout itself.
 */
public final class ButtonRowBinding4 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  private ButtonRowBinding4(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the first missing view is reported. rootView must be a LinearLayout: the footerLayout
   * cast enforces this partway through, before footerText is looked up.
   */
  @NonNull
  public static ButtonRowBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId:
    {
      id = AppIds.buttonRowButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppIds.buttonRowTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.buttonRowIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root serves as footerLayout, so this cast runs before the final lookup. A wrong root
      // type throws ClassCastException even if footerText is also missing.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = AppIds.buttonRowFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ButtonRowBinding4((LinearLayout) rootView, button, titleText, iconView,
          footerLayout, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
