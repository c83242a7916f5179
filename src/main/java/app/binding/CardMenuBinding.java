/*
 * Holds typed references to the views of one card layout: a card container, an action button, a
 * thumbnail, a detail row and name and price text, all under a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and stops at the first one not found, throwing with that id's resource name. Callers read the
 * public final fields and use getRoot to place the card; nothing here changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardMenuBinding {
  public final MaterialButton actionButton;

  public final MaterialCardView cardContainer;

  public final LinearLayout detailRow;

  public final TextView nameText;

  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout root;

  public final TextView priceText;

  public final ImageView thumbImage;

  /**
   * Only bind calls this, and only after every child was found, so no field is ever null.
   */
  private CardMenuBinding(ConstraintLayout root, MaterialCardView cardContainer,
      MaterialButton actionButton, ImageView thumbImage, LinearLayout detailRow, TextView nameText,
      TextView priceText) {
    this.root = root;
    this.cardContainer = cardContainer;
    this.actionButton = actionButton;
    this.thumbImage = thumbImage;
    this.detailRow = detailRow;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @NonNull
  public static CardMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = app.resources4.ResourceIds.menuCardContainer;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.menuActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.menuThumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.menuDetailRow;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.menuNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.menuPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all six children were found.
      return new CardMenuBinding((ConstraintLayout) rootView, cardContainer, actionButton,
          thumbImage, detailRow, nameText, priceText);
    }
    // Control arrives here only through a break, and getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // it detached so inflate returns the root itself rather than the parent.
    View root = inflater.inflate(app.resources4.ViewIds.cardMenu, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
