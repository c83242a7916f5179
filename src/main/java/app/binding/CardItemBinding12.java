/*
 * Holds references to the children of a card item layout whose root is a ConstraintLayout: a
 * CardView, three images, three nested layouts and seven text views. bind is the only way to build
 * it, and the caller supplies a view that has already been inflated. bind looks up each child of
 * that root by resource id in a fixed order, with one null check per view. It returns the holder
 * only after all fourteen lookups succeed. On the first miss it stops and throws with the resource
 * name of that id.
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

public final class CardItemBinding12 {
    public final CardView cardView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * This is the same object as root, because bind passes the cast root view for both. Reading
     * container or calling getRoot gives the same view.
     */
    public final ConstraintLayout container;

    public final ConstraintLayout contentLayout;

    public final LinearLayout detailsLayout;

    public final ConstraintLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView statusText;

    public final TextView captionText;

    public final TextView extraText;

    /**
     * The layout's root view, returned by getRoot. It is never looked up by id, so it cannot fail
     * the null checks.
     */
    private final ConstraintLayout root;

    private CardItemBinding12(ConstraintLayout root, CardView cardView, ImageView firstImage,
        ImageView secondImage, ImageView thirdImage, ConstraintLayout container,
        ConstraintLayout contentLayout, LinearLayout detailsLayout, ConstraintLayout footerLayout,
        TextView titleText, TextView subtitleText, TextView labelText, TextView valueText,
        TextView statusText, TextView captionText, TextView extraText) {
        this.root = root;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.captionText = captionText;
        this.extraText = extraText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CardItemBinding12 bind(View rootView) {
        // Always holds the id of the latest lookup. After a miss it still names the failing view
        // for the exception below. For example, a missing status text leaves id at
        // ResourceIds.cardItemStatusText even though nine earlier lookups succeeded.
        int id;
        id = ResourceIds.cardItemCard;
        // findChildViewById searches the descendants of rootView, not rootView itself. It returns
        // null when no descendant has the id, and each nested check below depends on that null.
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ResourceIds.cardItemFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = ResourceIds.cardItemSecondImage;
                ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = ResourceIds.cardItemThirdImage;
                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        // The root itself is used here, with no lookup. The cast throws
                        // ClassCastException if the root is not a ConstraintLayout, but only after
                        // the card and the three images were found.
                        ConstraintLayout container = (ConstraintLayout) rootView;

                        // This uses the shared id ResourceIds.contentLayout, which
                        // FrameItemBinding also binds, instead of an id with a card prefix.
                        id = ResourceIds.contentLayout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = ResourceIds.cardItemDetailsLayout;
                            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                            if (detailsLayout != null) {
                                id = ResourceIds.cardItemFooterLayout;
                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    id = ResourceIds.cardItemTitleText;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ResourceIds.cardItemSubtitleText;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.cardItemLabelText;
                                            TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                            if (labelText != null) {
                                                id = ResourceIds.cardItemValueText;
                                                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                if (valueText != null) {
                                                    id = ResourceIds.cardItemStatusText;
                                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        id = ResourceIds.cardItemCaptionText;
                                                        TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                        if (captionText != null) {
                                                            id = ResourceIds.cardItemExtraText;
                                                            TextView extraText = ViewBindings.findChildViewById(rootView, id);
                                                            if (extraText != null) {
                                                                // rootView is passed for both the root and container
                                                                // parameters, so they refer to one view.
                                                                return new CardItemBinding12((ConstraintLayout) rootView,
                                                                        cardView, firstImage, secondImage, thirdImage, container,
                                                                        contentLayout, detailsLayout, footerLayout, titleText,
                                                                        subtitleText, labelText, valueText, statusText, captionText,
                                                                        extraText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. id is never left unset here,
        // because it is assigned before the first lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
