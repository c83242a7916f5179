/*
 * Binds the layout ViewIds.shimmerCard and exposes its views through fields whose names differ
 * from the ids and constructor parameters that fill them. bind takes the root itself as content,
 * then resolves six children by id in order. It passes them to the private constructor, which
 * renames them as it stores them. The first id not found ends bind with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ShimmerCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final CardView cvNewsDestacadasContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView shimmerIcon;

  @NonNull
  public final ConstraintLayout shimmerContent;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Parameters map to fields by position: cardContainer to header, shimmerCardView to
   * cvNewsDestacadasContainer, shimmerImage to image, and shimmerLayout to shimmer.
   */
  private ShimmerCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout cardContainer, @NonNull CardView shimmerCardView,
      @NonNull ImageView shimmerImage, @NonNull ImageView shimmerIcon,
      @NonNull ConstraintLayout shimmerContent, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.content = content;
    this.header = cardContainer;
    this.cvNewsDestacadasContainer = shimmerCardView;
    this.image = shimmerImage;
    this.shimmerIcon = shimmerIcon;
    this.shimmerContent = shimmerContent;
    this.shimmer = shimmerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent afterwards only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(ViewIds.shimmerCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast comes first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than a missing-view error, whatever children it has. It cannot
      // break, so id is assigned on every path that leaves the block.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.cardContainer;
      ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.shimmerCardView;
      CardView shimmerCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardView == null) {
        break missingId;
      }

      id = ResourceIds.shimmerImage;
      ImageView shimmerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = ResourceIds.shimmerIcon;
      ImageView shimmerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = ResourceIds.shimmerContent;
      ConstraintLayout shimmerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent == null) {
        break missingId;
      }

      id = ResourceIds.shimmerLayout;
      // A view under this id that is not a ShimmerFrameLayout is found but throws
      // ClassCastException at this cast.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The first three share the
      // ConstraintLayout type, so a swap among them would still compile.
      return new ShimmerCardBinding((ConstraintLayout) rootView, content, cardContainer,
          shimmerCardView, shimmerImage, shimmerIcon, shimmerContent, shimmerLayout);
    }
    // getResourceName gives the package:type/entry name of the id that was not found, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
