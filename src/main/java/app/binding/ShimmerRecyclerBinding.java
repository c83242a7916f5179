/*
 * Holds the views of a ConstraintLayout screen with a header, two nested sections, an image, two
 * RecyclerViews, a shimmer container and two text views. bind takes an already inflated root and
 * looks up each child by resource id. For the two nested sections it finds each included root and
 * hands it to LinearCardBinding.bind or ItemCardBinding2.bind, keeping the results as topBinding
 * and bottomBinding. Any missing id ends the sequence with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;

public final class ShimmerRecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root at the start of bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Nested holder for the included section; its own fields give access to that section's views.
   */
  @NonNull
  public final LinearCardBinding topBinding;

  @NonNull
  public final ItemCardBinding2 bottomBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ShimmerRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearCardBinding topBinding, @NonNull ItemCardBinding2 bottomBinding,
      @NonNull ImageView imageView, @NonNull RecyclerView listView, @NonNull RecyclerView gridView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.topBinding = topBinding;
    this.bottomBinding = bottomBinding;
    this.imageView = imageView;
    this.listView = listView;
    this.gridView = gridView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRecyclerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.resourceIdTe;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdXx2;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the later lookups, so an
      // exception from it propagates out of this bind before the image or lists are checked.
      LinearCardBinding binding_top = LinearCardBinding.bind(topView);

      id = ResourceIds.resourceIdZx;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Same pattern for the bottom section. If the top section binds but this root id is absent,
      // id equals resourceIdZx when the block exits.
      ItemCardBinding2 binding_bottom = ItemCardBinding2.bind(bottomView);

      id = ResourceIds.resGz;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.resIdST;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdTT2;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdWV2;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSn0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdQp0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ShimmerRecyclerBinding((ConstraintLayout) rootView, contentLayout, headerLayout,
          binding_top, binding_bottom, imageView, listView, gridView, shimmerLayout, titleText,
          subtitleText);
    }
    // Reached only through a break; the message uses the resource name of whichever id was set
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
