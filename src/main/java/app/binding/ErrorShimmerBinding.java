/*
 * Binds the AppLayouts.errorShimmer layout, whose root must be a ConstraintLayout, to a
 * GenericErrorCard and a ShimmerFrameLayout found by id. inflate creates the tree and calls bind.
 * bind checks both children and raises a NullPointerException carrying the resource name of the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.wom.components.errors.GenericErrorCard;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ErrorShimmerBinding {
  private final ConstraintLayout rootLayout;

  public final GenericErrorCard errorCard;

  public final ShimmerFrameLayout shimmerLayout;

  private ErrorShimmerBinding(ConstraintLayout rootLayout, GenericErrorCard errorCard,
      ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootLayout;
    this.errorCard = errorCard;
    this.shimmerLayout = shimmerLayout;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ErrorShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.errorShimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorShimmerBinding bind(View rootView) {
    int id;
    // id is set before each search so that, after a break, it still names the view that was not
    // found.
    missingId: {
      id = AppIds.errorCard;
      GenericErrorCard errorCard = (GenericErrorCard) ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }

      id = AppIds.errorShimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type surfaces as
      // ClassCastException and a missing child as the missing-view message.
      return new ErrorShimmerBinding((ConstraintLayout) rootView, errorCard, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
