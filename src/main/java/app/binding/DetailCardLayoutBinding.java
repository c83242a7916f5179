/*
 * Binds the children of a detail card layout to typed public fields: a ConstraintLayout root
 * holding cards, auto-fitting text views, rows and two nested panel bindings. inflate creates the
 * layout from ViewIds.detailCardLayout and passes it to bind. bind looks up every required child
 * by ID in a fixed order and either builds the binding or throws NullPointerException naming the
 * first missing ID. Each nested panel is bound through its own binding class as soon as its
 * container is found, so a failure inside it surfaces before any later lookups run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import me.grantland.widget.AutofitTextView;

/**
 * Holds view references only, each set once by the private constructor, so instances come solely
 * from bind or inflate.
 */
public final class DetailCardLayoutBinding {

    /**
     * Kept private and reachable only through getRoot, the handle for placing the whole card in a
     * view hierarchy.
     */
    private final ConstraintLayout rootLayout;

    public final Button actionButton;
    public final CardView headerCard;
    public final AutofitTextView titleText;
    /**
     * A nested binding over the view found under detailInfoPanel, not a view itself; that panel's
     * children are reached through its fields.
     */
    public final GifPlaceholderBinding2 infoPanel;
    public final AutofitTextView subtitleText;
    public final AutofitTextView valueText;
    public final ImageView iconImage;
    public final CardView detailCard;
    /**
     * Likewise a nested binding, built by CardItemBinding10.bind from the container found under
     * detailFooterPanel.
     */
    public final CardItemBinding10 footerPanel;
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    public final AutofitTextView captionText;
    public final LinearLayout bottomRow;
    public final AutofitTextView priceText;
    public final AutofitTextView discountText;
    public final AutofitTextView ratingText;
    /**
     * The only plain TextView among the text fields; the rest are AutofitTextView, so each ID must
     * map to a matching view type or the cast in bind fails.
     */
    public final TextView statusText;
    public final AutofitTextView badgeText;
    public final AutofitTextView extraText;

    /**
     * Private so that no binding exists with a null field; bind calls it only after every lookup
     * has returned a non-null view.
     */
    private DetailCardLayoutBinding(ConstraintLayout rootLayout,
                               Button actionButton,
                               CardView headerCard,
                               AutofitTextView titleText,
                               GifPlaceholderBinding2 infoPanel,
                               AutofitTextView subtitleText,
                               AutofitTextView valueText,
                               ImageView iconImage,
                               CardView detailCard,
                               CardItemBinding10 footerPanel,
                               LinearLayout leftRow,
                               LinearLayout rightRow,
                               AutofitTextView captionText,
                               LinearLayout bottomRow,
                               AutofitTextView priceText,
                               AutofitTextView discountText,
                               AutofitTextView ratingText,
                               TextView statusText,
                               AutofitTextView badgeText,
                               AutofitTextView extraText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.infoPanel = infoPanel;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.detailCard = detailCard;
        this.footerPanel = footerPanel;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.captionText = captionText;
        this.bottomRow = bottomRow;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.statusText = statusText;
        this.badgeText = badgeText;
        this.extraText = extraText;
    }

    /**
     * Returns the view that bind received as rootView, which after inflate is the freshly inflated
     * layout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DetailCardLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params
        // for the root, while attaching is left to the explicit addView below. With false, parent
        // may be null.
        View view = inflater.inflate(ViewIds.detailCardLayout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null here or addView
            // throws NullPointerException.
            parent.addView(view);
        }
        // bind runs after any attach, so if a required child is missing, the inflated view has
        // already been added to parent when the exception is thrown.
        return bind(view);
    }

    public static DetailCardLayoutBinding bind(View rootView) {
        // Each step reassigns id before its lookup, so on the first null the fall-through to the
        // end reports that ID. Lookups after the missing one never run.
        int id = ResourceIds.detailActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.detailHeaderCard;
            CardView headerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (headerCard != null) {
                id = ResourceIds.detailTitleText;
                AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.detailInfoPanel;
                    // Fetched as a plain View and handed to its own binding, which resolves the
                    // panel's children. Any exception from GifPlaceholderBinding2.bind propagates
                    // out of this method unchanged.
                    View infoPanelView = ViewBindings.findChildViewById(rootView, id);
                    if (infoPanelView != null) {
                        GifPlaceholderBinding2 infoPanel = GifPlaceholderBinding2.bind(infoPanelView);
                        id = ResourceIds.detailSubtitleText;
                        AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ResourceIds.detailValueText;
                            AutofitTextView valueText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = ResourceIds.detailIconImage;
                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = ResourceIds.detailCardView;
                                    CardView detailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (detailCard != null) {
                                        id = ResourceIds.detailFooterPanel;
                                        // A null footer container sends control to the throw with
                                        // id set to detailFooterPanel. A found one is bound by
                                        // CardItemBinding10.bind before the remaining rows are
                                        // checked.
                                        View footerView = ViewBindings.findChildViewById(rootView, id);
                                        if (footerView != null) {
                                            CardItemBinding10 footerPanel = CardItemBinding10.bind(footerView);
                                            id = ResourceIds.detailLeftRow;
                                            LinearLayout leftRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (leftRow != null) {
                                                id = ResourceIds.detailRightRow;
                                                LinearLayout rightRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rightRow != null) {
                                                    id = ResourceIds.detailCaptionText;
                                                    AutofitTextView captionText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (captionText != null) {
                                                        id = ResourceIds.detailBottomRow;
                                                        LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomRow != null) {
                                                            id = ResourceIds.detailPriceText;
                                                            AutofitTextView priceText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (priceText != null) {
                                                                id = ResourceIds.detailDiscountText;
                                                                AutofitTextView discountText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (discountText != null) {
                                                                    id = ResourceIds.detailRatingText;
                                                                    AutofitTextView ratingText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ratingText != null) {
                                                                        id = ResourceIds.detailStatusText;
                                                                        // Cast to TextView rather than AutofitTextView,
                                                                        // matching the statusText field type.
                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (statusText != null) {
                                                                            id = ResourceIds.detailBadgeText;
                                                                            AutofitTextView badgeText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (badgeText != null) {
                                                                                id = ResourceIds.detailExtraText;
                                                                                AutofitTextView extraText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (extraText != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // Casting rootView to ConstraintLayout throws
                                                                                    // ClassCastException if the layout root is another
                                                                                    // type.
                                                                                    return new DetailCardLayoutBinding(
                                                                                            (ConstraintLayout) rootView,
                                                                                            actionButton,
                                                                                            headerCard,
                                                                                            titleText,
                                                                                            infoPanel,
                                                                                            subtitleText,
                                                                                            valueText,
                                                                                            iconImage,
                                                                                            detailCard,
                                                                                            footerPanel,
                                                                                            leftRow,
                                                                                            rightRow,
                                                                                            captionText,
                                                                                            bottomRow,
                                                                                            priceText,
                                                                                            discountText,
                                                                                            ratingText,
                                                                                            statusText,
                                                                                            badgeText,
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
                        }
                    }
                }
            }
        }

        // Example: if every lookup through detailIconImage succeeds but detailCardView returns
        // null, id still equals ResourceIds.detailCardView here. The message then ends with that
        // resource's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that handle a missing view must catch NullPointerException. getResourceName
        // itself throws Resources.NotFoundException if id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
