/*
 * Binds the layout ViewIds.fragmentHost, whose single required child is a FragmentContainerView.
 * inflate creates the tree, and bind resolves that view before the private constructor stores it
 * with the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent supplies layout parameters during inflation. The root is added afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.fragmentHost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the null check throws directly with the
    // full resource name of fragmentContainer.
    int id = ResourceIds.fragmentContainer;
    FragmentContainerView fragmentContainer =
        (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after the container was found, so a root that is not a
    // ConstraintLayout throws ClassCastException here.
    return new FragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
