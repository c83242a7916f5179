/*
 * Looks up a button, an image and three text views inside a LinearLayout the caller has already
 * inflated, and holds them as final fields so callers reach each child without repeated lookups.
 * bind is the only way to build an instance. It checks every child in a fixed order and either
 * returns a complete binding or throws, so a binding never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ButtonImageThreeTextBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button retryButton;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * Filled from the view with ResourceIds.panelValueText, the last child bind checks.
   */
  @NonNull public final TextView tvVolverErrorReintentar;

  private ButtonImageThreeTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button retryButton, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView tvVolverErrorReintentar) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvVolverErrorReintentar = tvVolverErrorReintentar;
  }

  /**
   * Each lookup first stores its ID in id. When a lookup returns null, break missingId leaves the
   * labeled block with id still naming the view that failed, and the code after the block reports
   * that name. A child of a different type makes its cast throw ClassCastException, and a root
   * that is not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static ButtonImageThreeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.panelActionButton;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.panelIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.panelTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panelSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.panelValueText;
      TextView tvVolverErrorReintentar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolverErrorReintentar == null) {
        break missingId;
      }

      return new ButtonImageThreeTextBinding((LinearLayout) rootView, retryButton,
          iconImage, titleText, subtitleText, tvVolverErrorReintentar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
