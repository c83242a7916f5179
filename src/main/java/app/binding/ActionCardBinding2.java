package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ActionCardBinding2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  private ActionCardBinding2(@NonNull CardView rootView, @NonNull AppCompatButton actionButton,
      @NonNull CardView card, @NonNull TextView titleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action button is looked up before the root is cast. With a missing button, the
      // missing-id error wins over a wrong root type.
      id = ResourceIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // card and rootView refer to the same CardView.
      CardView card = (CardView) rootView;

      id = ResourceIds.actionCardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionCardDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ActionCardBinding2((CardView) rootView, actionButton, card, titleText, detailText);
    }
    // id holds the lookup that failed. The card cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
