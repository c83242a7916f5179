/*
 * Binds the ViewIds.shimmerList layout to a holder of thirty-four required child views plus its
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind resolves the
 * children in field order: buttons, constraint rows, cards, frames, images, linear rows, the
 * ShimmerFrameLayout, texts and dividers. It returns a full holder, or throws a
 * NullPointerException naming the first child it could not find. The holder only keeps references;
 * callers reach the views through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ShimmerListBinding {

    /**
     * The two button children, looked up first in bind.
     */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    /**
     * Three ConstraintLayout children, distinct from the root, which is kept separately.
     */
    public final ConstraintLayout headerRow;
    public final ConstraintLayout bodyRow;
    public final ConstraintLayout footerRow;
    /**
     * Three CardView children, checked right after the constraint rows.
     */
    public final CardView cardTop;
    public final CardView cardMiddle;
    public final CardView cardBottom;
    /**
     * Seven FrameLayout children, looked up in numeric order.
     */
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    public final FrameLayout frameFive;
    public final FrameLayout frameSix;
    public final FrameLayout frameSeven;
    /**
     * Four ImageView children, looked up after all seven frames.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    /**
     * Five LinearLayout children, checked after the images.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    /**
     * The ShimmerFrameLayout found by ResourceIds.shimmerLayout; it is a child of the root, not
     * the root itself.
     */
    public final ShimmerFrameLayout shimmer;
    /**
     * Seven TextView children, checked after the shimmer layout.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView statusText;
    /**
     * Typed as plain View, so bind only null-checks them and never casts.
     */
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * The inflated root view cast to ConstraintLayout, exposed through getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Takes the root and then all thirty-four children by position. Many neighbours share a type,
     * so swapping two arguments in the call at the end of bind would compile and put views in the
     * wrong fields. The parameter order must stay the same as that call.
     */
    private ShimmerListBinding(final ConstraintLayout root,
            final AppCompatButton primaryButton,
            final AppCompatButton secondaryButton, final ConstraintLayout headerRow,
            final ConstraintLayout bodyRow, final ConstraintLayout footerRow,
            final CardView cardTop, final CardView cardMiddle,
            final CardView cardBottom, final FrameLayout frameOne,
            final FrameLayout frameTwo, final FrameLayout frameThree,
            final FrameLayout frameFour, final FrameLayout frameFive,
            final FrameLayout frameSix, final FrameLayout frameSeven,
            final ImageView imageOne, final ImageView imageTwo,
            final ImageView imageThree, final ImageView imageFour,
            final LinearLayout rowOne, final LinearLayout rowTwo,
            final LinearLayout rowThree, final LinearLayout rowFour,
            final LinearLayout rowFive, final ShimmerFrameLayout shimmer,
            final TextView titleText, final TextView subtitleText,
            final TextView captionText, final TextView priceText,
            final TextView countText, final TextView dateText,
            final TextView statusText, final View dividerTop,
            final View dividerBottom) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerRow = headerRow;
        this.bodyRow = bodyRow;
        this.footerRow = footerRow;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.shimmer = shimmer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup first stores its id in id, then breaks out of the labeled block on a null
     * result, so the code after the block always has the failing id. Lookups stop at the first
     * miss, so at most one missing child is reported per call.
     */
    public static ShimmerListBinding bind(final View rootView) {
        int id;
        missingId: {
            // Buttons come first; if the primary button is absent, nothing else is checked.
            id = ResourceIds.shimmerPrimaryButton;
            final AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = ResourceIds.shimmerSecondaryButton;
            final AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The three row layouts must be ConstraintLayouts; a view of another type under one of
            // these ids throws ClassCastException instead of breaking out.
            id = ResourceIds.shimmerHeaderRow;
            final ConstraintLayout headerRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }
            id = ResourceIds.shimmerBodyRow;
            final ConstraintLayout bodyRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyRow == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFooterRow;
            final ConstraintLayout footerRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }
            id = ResourceIds.shimmerCardTop;
            final CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }
            id = ResourceIds.shimmerCardMiddle;
            final CardView cardMiddle = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardMiddle == null) {
                break missingId;
            }
            id = ResourceIds.shimmerCardBottom;
            final CardView cardBottom = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }
            // Frames are checked one to seven. If frames one to four exist but five does not, id
            // is ResourceIds.shimmerFrameFive when control leaves the block, and the message names
            // that resource.
            id = ResourceIds.shimmerFrameOne;
            final FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFrameTwo;
            final FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFrameThree;
            final FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFrameFour;
            final FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFrameFive;
            final FrameLayout frameFive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFrameSix;
            final FrameLayout frameSix = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSix == null) {
                break missingId;
            }
            id = ResourceIds.shimmerFrameSeven;
            final FrameLayout frameSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSeven == null) {
                break missingId;
            }
            // Images follow the frames, so a missing image is reported only when all seven frames
            // were found.
            id = ResourceIds.shimmerImageOne;
            final ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = ResourceIds.shimmerImageTwo;
            final ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = ResourceIds.shimmerImageThree;
            final ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }
            id = ResourceIds.shimmerImageFour;
            final ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            // The linear rows are checked next, in numeric order.
            id = ResourceIds.shimmerRowOne;
            final LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }
            id = ResourceIds.shimmerRowTwo;
            final LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }
            id = ResourceIds.shimmerRowThree;
            final LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }
            id = ResourceIds.shimmerRowFour;
            final LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }
            id = ResourceIds.shimmerRowFive;
            final LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }
            // The shimmer layout is resolved like any other child, by id under the root.
            id = ResourceIds.shimmerLayout;
            final ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            // Texts run title, subtitle, caption, price, count, date, status. With everything
            // before statusText present, a missing status view yields a message naming
            // ResourceIds.shimmerStatusText.
            id = ResourceIds.shimmerTitleText;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.shimmerSubtitleText;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.shimmerCaptionText;
            final TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = ResourceIds.shimmerPriceText;
            final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = ResourceIds.shimmerCountText;
            final TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = ResourceIds.shimmerDateText;
            final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = ResourceIds.shimmerStatusText;
            final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The dividers are fetched as plain Views, so any view type under these ids is
            // accepted.
            id = ResourceIds.shimmerDividerTop;
            final View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }
            id = ResourceIds.shimmerDividerBottom;
            final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }
            // The root is cast only after all thirty-four lookups succeed; a root that is not a
            // ConstraintLayout therefore throws ClassCastException only when every child exists.
            return new ShimmerListBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, headerRow, bodyRow, footerRow, cardTop, cardMiddle, cardBottom, frameOne, frameTwo, frameThree, frameFour, frameFive, frameSix, frameSeven, imageOne, imageTwo, imageThree, imageFour, rowOne, rowTwo, rowThree, rowFour, rowFive, shimmer, titleText, subtitleText, captionText, priceText, countText, dateText, statusText, dividerTop, dividerBottom);
        }
        // Reached only through a break, so id holds the child that failed; getResourceName gives
        // it in package:type/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShimmerListBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned view is always the layout's root, which bind
        // needs; a parent still lets the inflater create matching layout params.
        final View root = inflater.inflate(ViewIds.shimmerList, parent, false);
        if (attachToParent) {
            // Runs before bind, so a layout that fails to bind is already attached to parent; a
            // true flag with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

}
