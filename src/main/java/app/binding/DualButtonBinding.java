/*
 * Binds the three required views of the AppLayouts.dualButton layout, two AppCompatButton
 * instances and a TextView, to typed final fields. inflate builds the view tree and passes its
 * root to bind, which looks the children up in a fixed order and throws on the first id it cannot
 * find. There is no single-argument inflate, so callers always supply a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class DualButtonBinding {
  private final LinearLayout rootLayout;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final TextView messageText;

  private DualButtonBinding(LinearLayout rootLayout, AppCompatButton firstButton,
      AppCompatButton secondButton, TextView messageText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(AppLayouts.dualButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DualButtonBinding bind(View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: the first button is
    // checked before the second and before the message text.
    missingId: {
      id = AppIds.dualFirstButton;
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = AppIds.dualSecondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = AppIds.dualMessageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DualButtonBinding((LinearLayout) rootView, firstButton, secondButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
