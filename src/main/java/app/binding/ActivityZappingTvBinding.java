/*
 * Builds a typed holder for a ConstraintLayout screen made of a header, a footer and the root
 * itself. inflate creates the view tree and hands the root to bind. bind finds the header and
 * footer by id and wraps each in its own nested binding class, so anything those classes check
 * happens inside their bind calls, not here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ActivityZappingTvBinding {
  private final ConstraintLayout rootView;

  public final LinearTextBinding2 headerBinding;

  public final ConstraintLayout contentLayout;

  public final ScrollCardBinding footerBinding;

  private ActivityZappingTvBinding(ConstraintLayout rootView,
      LinearTextBinding2 headerBinding, ConstraintLayout contentLayout,
      ScrollCardBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.footerBinding = footerBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for an unattached root: with no parent, no parent layout params apply and nothing is
   * added.
   */
  public static ActivityZappingTvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityZappingTvBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs. It
    // is added by hand only when attachToParent is true, and that case needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(ViewIds.viewIdProfileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityZappingTvBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.resourceIdCardHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      LinearTextBinding2 binding_headerBinding = LinearTextBinding2.bind(headerBinding);

      // This is the root cast, not a child, so contentLayout and getRoot() refer to the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.resourceIdCardFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ScrollCardBinding binding_footerBinding = ScrollCardBinding.bind(footerBinding);

      return new ActivityZappingTvBinding((ConstraintLayout) rootView, binding_headerBinding,
          contentLayout, binding_footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
