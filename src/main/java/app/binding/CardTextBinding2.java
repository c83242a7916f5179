/*
 * Holds the card and text views of a layout rooted at a ConstraintLayout. bind finds both by id
 * and builds the holder, or it throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding2 {
    private final ConstraintLayout rootView;
    public final CardView card;
    public final TextView text;
    private CardTextBinding2(ConstraintLayout rootView, CardView card, TextView text) {
      this.rootView = rootView;
      this.card = card;
      this.text = text;
    }

    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * textCard is looked up before cardText, so if both are absent the message names textCard. The
     * root is cast to ConstraintLayout only after both lookups succeed.
     */
    public static CardTextBinding2 bind(View rootView) {
      int id;
      // Each failed lookup leaves the block with id naming the missing view.
      missingId: {
        id = ResourceIds.textCard;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
          break missingId;
        }

        id = ResourceIds.cardText;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        return new CardTextBinding2((ConstraintLayout) rootView, card, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
