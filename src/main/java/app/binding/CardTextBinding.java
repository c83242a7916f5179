/*
 * Binds a card layout whose root is a ConstraintLayout to typed fields for the card and its text
 * view, throwing if either child is missing. Only bind creates instances, and the root is stored
 * twice, as root and as cargando.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Card with a text view.
 */
public final class CardTextBinding {
    private final ConstraintLayout root;
    
    public final ConstraintLayout cargando;
    public final CardView card;
    public final AppCompatTextView text;

    private CardTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout cargando,
            @NonNull CardView card,
            @NonNull AppCompatTextView text) {
        this.root = root;
        this.cargando = cargando;
        this.card = card;
        this.text = text;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException before
        // any child view is checked.
        ConstraintLayout _root = (ConstraintLayout) rootView;
        int id;
        
        // A break here skips the return and reaches the throw, with id still naming the child that
        // was not found.
        missingId: {
            id = ResourceIds.textCard;
            CardView _card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (_card == null) {
                break missingId;
            }
            
            id = ResourceIds.labelText;
            // When DetailPanelBinding2 calls this method, a NullPointerException thrown here
            // propagates out of that class's bind as well.
            AppCompatTextView _text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (_text == null) {
                break missingId;
            }

            // cargando is the root itself. DetailPanelBinding2 also binds this class against its
            // included card section.
            return new CardTextBinding(
                    _root,
                    _root,
                    _card,
                    _text);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
