/*
 * Binds an already-inflated progress card to a holder with its card, two images, progress bar and
 * label. bind casts the root to ConstraintLayout first, then looks up each child in order. It
 * throws a NullPointerException naming the first missing one. The cast root is stored as both the
 * layout field and the private root field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;

public final class ProgressCardBinding {

    public final ConstraintLayout layout;
    public final MaterialCardView card;
    public final ImageView image;
    public final ImageView icon;
    public final ProgressBar progress;
    public final TextView label;
    private final ConstraintLayout root;

    private ProgressCardBinding(
            final ConstraintLayout root,
            final ConstraintLayout layout,
            final MaterialCardView card,
            final ImageView image,
            final ImageView icon,
            final ProgressBar progress,
            final TextView label
            ) {
        this.root = root;
        this.layout = layout;
        this.card = card;
        this.image = image;
        this.icon = icon;
        this.progress = progress;
        this.label = label;
    }

    /**
     * Unlike the other bind methods shown, the root cast here comes before any lookup, so a root
     * that is not a ConstraintLayout always fails with ClassCastException, even when children are
     * missing.
     */
    public static ProgressCardBinding bind(
            final View rootView) {
        int id;
        missingId: {

            final ConstraintLayout layout = (ConstraintLayout) rootView;
            // id is updated before each lookup so that, after a break, it names the child that was
            // not found.
            id = ResourceIds.progressCard;

            final MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ResourceIds.progressImage;

            final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = ResourceIds.progressIcon;

            final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ResourceIds.progressBar;

            final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = ResourceIds.progressLabel;

            final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // layout is passed twice, once as the root and once as the public layout field.
            return new ProgressCardBinding(layout, layout, card, image, icon, progress, label);
        }
        // If the card, both images and the bar exist but the label does not, id is
        // ResourceIds.progressLabel and the message names it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
