/*
 * Binds an already inflated tree with a FrameLayout root to fields for a button, a card and two
 * text views. bind looks up four children by id and reuses the root itself as frameContainer. It
 * builds the immutable binding only after all four lookups succeed; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class DialogBinding2 {
  private final FrameLayout rootView;

  public final AppCompatButton actionButton;

  public final MaterialCardView cardView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both, so getRoot()
   * and this field are interchangeable.
   */
  public final FrameLayout frameContainer;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  private DialogBinding2(@NonNull FrameLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull MaterialCardView cardView, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dialog_card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below it. If the root
      // is not a FrameLayout, this cast throws ClassCastException before the text views are
      // checked.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new DialogBinding2((FrameLayout) rootView, actionButton, cardView, frameContainer,
          primaryText, secondaryText);
    }
    // id still holds the value set just before the failing lookup, for example R.id.primary_text
    // when that view is the first one absent. getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
