/*
 * Binds a title layout whose root ConstraintLayout doubles as its container, with one
 * AutofitTextView found among its children by ID.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;

/** Binding class for a title layout. */
public final class TitleBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout container;

  public final AutofitTextView titleView;

  private TitleBinding(final ConstraintLayout root, final ConstraintLayout container,
      final AutofitTextView titleView) {
    this.root = root;
    this.container = container;
    this.titleView = titleView;
  }

  /**
   * Unlike the other bindings, the root is cast first. A wrong root type therefore fails with
   * ClassCastException before the titleView lookup, and the single check throws directly without a
   * labeled block.
   */
  public static TitleBinding bind(final View rootView) {
    // The root view itself serves as the container.
    final ConstraintLayout container = (ConstraintLayout) rootView;

    final int id = AppIds.titleView;
    final AutofitTextView titleView = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // container is passed for both root and container, so the two fields refer to the same object.
    return new TitleBinding(container, container, titleView);
  }
}
