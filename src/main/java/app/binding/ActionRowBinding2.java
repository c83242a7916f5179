/*
 * Turns an already inflated row whose root is a RelativeLayout into a holder with one button, one
 * image and two text views as public final fields. bind is the only way to get one. It looks up
 * each child by resource id in field order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. When all four are found, it passes them with the cast
 * root to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ActionRowBinding2 {
  private final RelativeLayout rootView;

  public final AppCompatButton homeButton;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  private ActionRowBinding2(RelativeLayout rootView,
      AppCompatButton homeButton, ImageView iconView,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ActionRowBinding2 bind(View rootView) {
    int id;
    // Every failed check breaks to the shared error path below. id keeps the value set just before
    // the failing lookup, so a missing icon leaves resourceIdIcon in id and the message names it.
    missingId: {
      id = ResourceIds.resourceIdActionButton;
      AppCompatButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdTitle2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ActionRowBinding2((RelativeLayout) rootView, homeButton, iconView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
