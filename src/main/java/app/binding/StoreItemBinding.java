/*
 * Gives typed access to the four child views of one card row. bind resolves them with nested null
 * checks, and the first absent id is the one reported. inflate creates the row, attaches it only
 * when asked, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/** Views of one row of the pick-up store list (layout store_item). */
public final class StoreItemBinding {
    /**
     * This is cast from rootView only after all four children are found. A root that is not a
     * CardView but also lacks a child reports the missing child first.
     */
    private final CardView rootView;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView hoursText;
    public final CheckBox checkBox;

    private StoreItemBinding(CardView rootView, TextView nameText, TextView addressText, TextView hoursText, CheckBox checkBox) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.addressText = addressText;
        this.hoursText = hoursText;
        this.checkBox = checkBox;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static StoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreItemBinding bind(View rootView) {
        // id is reassigned before each nested lookup. When any level's check fails and control
        // falls through to the throw, id holds that lookup's id. For example, a missing hoursText
        // leaves id at app.R.id.hoursText.
        int id = app.R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = app.R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText != null) {
                id = app.R.id.hoursText;
                TextView hoursText = ViewBindings.findChildViewById(rootView, id);
                if (hoursText != null) {
                    id = app.R.id.checkBox;
                    // findChildViewById returns a generic T, so the CheckBox type is checked at
                    // this assignment. A view of another class here throws ClassCastException
                    // instead of the missing-view message.
                    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                    if (checkBox != null) {
                        return new StoreItemBinding((CardView) rootView, nameText, addressText, hoursText, checkBox);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
