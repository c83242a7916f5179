/*
 * Binds a card layout with a ConstraintLayout root. bind finds the card, guideline, avatar and two
 * text views under the root, in that order. The constructor stores them with the root, which
 * getRoot returns. The first lookup that finds nothing stops the search and ends in a
 * NullPointerException naming the missing resource, so no half-filled binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.AppIds;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding8 {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  private CardItemBinding8(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull Guideline guideline, @NonNull ImageView avatar, @NonNull TextView nameText,
      @NonNull TextView dateText) {
    this.root = rootView;
    this.card = card;
    this.guideline = guideline;
    this.avatar = avatar;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The root is cast only when the result is built, after all five lookups pass. A root of the
   * wrong type therefore surfaces as ClassCastException only once every child was found.
   */
  @NonNull
  public static CardItemBinding8 bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = AppIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Guideline is a View subclass, so it is found like any other child even though it only
      // positions siblings.
      id = AppIds.cardGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppIds.cardAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppIds.cardName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppIds.cardDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new CardItemBinding8((ConstraintLayout) rootView, card, guideline, avatar, nameText,
          dateText);
    }
    // Reached only by a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
