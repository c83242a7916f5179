/*
 * Inflates one card layout and turns its view tree into an object with one typed field per
 * required child, so callers reach views without repeated id lookups. Control runs from either
 * inflate method to bind and then to the private constructor. bind searches the root's descendants
 * by id in a fixed order and builds the object only when every lookup succeeds. Otherwise it stops
 * at the first miss and throws with that id's resource name. Every field is final and set once in
 * the constructor, so an instance shares no changing state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed view references for the shimmer placeholder card. A built instance holds all twenty-three
 * children plus the root, none of them null.
 */
public final class ItemNewLineCardBinding {
    /**
     * Looked up first in bind, with ResourceIds.shimmerCard. If this view is absent, that id is
     * the one the exception names, whatever else is missing.
     */
    public final MaterialCardView cardView;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final MaterialCardView sideCardView;

    public final FrameLayout imageContainer;

    public final MaterialCardView badgeCardView;

    public final FrameLayout badgeContainer;

    public final FrameLayout tagContainer;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    /**
     * Typed as a plain ImageView, so any ImageView subclass at this id passes the cast in bind.
     */
    public final ImageView iconImage;

    /**
     * Unlike iconImage, this needs a ShapeableImageView. A plain ImageView at this id throws
     * ClassCastException during bind.
     */
    public final ShapeableImageView avatarImage;

    /**
     * One of six same-typed FrameLayout placeholders. bind looks them up in order one to six.
     */
    public final FrameLayout placeholderOne;

    public final FrameLayout placeholderTwo;

    public final FrameLayout placeholderThree;

    public final FrameLayout placeholderFour;

    public final FrameLayout placeholderFive;

    public final FrameLayout placeholderSix;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Declared as a plain TextView, while the other three text fields need MaterialTextView. A
     * MaterialTextView at this id still fits, because it is a TextView subclass.
     */
    public final TextView captionText;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView bodyText;

    /**
     * The layout root, distinct from cardView, which is a child found by id.
     */
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which passes non-null views. The constructor does
     * no checks of its own. Eleven parameters are FrameLayout and three are MaterialTextView, so
     * swapping same-typed arguments would compile and silently bind the wrong views.
     */
    private ItemNewLineCardBinding(ConstraintLayout root, MaterialCardView cardView,
        ConstraintLayout topLayout, ConstraintLayout bottomLayout, MaterialCardView sideCardView,
        FrameLayout imageContainer, MaterialCardView badgeCardView, FrameLayout badgeContainer,
        FrameLayout tagContainer, FrameLayout leftContainer, FrameLayout rightContainer,
        ImageView iconImage, ShapeableImageView avatarImage, FrameLayout placeholderOne,
        FrameLayout placeholderTwo, FrameLayout placeholderThree, FrameLayout placeholderFour,
        FrameLayout placeholderFive, FrameLayout placeholderSix, ShimmerFrameLayout shimmerLayout,
        TextView captionText, MaterialTextView titleText, MaterialTextView subtitleText,
        MaterialTextView bodyText) {
        // The root stays private behind getRoot, while the children are public. Final fields stop
        // callers from reassigning the references, but the views they point to remain mutable.
        this.root = root;
        this.cardView = cardView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.sideCardView = sideCardView;
        this.imageContainer = imageContainer;
        this.badgeCardView = badgeCardView;
        this.badgeContainer = badgeContainer;
        this.tagContainer = tagContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.placeholderThree = placeholderThree;
        this.placeholderFour = placeholderFour;
        this.placeholderFive = placeholderFive;
        this.placeholderSix = placeholderSix;
        this.shimmerLayout = shimmerLayout;
        this.captionText = captionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * Returns the view that bind received. After inflate with attachToParent true, that is still
     * the inflated layout, not the parent it was added to.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent. The root's layout params from the XML are then not applied, so the
     * caller must give it params when adding it somewhere.
     */
    public static ItemNewLineCardBinding inflate(LayoutInflater inflater) {
        // attachToParent is false here, so the null parent is never dereferenced and the view is
        // never added anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view by hand, so the returned binding always wraps the
     * inflated root and never the parent. With attachToParent true, parent must be non-null or
     * addView throws NullPointerException.
     */
    public static ItemNewLineCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // it, while the return value is the inflated layout itself, which bind needs as its root.
        View root = inflater.inflate(ViewIds.shimmerCardLayout, parent, false);
        if (attachToParent) {
            // addView with one argument appends the view after the parent's existing children and
            // keeps the params set during inflation.
            parent.addView(root);
        }
        // bind runs after addView. If a required child is missing, the exception comes after the
        // view is already in the parent.
        return bind(root);
    }

    /**
     * Checks the twenty-three children one by one, in field order, and stops at the first null.
     * Because id is reassigned before every lookup, the error names the first missing view, even
     * if later ones are missing too. Each found view is cast to its declared type on assignment. A
     * view with the right id but another class throws ClassCastException, not the missing-view
     * error.
     */
    public static ItemNewLineCardBinding bind(View rootView) {
        // There is no initial value. Every path assigns id before reading it, and on failure it
        // still holds the id whose lookup just returned null.
        int id;
        id = ResourceIds.shimmerCard;
        // findChildViewById returns null at once when rootView is not a ViewGroup. Such a root
        // therefore fails here with the missing-view error for this id, not with
        // ClassCastException. Otherwise it searches each child subtree in order, and for duplicate
        // ids it returns the first match.
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        // Each null check guards all later lookups. The nesting means one missing view skips every
        // lookup after it and jumps straight to the throw at the end.
        if (cardView != null) {
            id = ResourceIds.shimmerTopLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout != null) {
                id = ResourceIds.shimmerBottomLayout;
                ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                if (bottomLayout != null) {
                    id = ResourceIds.shimmerSideCard;
                    MaterialCardView sideCardView = ViewBindings.findChildViewById(rootView, id);
                    if (sideCardView != null) {
                        id = ResourceIds.shimmerImageContainer;
                        FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
                        if (imageContainer != null) {
                            id = ResourceIds.shimmerBadgeCard;
                            MaterialCardView badgeCardView = ViewBindings.findChildViewById(rootView, id);
                            if (badgeCardView != null) {
                                id = ResourceIds.shimmerBadgeContainer;
                                FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
                                if (badgeContainer != null) {
                                    id = ResourceIds.shimmerTagContainer;
                                    FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (tagContainer != null) {
                                        id = ResourceIds.shimmerLeftContainer;
                                        FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (leftContainer != null) {
                                            id = ResourceIds.shimmerRightContainer;
                                            FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (rightContainer != null) {
                                                id = ResourceIds.shimmerIcon;
                                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                if (iconImage != null) {
                                                    id = ResourceIds.shimmerAvatar;
                                                    ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (avatarImage != null) {
                                                        id = ResourceIds.shimmerPlaceholderOne;
                                                        FrameLayout placeholderOne = ViewBindings.findChildViewById(rootView, id);
                                                        if (placeholderOne != null) {
                                                            id = ResourceIds.shimmerPlaceholderTwo;
                                                            FrameLayout placeholderTwo = ViewBindings.findChildViewById(rootView, id);
                                                            if (placeholderTwo != null) {
                                                                id = ResourceIds.shimmerPlaceholderThree;
                                                                FrameLayout placeholderThree = ViewBindings.findChildViewById(rootView, id);
                                                                if (placeholderThree != null) {
                                                                    id = ResourceIds.shimmerPlaceholderFour;
                                                                    FrameLayout placeholderFour = ViewBindings.findChildViewById(rootView, id);
                                                                    if (placeholderFour != null) {
                                                                        id = ResourceIds.shimmerPlaceholderFive;
                                                                        FrameLayout placeholderFive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (placeholderFive != null) {
                                                                            id = ResourceIds.shimmerPlaceholderSix;
                                                                            // The sixth placeholder is the last of the twelve
                                                                            // FrameLayout or MaterialCardView lookups before the
                                                                            // shimmer container and the text views.
                                                                            FrameLayout placeholderSix = ViewBindings.findChildViewById(rootView, id);
                                                                            if (placeholderSix != null) {
                                                                                // The shimmer container is looked up like any other
                                                                                // child. It is not assumed to be the root.
                                                                                id = ResourceIds.shimmerLayout;
                                                                                ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (shimmerLayout != null) {
                                                                                    id = ResourceIds.shimmerCaptionText;
                                                                                    // The four text lookups run last, so the layout must
                                                                                    // contain all nineteen earlier children before any
                                                                                    // text id is checked.
                                                                                    TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (captionText != null) {
                                                                                        id = ResourceIds.shimmerTitleText;
                                                                                        // The assignment casts to MaterialTextView. A plain
                                                                                        // TextView here throws ClassCastException rather
                                                                                        // than the missing-view NullPointerException.
                                                                                        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (titleText != null) {
                                                                                            id = ResourceIds.shimmerSubtitleText;
                                                                                            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (subtitleText != null) {
                                                                                                id = ResourceIds.shimmerBodyText;
                                                                                                MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bodyText != null) {
                                                                                                    // The root is cast only here, after every child was
                                                                                                    // found. A root that is not a ConstraintLayout
                                                                                                    // surfaces as ClassCastException only when the tree
                                                                                                    // is otherwise complete.
                                                                                                    return new ItemNewLineCardBinding((ConstraintLayout) rootView,
                                                                                                            cardView, topLayout, bottomLayout, sideCardView, 
                                                                                                            imageContainer, badgeCardView, badgeContainer, tagContainer, 
                                                                                                            leftContainer, rightContainer, iconImage, avatarImage, 
                                                                                                            placeholderOne, placeholderTwo, placeholderThree, 
                                                                                                            placeholderFour, placeholderFive, placeholderSix, 
                                                                                                            shimmerLayout, captionText, titleText, subtitleText, 
                                                                                                            bodyText);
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
                    }
                }
            }
        }
        // Only a failed lookup reaches this point. getResourceName throws
        // Resources.NotFoundException for an id these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if cardView and topLayout are found but bottomLayout is not, id holds
        // ResourceIds.shimmerBottomLayout, and the message ends with its full resource name in
        // package:type/entry form. NullPointerException is thrown directly instead of returning
        // null, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
