/*
 * Binds an inflated layout to its icon container and text label. inflate builds the tree and
 * passes its root to bind, which looks up both children by id. bind either returns a binding that
 * holds them or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemFeatureBinding {
  private final LinearLayout rootView;

  public final LinearLayout iconContainer;

  public final AppCompatTextView label;

  private ItemFeatureBinding(final LinearLayout rootView,
      final LinearLayout iconContainer, final AppCompatTextView label) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.label = label;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFeatureBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.VIEW_ID_R_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFeatureBinding bind(final View rootView) {
    // i keeps the last id looked up: if iconContainer is missing the message names RESOURCE_ID_VI,
    // and if only label is missing it names RES_KT_0.
    int i;
    i = ResourceIds.RESOURCE_ID_VI;
    final var iconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
    if (iconContainer != null) {
      i = ResourceIds.RES_KT_0;
      final var label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
      if (label != null) {
        // The root is cast to LinearLayout only after both children are found, so a wrongly typed
        // root fails only at this point.
        return new ItemFeatureBinding((LinearLayout) rootView, iconContainer, label);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }
}
