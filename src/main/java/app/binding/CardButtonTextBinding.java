/*
 * Wraps one card layout: a button, a CardView, an image and two text views under a
 * ConstraintLayout root. inflate builds the layout from ViewIds.cardButtonText, optionally adds it
 * to a parent and hands the root to bind. bind finds each child by ID in a fixed order and either
 * returns a binding whose fields are all non-null or throws, naming the first ID it could not
 * find. getRoot returns the root so the caller can place the whole layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class CardButtonTextBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton actionButton;

  @NonNull public final CardView summaryCard;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  private CardButtonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CardView summaryCard,
      @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.summaryCard = summaryCard;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The returned View is
    // then the layout's own root rather than the parent, which is what bind needs to cast.
    View root = inflater.inflate(ViewIds.cardButtonText, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iconImage is looked up with ResourceIds.rightImage, the same ID ScrollListBinding.bind
   * requires. Each search is limited to the root it is given, so the two layouts do not interfere.
   */
  @NonNull
  public static CardButtonTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cardActionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.summaryCard;
      CardView summaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ResourceIds.rightImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.cardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardButtonTextBinding((ConstraintLayout) rootView, actionButton, summaryCard,
          iconImage, titleText, subtitleText);
    }
    // id still holds the ID whose lookup returned null. For example, if the button is found but
    // the card is not, the message names summaryCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
