/*
 * Binds an already inflated list item. bind finds the title, a button, the card, an icon, a
 * content layout and the subtitle under rootView, in that order, and returns them in a holder of
 * final fields. Any miss leaves the labeled block early, and the ID last assigned becomes the
 * NullPointerException message. There is no inflate method or root getter, so the caller supplies
 * the inflated root. The root LinearLayout is stored twice, as root and as serviceErrorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding3 {
    private final LinearLayout root;

    public final TextView title;

    public final Button serviceErrorRetryButton;

    public final CardView card;

    public final ImageView icon;

    public final LinearLayout serviceErrorLayout;

    public final LinearLayout content;

    public final TextView subtitle;

    private ListItemBinding3(LinearLayout root, TextView title, Button serviceErrorRetryButton, CardView card,
            ImageView icon, LinearLayout serviceErrorLayout, LinearLayout content, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.serviceErrorRetryButton = serviceErrorRetryButton;
        this.card = card;
        this.icon = icon;
        this.serviceErrorLayout = serviceErrorLayout;
        this.content = content;
        this.subtitle = subtitle;
    }

    public static ListItemBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.listItemTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.listItemActionButton;
            Button serviceErrorRetryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (serviceErrorRetryButton == null) {
                break missingId;
            }

            id = ResourceIds.listItemCard;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ResourceIds.listItemIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast is reached only after the first four lookups succeed. A root of the wrong
            // type therefore surfaces as ClassCastException only when those views exist, and
            // content and subtitle are not yet checked at that point.
            LinearLayout root = (LinearLayout) rootView;

            id = ResourceIds.listItemContent;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ResourceIds.listItemSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // serviceErrorLayout receives root rather than a looked-up child. Changing visibility
            // through that field therefore acts on the whole item.
            return new ListItemBinding3(root, title, serviceErrorRetryButton, card, icon, root, content,
                    subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
