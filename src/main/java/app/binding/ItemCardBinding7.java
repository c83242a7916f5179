/*
 * Binds an already inflated card item whose root is a CardView; there is no inflate method, so
 * callers pass in a view they inflated themselves. bind finds seventeen child views in a fixed
 * order and stops at the first absent id with a NullPointerException that names it. When all are
 * found, it passes them with the root to the private constructor, which only stores them. The root
 * is held twice, as the private rootView and as the public cardView field, and both are the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ItemCardBinding7 {
    private final CardView rootView;

    public final ImageView iconImage;

    public final AppCompatTextView titleText;

    public final View dividerView;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final ImageView logoImage;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView detailText;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final AppCompatTextView badgeText;

    public final ImageView arrowImage;

    public final LinearLayout footerLeft;

    public final LinearLayout footerRight;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    public final View separatorView;

    /**
     * Called only from bind once every lookup has succeeded. It just stores its nineteen
     * arguments, of which rootView and cardView are the same object.
     */
    private ItemCardBinding7(CardView rootView, ImageView iconImage, AppCompatTextView titleText,
            View dividerView, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
            ImageView logoImage, AppCompatTextView labelText, AppCompatTextView valueText,
            AppCompatTextView detailText, LinearLayout leftColumn, LinearLayout rightColumn,
            AppCompatTextView badgeText, ImageView arrowImage, LinearLayout footerLeft,
            LinearLayout footerRight, ConstraintLayout contentLayout, CardView cardView,
            View separatorView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.badgeText = badgeText;
        this.arrowImage = arrowImage;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.separatorView = separatorView;
    }

    public static ItemCardBinding7 bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the id of the first view
        // not found. For example, if resBadgeText is absent, id stays on it and the arrow, both
        // footer, content and separator lookups never run.
        missingId: {
            id = ResourceIds.resItemIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.resItemTitleText;
            // The generic findChildViewById returns the requested type without checking it. A view
            // of another class fails with a ClassCastException on this assignment.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resItemDivider;
            // dividerView and separatorView are kept as plain View, so any view class under those
            // ids is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.resTopLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ResourceIds.resBottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.resLogoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.resLabelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.resValueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.resDetailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.resLeftColumn;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ResourceIds.resRightColumn;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = ResourceIds.resBadgeText;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = ResourceIds.resArrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = ResourceIds.resFooterLeft;
            LinearLayout footerLeft = ViewBindings.findChildViewById(rootView, id);
            if (footerLeft == null) {
                break missingId;
            }

            id = ResourceIds.resFooterRight;
            LinearLayout footerRight = ViewBindings.findChildViewById(rootView, id);
            if (footerRight == null) {
                break missingId;
            }

            id = ResourceIds.resItemContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is taken directly instead of being looked up by id. The cast runs between
            // the contentLayout and separator lookups, so a root that is not a CardView throws a
            // ClassCastException before the separator is checked, and the missing-view message is
            // never built.
            CardView cardView = (CardView) rootView;

            id = ResourceIds.resSeparatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            return new ItemCardBinding7((CardView) rootView, iconImage, titleText, dividerView, topLayout,
                    bottomLayout, logoImage, labelText, valueText, detailText, leftColumn, rightColumn,
                    badgeText, arrowImage, footerLeft, footerRight, contentLayout, cardView, separatorView);
        }
        // Reached only through a break. The id is turned into its resource name for the message,
        // so the thrown error identifies the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
