/*
 * Binds a product card layout rooted in a ConstraintLayout, gathering two AppCompatButtons, a
 * CardView, a MaterialCardView, two images and five AppCompatTextViews into final fields. inflate
 * builds the view from a layout resource without attaching it and passes it to bind. bind resolves
 * each child by ID in a fixed order, checking for null after every step, and runs the private
 * constructor only once all eleven lookups have succeeded. getRoot and the public container field
 * return the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Binding class for a layout resource.
 * This class holds a reference to the root view of the layout and all views that have IDs.
 */
@SuppressWarnings("unchecked")
public final class ProductCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton negativeButton;

  /**
   * Holds the root itself, cast in bind, rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * The five AppCompatTextView, two ImageView and two AppCompatButton parameters each share a
   * type. Their order is enforced only by the argument list in bind, not by the compiler.
   */
  private ProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton negativeButton, @NonNull ConstraintLayout container,
      @NonNull CardView cardView, @NonNull MaterialCardView materialCard,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.container = container;
    this.cardView = cardView;
    this.materialCard = materialCard;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.positiveButton = positiveButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // parent, if non-null, only provides layout params.
    View root = inflater.inflate(AppLayouts.viewIdLq2, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the child that was missing.
    // Later lookups are skipped once one fails.
    int id;
    missingId: {
      id = AppIds.resourceIdH6;
      // The result type is inferred from this declaration. A child with this ID of another class
      // throws ClassCastException rather than taking the missing-view path.
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = AppIds.resourceIdZ7;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Cast after the two button lookups but before the rest. A non-ConstraintLayout root
      // therefore throws ClassCastException once both buttons were found, never the missing-view
      // message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppIds.resourceId2131363256;
      // Looked up by its own ID. MaterialCardView is a subclass of CardView, so either view would
      // pass the CardView type below, and only the ID tells the two apart.
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = AppIds.resourceId2131363257;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppIds.resourceIdOz;
      // The two images share a type, so only the distinct IDs decide which view lands in
      // firstImage and which in secondImage.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = AppIds.resourceIdVz;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = AppIds.resourceIdFa0;
      // Title is found before subtitle, but the constructor takes subtitle first. Both are
      // AppCompatTextView, so a swap would compile unnoticed.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.resourceIdWa02;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.resourceIdXa02;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppIds.resourceId2131367462;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = AppIds.resourceId2131367463;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // container and the first argument are the same root. The argument list follows the
      // constructor's parameter order, which differs from the lookup order above.
      return new ProductCardBinding((ConstraintLayout) rootView, negativeButton, container,
          cardView, materialCard, firstImage, secondImage, positiveButton, subtitleText, titleText,
          priceText, ratingText, countText);
    }
    // Reached only through a break. It turns the ID left in id into a package:type/entry name, so
    // the exception shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
