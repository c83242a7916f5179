/*
 * Holds typed references to a layout whose root is a NestedScrollView: two ConstraintLayouts, a
 * ShimmerFrameLayout, a CardView and seventeen plain placeholder views. bind is the only way to
 * build one. It looks up each child by id in a fixed order and constructs the binding only if all
 * 21 are found. Otherwise it throws a NullPointerException naming the first missing id. The root
 * itself is cast rather than looked up, and it is stored in two fields. There is no inflate or
 * getRoot here, so the view passed to bind must be created elsewhere, and the root is read back
 * through scrollView.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import resources.AppIds;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only after all 21 lookups and the root cast have succeeded, so every public
 * field is non-null.
 */
public final class ShimmerBinding2 {
    /**
     * Private with no getter. bind passes the cast root for both this field and scrollView, so the
     * two hold the same object.
     */
    private final NestedScrollView rootScrollView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final View topPlaceholder;
    /**
     * bind checks only that this view is present and of this type; it does not start or stop the
     * shimmer.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The public handle on the root: it is root cast to NestedScrollView, not a child found by id.
     */
    public final NestedScrollView scrollView;
    public final CardView itemCard;
    /**
     * The seventeen plain placeholders (topPlaceholder plus the sixteen numbered ones) are matched
     * by id only and never cast, so any view class with those ids passes.
     */
    public final View placeholder1, placeholder2, placeholder3, placeholder4, placeholder5, placeholder6, placeholder7;
    public final View placeholder8, placeholder9, placeholder10, placeholder11, placeholder12, placeholder13, placeholder14;
    public final View placeholder15, placeholder16;

    /**
     * Seventeen of the 23 parameters are plain View and listed in numbered order. The positional
     * call in bind compiles even if two of them are swapped, so keep both lists in step when
     * changing either.
     */
    private ShimmerBinding2(
        NestedScrollView rootScrollView,
        ConstraintLayout headerLayout,
        ConstraintLayout bodyLayout,
        View topPlaceholder,
        ShimmerFrameLayout shimmerLayout,
        NestedScrollView scrollView,
        CardView itemCard,
        View placeholder1,
        View placeholder2,
        View placeholder3,
        View placeholder4,
        View placeholder5,
        View placeholder6,
        View placeholder7,
        View placeholder8,
        View placeholder9,
        View placeholder10,
        View placeholder11,
        View placeholder12,
        View placeholder13,
        View placeholder14,
        View placeholder15,
        View placeholder16
    ) {
        // rootScrollView and scrollView receive the same reference from bind.
        this.rootScrollView = rootScrollView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.topPlaceholder = topPlaceholder;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        this.itemCard = itemCard;
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.placeholder5 = placeholder5;
        this.placeholder6 = placeholder6;
        this.placeholder7 = placeholder7;
        this.placeholder8 = placeholder8;
        this.placeholder9 = placeholder9;
        this.placeholder10 = placeholder10;
        this.placeholder11 = placeholder11;
        this.placeholder12 = placeholder12;
        this.placeholder13 = placeholder13;
        this.placeholder14 = placeholder14;
        this.placeholder15 = placeholder15;
        this.placeholder16 = placeholder16;
    }

    /**
     * Requires root to be a NestedScrollView holding every id looked up below. The lookups are
     * nested null checks, and the first null leaves the chain with id set to that lookup's id and
     * falls to the throw.
     */
    public static ShimmerBinding2 bind(View root) {
        int id;
        id = AppIds.resHeaderLayout;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (headerLayout != null) {
            id = AppIds.resBodyLayout;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (bodyLayout != null) {
                id = AppIds.resTopPlaceholder;
                View topPlaceholder = ViewBindings.findChildViewById(root, id);
                if (topPlaceholder != null) {
                    id = AppIds.resShimmerLayout;
                    // Cast to ShimmerFrameLayout, so a view of another class under
                    // resShimmerLayout throws ClassCastException instead of the missing-view
                    // error.
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
                    if (shimmerLayout != null) {
                        // The root cast comes after four successful lookups and before
                        // resItemCard. A root that is not a NestedScrollView therefore throws
                        // ClassCastException whenever those four children exist, even if later
                        // ones are missing. If one of the first four is missing, the missing-view
                        // error comes first. This step is not a lookup and leaves id at
                        // resShimmerLayout.
                        NestedScrollView scrollView = (NestedScrollView) root;
                        id = AppIds.resItemCard;
                        // If the card is missing, id was just set to AppIds.resItemCard, so the
                        // error names the card rather than the shimmer layout.
                        CardView itemCard = (CardView) ViewBindings.findChildViewById(root, id);
                        if (itemCard != null) {
                            id = AppIds.resPlaceholder1;
                            // The numbered placeholders are checked in ascending order. With
                            // placeholder9 and placeholder12 both absent, for example, the message
                            // names only resPlaceholder9.
                            View placeholder1 = ViewBindings.findChildViewById(root, id);
                            if (placeholder1 != null) {
                                id = AppIds.resPlaceholder2;
                                View placeholder2 = ViewBindings.findChildViewById(root, id);
                                if (placeholder2 != null) {
                                    id = AppIds.resPlaceholder3;
                                    View placeholder3 = ViewBindings.findChildViewById(root, id);
                                    if (placeholder3 != null) {
                                        id = AppIds.resPlaceholder4;
                                        View placeholder4 = ViewBindings.findChildViewById(root, id);
                                        if (placeholder4 != null) {
                                            id = AppIds.resPlaceholder5;
                                            View placeholder5 = ViewBindings.findChildViewById(root, id);
                                            if (placeholder5 != null) {
                                                id = AppIds.resPlaceholder6;
                                                View placeholder6 = ViewBindings.findChildViewById(root, id);
                                                if (placeholder6 != null) {
                                                    id = AppIds.resPlaceholder7;
                                                    View placeholder7 = ViewBindings.findChildViewById(root, id);
                                                    if (placeholder7 != null) {
                                                        id = AppIds.resPlaceholder8;
                                                        View placeholder8 = ViewBindings.findChildViewById(root, id);
                                                        if (placeholder8 != null) {
                                                            id = AppIds.resPlaceholder9;
                                                            View placeholder9 = ViewBindings.findChildViewById(root, id);
                                                            if (placeholder9 != null) {
                                                                id = AppIds.resPlaceholder10;
                                                                View placeholder10 = ViewBindings.findChildViewById(root, id);
                                                                if (placeholder10 != null) {
                                                                    id = AppIds.resPlaceholder11;
                                                                    View placeholder11 = ViewBindings.findChildViewById(root, id);
                                                                    if (placeholder11 != null) {
                                                                        id = AppIds.resPlaceholder12;
                                                                        View placeholder12 = ViewBindings.findChildViewById(root, id);
                                                                        if (placeholder12 != null) {
                                                                            id = AppIds.resPlaceholder13;
                                                                            View placeholder13 = ViewBindings.findChildViewById(root, id);
                                                                            if (placeholder13 != null) {
                                                                                id = AppIds.resPlaceholder14;
                                                                                View placeholder14 = ViewBindings.findChildViewById(root, id);
                                                                                if (placeholder14 != null) {
                                                                                    id = AppIds.resPlaceholder15;
                                                                                    View placeholder15 = ViewBindings.findChildViewById(root, id);
                                                                                    if (placeholder15 != null) {
                                                                                        id = AppIds.resPlaceholder16;
                                                                                        View placeholder16 = ViewBindings.findChildViewById(root, id);
                                                                                        if (placeholder16 != null) {
                                                                                            // scrollView is passed twice, filling both
                                                                                            // rootScrollView and scrollView with the cast root.
                                                                                            return new ShimmerBinding2(
                                                                                                scrollView,
                                                                                                headerLayout,
                                                                                                bodyLayout,
                                                                                                topPlaceholder,
                                                                                                shimmerLayout,
                                                                                                scrollView,
                                                                                                itemCard,
                                                                                                placeholder1,
                                                                                                placeholder2,
                                                                                                placeholder3,
                                                                                                placeholder4,
                                                                                                placeholder5,
                                                                                                placeholder6,
                                                                                                placeholder7,
                                                                                                placeholder8,
                                                                                                placeholder9,
                                                                                                placeholder10,
                                                                                                placeholder11,
                                                                                                placeholder12,
                                                                                                placeholder13,
                                                                                                placeholder14,
                                                                                                placeholder15,
                                                                                                placeholder16
                                                                                            );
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
        // id is the id of the failed lookup. getResourceName turns it into a package:type/entry
        // string and throws Resources.NotFoundException for an unknown id.
        String missingId = root.getResources().getResourceName(id);
        // Each call reports only one missing view, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
