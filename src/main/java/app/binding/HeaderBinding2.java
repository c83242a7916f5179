/*
 * Binds an already-inflated header view to a holder of six required children and its
 * ConstraintLayout root. bind looks up the layout, image, card, content, title and subtitle
 * children in that order. It stops at the first null result and throws a NullPointerException
 * whose message carries that child's resource name. The root view fills both the private root
 * field and the public container field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class HeaderBinding2 {

    public final ConstraintLayout recurringLayout;
    public final ImageView image;
    public final CardView card;
    public final ConstraintLayout container;
    public final LinearLayout content;
    /**
     * Filled from the view with id ResourceIds.headerTitle.
     */
    public final TextView emailText;
    public final TextView subtitle;
    private final ConstraintLayout root;

    /**
     * Arguments are taken by position; root and container receive the same object from bind.
     */
    private HeaderBinding2(
            final ConstraintLayout root,
            final ConstraintLayout recurringLayout,
            final ImageView image,
            final CardView card,
            final ConstraintLayout container,
            final LinearLayout content,
            final TextView emailText,
            final TextView subtitle
            ) {
        this.root = root;
        this.recurringLayout = recurringLayout;
        this.image = image;
        this.card = card;
        this.container = container;
        this.content = content;
        this.emailText = emailText;
        this.subtitle = subtitle;
    }

    public static HeaderBinding2 bind(
            final View rootView) {
        // Holds the id being looked up, so after a break it identifies the missing child.
        int id;
        missingId: {
            id = ResourceIds.headerLayout;

            final ConstraintLayout recurringLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (recurringLayout == null) {
                break missingId;
            }
            id = ResourceIds.headerImage;

            final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = ResourceIds.headerCard;

            final CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // Cast after the first three lookups succeed; if the root is not a ConstraintLayout,
            // this throws ClassCastException rather than the missing-view error.
            final ConstraintLayout container = (ConstraintLayout) rootView;
            id = ResourceIds.headerContent;

            final LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ResourceIds.headerTitle;

            final TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }
            id = ResourceIds.headerSubtitle;

            final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // container is passed twice: once as the root and once as the container field.
            return new HeaderBinding2(container, recurringLayout, image, card, container, content, emailText, subtitle);
        }
        // With the layout, image and card present but no content view, id here is
        // ResourceIds.headerContent and the message names it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
