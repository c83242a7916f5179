/*
 * Binds a CardView root to four included sub-layouts, each wrapped in its own binding class, and
 * also exposes the root itself under the name card. bind finds each include's root view by id in a
 * fixed order and hands it to that include's bind. A missing include id throws with this layout's
 * id, while a missing view inside an include throws from the nested bind with the nested id. There
 * is no inflate method, so callers supply a view already inflated from a layout whose root is a
 * CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class CardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearTextBinding linearText;

  @NonNull
  public final SubtitleBinding subtitle;

  @NonNull
  public final CardItemBinding7 cardItem;

  @NonNull
  public final SummaryBinding summary;

  private CardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull LinearTextBinding linearText, @NonNull SubtitleBinding subtitle,
      @NonNull CardItemBinding7 cardItem, @NonNull SummaryBinding summary) {
    this.rootView = rootView;
    this.card = card;
    this.linearText = linearText;
    this.subtitle = subtitle;
    this.cardItem = cardItem;
    this.summary = summary;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a CardView throws ClassCastException
      // rather than the missing-id error, and card becomes the same object as rootView.
      CardView card = (CardView) rootView;

      id = ResourceIds.linearTextInclude;
      View linearText = ViewBindings.findChildViewById(rootView, id);
      if (linearText == null) {
        break missingId;
      }
      LinearTextBinding binding_linearText = LinearTextBinding.bind(linearText);

      id = ResourceIds.subtitleInclude;
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      SubtitleBinding binding_subtitle = SubtitleBinding.bind(subtitle);

      id = ResourceIds.cardItemInclude;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }
      CardItemBinding7 binding_cardItem = CardItemBinding7.bind(cardItem);

      id = ResourceIds.summaryInclude;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      SummaryBinding binding_summary = SummaryBinding.bind(summary);

      return new CardBinding((CardView) rootView, card, binding_linearText, binding_subtitle, binding_cardItem, binding_summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
