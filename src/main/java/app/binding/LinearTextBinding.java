/*
 * Binds a LinearLayout root and its single required title TextView, exposing the root as
 * contentLayout because no getRoot method is offered.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class LinearTextBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView titleText;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the title is checked.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = ResourceIds.linearTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, contentLayout, titleText);
    }
    // Only linearTitleText can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
