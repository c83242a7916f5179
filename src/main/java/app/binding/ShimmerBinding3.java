/*
 * Wraps a LinearLayout root whose one required child is a ShimmerFrameLayout from the Shimmer
 * library, found by id in bind. If the shimmer view is missing, bind throws a NullPointerException
 * naming that id. There is no inflate method, so callers pass a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;

public final class ShimmerBinding3 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ShimmerBinding3(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.shimmerLayout;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // With a single lookup, reaching this line needs only the shimmer id. A root that is not a
      // LinearLayout still throws ClassCastException here.
      return new ShimmerBinding3((LinearLayout) rootView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
