/*
 * Wraps an already inflated item layout whose root is a ConstraintLayout, collecting a card, three
 * icons, a stats container and three count labels into final public fields. Callers pass the root
 * view to bind. It looks up each required child by ID and calls the private constructor only after
 * every lookup succeeded, so a returned instance never holds a null view. The class has no inflate
 * method and no getRoot, so the caller inflates the layout and keeps the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

/**
 * Binding class for a layout resource.
 * This class holds a reference to the root view of the layout and all views that have IDs.
 */
@SuppressWarnings("unchecked")
public final class ArticleItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView viewIcon;

  private ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout statsLayout,
      @NonNull CardView cardView, @NonNull TextView commentCount, @NonNull TextView shareCount,
      @NonNull TextView viewCount, @NonNull ImageView commentIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.statsLayout = statsLayout;
    this.cardView = cardView;
    this.commentCount = commentCount;
    this.shareCount = shareCount;
    this.viewCount = viewCount;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.viewIcon = viewIcon;
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null and the block is left, id still names
    // the view that was missing. The message therefore reports only the first missing ID, in
    // lookup order.
    int id;
    missingId: {
      id = AppIds.resIdSh;
      // The generic return type comes from the assignment target, so a view with this ID but of
      // another class fails here with a ClassCastException rather than reaching the missing-view
      // path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppIds.resourceIdYt;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = AppIds.resourceIdAu;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = AppIds.resHv;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // This cast sits outside the null checks. A root that is not a ConstraintLayout throws
      // ClassCastException, but only after the four lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppIds.resGO;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = AppIds.resIdRc0;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = AppIds.resIdOo0;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = AppIds.resIdRo0;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The root goes in as both rootView and contentLayout, so the two fields refer to one view.
      return new ArticleItemBinding(contentLayout, contentLayout, statsLayout, cardView,
          commentCount, shareCount, viewCount, commentIcon, shareIcon, viewIcon);
    }
    // Reached only through break. It turns the ID saved in id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
