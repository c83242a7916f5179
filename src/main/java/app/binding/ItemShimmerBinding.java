/*
 * Wraps a FrameLayout-rooted shimmer item layout as final fields: its text, layout, card, row and
 * image views, twelve labels, a ShimmerFrameLayout and three nested bindings for its sections.
 * inflate builds the view from AppLayouts.itemShimmer and passes its root to bind, which resolves
 * child ids in a fixed order. For the three section ids, bind finds the section's view and passes
 * it to that section type's own bind, storing the returned object instead of the raw view.
 * Construction happens only after every lookup succeeds; otherwise bind throws, naming the first
 * id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemShimmerBinding {
    /**
     * Private root, the view passed to bind cast to FrameLayout and exposed through getRootView.
     */
    private final FrameLayout rootView;
    public final CardView cardBottom;
    public final CardView cardTop;
    public final ConstraintLayout contentLayout;
    /**
     * Holds a nested binding created from the view under shimmerHeaderSection, not a view itself.
     */
    public final ScrollTwoButtonsBinding headerSection;
    public final ImageView iconImage;
    public final TextView label1;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final FooterBinding2 bodySection;
    public final ActionScrollBinding footerSection;

    /**
     * Private, so only bind creates instances, with every argument already checked for null.
     * Parameters follow neither the field order nor a grouping by type, and twelve TextView labels
     * plus titleText appear side by side. A swapped pair compiles and silently links fields to the
     * wrong views, so keep the constructor call in bind in the same order.
     */
    private ItemShimmerBinding(FrameLayout rootView, TextView titleText,
            ConstraintLayout contentLayout, ScrollTwoButtonsBinding headerSection,
            FooterBinding2 bodySection, ActionScrollBinding footerSection,
            ImageView iconImage, ImageView thumbnailImage,
            CardView cardTop, CardView cardBottom,
            LinearLayout rowOne, LinearLayout rowTwo,
            LinearLayout rowThree, ShimmerFrameLayout shimmerLayout,
            TextView label1, TextView label2,
            TextView label3, TextView label4,
            TextView label5, TextView label6,
            TextView label7, TextView label8,
            TextView label9, TextView label10,
            TextView label11, TextView label12) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.shimmerLayout = shimmerLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
    }

    /**
     * Each lookup is nested inside the previous non-null check, so the first absent id ends the
     * walk and later ids are never searched. Each cast assumes the id holds the declared widget
     * type; a different type throws ClassCastException at that point rather than the missing-view
     * exception.
     */
    public static ItemShimmerBinding bind(View view) {
        // id is reassigned before each lookup and read by the final throw, so it always names the
        // failing view. For example, with shimmerLabel7 absent, id still holds shimmerLabel7 when
        // control exits the nesting.
        int id = AppIds.shimmerTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = AppIds.shimmerContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = AppIds.shimmerHeaderSection;
                // Fetched as a plain View and handed to ScrollTwoButtonsBinding.bind; the field
                // keeps the returned binding, not this view.
                View headerView = ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    // The nested bind runs immediately, before any later id is checked, so its
                    // work is done even if a later lookup in this method fails.
                    ScrollTwoButtonsBinding headerSection = ScrollTwoButtonsBinding.bind(headerView);
                    id = AppIds.shimmerBodySection;
                    View bodyView = ViewBindings.findChildViewById(view, id);
                    if (bodyView != null) {
                        // The body section follows the same pattern: the found view goes to
                        // FooterBinding2.bind, and only the resulting binding is stored.
                        FooterBinding2 bodySection = FooterBinding2.bind(bodyView);
                        id = AppIds.shimmerFooterSection;
                        View footerView = ViewBindings.findChildViewById(view, id);
                        if (footerView != null) {
                            // The footer section goes through ActionScrollBinding.bind, so all
                            // three sections are bound before the images, cards and rows are
                            // searched.
                            ActionScrollBinding footerSection = ActionScrollBinding.bind(footerView);
                            id = AppIds.shimmerIconImage;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (iconImage != null) {
                                id = AppIds.shimmerThumbnailImage;
                                ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (thumbnailImage != null) {
                                    id = AppIds.shimmerCardTop;
                                    CardView cardTop = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (cardTop != null) {
                                        id = AppIds.shimmerCardBottom;
                                        CardView cardBottom = (CardView) ViewBindings.findChildViewById(view, id);
                                        if (cardBottom != null) {
                                            id = AppIds.shimmerRowOne;
                                            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (rowOne != null) {
                                                id = AppIds.shimmerRowTwo;
                                                LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (rowTwo != null) {
                                                    id = AppIds.shimmerRowThree;
                                                    LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rowThree != null) {
                                                        id = AppIds.shimmerLayout;
                                                        // Looked up and cast like any other child, so a
                                                        // layout where this id holds a plain FrameLayout
                                                        // fails here with ClassCastException.
                                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (shimmerLayout != null) {
                                                            // The twelve labels are searched in numeric order,
                                                            // so when several labels are absent, the
                                                            // lowest-numbered one is reported.
                                                            id = AppIds.shimmerLabel1;
                                                            TextView label1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (label1 != null) {
                                                                id = AppIds.shimmerLabel2;
                                                                TextView label2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (label2 != null) {
                                                                    id = AppIds.shimmerLabel3;
                                                                    TextView label3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (label3 != null) {
                                                                        id = AppIds.shimmerLabel4;
                                                                        TextView label4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (label4 != null) {
                                                                            id = AppIds.shimmerLabel5;
                                                                            TextView label5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (label5 != null) {
                                                                                id = AppIds.shimmerLabel6;
                                                                                TextView label6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (label6 != null) {
                                                                                    id = AppIds.shimmerLabel7;
                                                                                    TextView label7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (label7 != null) {
                                                                                        id = AppIds.shimmerLabel8;
                                                                                        TextView label8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (label8 != null) {
                                                                                            id = AppIds.shimmerLabel9;
                                                                                            TextView label9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (label9 != null) {
                                                                                                id = AppIds.shimmerLabel10;
                                                                                                TextView label10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label10 != null) {
                                                                                                    id = AppIds.shimmerLabel11;
                                                                                                    TextView label11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (label11 != null) {
                                                                                                        id = AppIds.shimmerLabel12;
                                                                                                        TextView label12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (label12 != null) {
                                                                                                            // The root is cast to FrameLayout only here, after
                                                                                                            // every child and section exists, so a wrong root
                                                                                                            // type surfaces only when nothing is missing.
                                                                                                            return new ItemShimmerBinding((FrameLayout) view, titleText, contentLayout, headerSection, bodySection, footerSection, iconImage, thumbnailImage, cardTop, cardBottom, rowOne, rowTwo, rowThree, shimmerLayout, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12);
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
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the failing numeric
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Delegates with no parent and no attachment, so the root gets no layout parameters from a
     * parent and must be added to a container by the caller.
     */
    public static ItemShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root instead of the parent,
        // which is the view bind expects. parent still supplies layout parameters when given.
        View root = inflater.inflate(AppLayouts.itemShimmer, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException. The view is attached before bind runs, so a failed bind leaves it
        // in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the FrameLayout that was passed to bind.
     */
    public FrameLayout getRootView() {
        return this.rootView;
    }
}
