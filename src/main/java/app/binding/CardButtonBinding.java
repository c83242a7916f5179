/*
 * Binds a CardView root that holds a button and a text view. bind looks both up by id, raises a
 * NullPointerException naming a missing one, and otherwise casts the root to CardView. The root is
 * stored twice, as the private root and as the public card field. There is no inflate or getRoot
 * here, so callers reach the root through card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class CardButtonBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final AppCompatButton button;

   @NonNull
   public final TextView text;

   @NonNull
   public final CardView card;

   private CardButtonBinding(@NonNull CardView rootView, @NonNull AppCompatButton button,
           @NonNull TextView text, @NonNull CardView card) {
      this.rootView = rootView;
      this.button = button;
      this.text = text;
      this.card = card;
   }

   @NonNull
   public static CardButtonBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      missingId: {
        id = ResourceIds.cardButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = ResourceIds.cardText;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        // The cast runs after both lookups, so a missing child is reported before a root of the
        // wrong type.
        CardView card = (CardView) rootView;

        // The same CardView fills rootView and card, so the two fields always refer to one object.
        return new CardButtonBinding(card, button, text, card);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
