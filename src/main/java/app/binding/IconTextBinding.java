/*
 * Gives typed access to the ImageView and TextView of the AppLayouts.iconText layout under a
 * ConstraintLayout root. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument one inflates and optionally adds the root to parent. Both end in bind, which
 * resolves the two children and throws on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class IconTextBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final TextView textView;

  private IconTextBinding(ConstraintLayout rootLayout, ImageView imageView, TextView textView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container, so the caller
   * sets them when adding it.
   */
  public static IconTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.iconText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppIds.iconImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppIds.iconTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IconTextBinding((ConstraintLayout) rootView, imageView, textView);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
