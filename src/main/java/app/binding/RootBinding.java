/*
 * Binds a ConstraintLayout-rooted layout whose single required child, found by RES_ON, is passed
 * to DetailScreenBinding7.bind and kept as the nested footer binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RootBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final DetailScreenBinding7 footer;

  private RootBinding(final ConstraintLayout rootView,
      final ConstraintLayout content, final DetailScreenBinding7 footer) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RootBinding inflate(final LayoutInflater inflater) {
    // Passes a null parent and false, so no addView is attempted and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static RootBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.VIEW_ID_A, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootBinding bind(final View rootView) {
    // content is the root view itself, so content and getRoot() return the same object.
    final var content = (ConstraintLayout) rootView;
    int i = ResourceIds.RES_ON;
    final var footerView = ViewBindings.findChildViewById(rootView, i);
    if (footerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(i)));
    }
    // Any exception thrown by the nested bind propagates unchanged out of this method.
    final var footer = DetailScreenBinding7.bind(footerView);
    return new RootBinding((ConstraintLayout) rootView, content, footer);
  }
}
