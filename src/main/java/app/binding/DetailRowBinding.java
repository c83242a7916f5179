/*
 * Binds an already inflated detail row. bind finds the title, row, card, subtitle and caption
 * views under rootView and packs them, with the root, into a holder of final fields. There is no
 * inflate method or root getter, so callers inflate the layout themselves and pass its root in.
 * The root LinearLayout fills both the private root field and the public content field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding {
    private final LinearLayout root;

    public final TextView title;

    public final LinearLayout row;

    public final CardView card;

    public final LinearLayout content;

    public final TextView subtitle;

    public final TextView caption;

    private DetailRowBinding(LinearLayout root, TextView title, LinearLayout row, CardView card,
            LinearLayout content, TextView subtitle, TextView caption) {
        this.root = root;
        this.title = title;
        this.row = row;
        this.card = card;
        this.content = content;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    public static DetailRowBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, with the title
        // present but the row absent, control breaks at the next check while id holds
        // ResourceIds.detailRow, and the exception message carries that resource's name.
        missingId: {
            id = ResourceIds.detailTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.detailRow;
            LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = ResourceIds.detailCard;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The root is cast only after the title, row and card are found. A root that is not a
            // LinearLayout therefore fails with ClassCastException only in that case, before the
            // subtitle and caption are checked.
            LinearLayout root = (LinearLayout) rootView;

            id = ResourceIds.detailSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.captionText;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            return new DetailRowBinding(root, title, row, card, root, subtitle, caption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
