/*
 * Holds typed references to the home screen layout, whose root is a LinearLayout. The layout holds
 * a header row, a content layout, five frame containers, a card, a list row, a shimmer container,
 * a tab layout, three text views and a view pager. inflate builds the layout from
 * ViewIds.home_screen, adds it to a parent if asked, and calls bind. bind looks up every child by
 * its ResourceIds id in a fixed order and passes them to the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeScreenBinding {
    public final LinearLayout headerRow;

    public final ConstraintLayout contentLayout;

    /**
     * One of five separate FrameLayout slots; bind checks each slot on its own, so a single
     * missing frame is reported even when the others exist.
     */
    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final FrameLayout frameFour;

    public final FrameLayout frameFive;

    public final CardView cardView;

    public final LinearLayout listRow;

    /**
     * Bound like any other child; nothing here starts or stops its animation.
     */
    public final ShimmerFrameLayout shimmerContainer;

    public final TabLayout tabLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    /**
     * Bound by type only; bind sets up no adapter and does not link it to tabLayout, so that
     * wiring is left to the caller.
     */
    public final ViewPagerCustomDuration viewPager;

    /**
     * Typed LinearLayout, matching the cast in bind; getRoot returns this same view.
     */
    private final LinearLayout root;

    /**
     * Private, so instances come only from bind once every child has been found.
     */
    private HomeScreenBinding(LinearLayout root, LinearLayout headerRow,
            ConstraintLayout contentLayout, FrameLayout frameOne, FrameLayout frameTwo,
            FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive,
            CardView cardView, LinearLayout listRow, ShimmerFrameLayout shimmerContainer,
            TabLayout tabLayout, TextView titleView, TextView subtitleView, TextView footerView,
            ViewPagerCustomDuration viewPager) {
        this.root = root;
        this.headerRow = headerRow;
        this.contentLayout = contentLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.cardView = cardView;
        this.listRow = listRow;
        this.shimmerContainer = shimmerContainer;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is fixed at false so the inflater can take layout parameters from parent without
        // adding the view; the add happens below, only when requested.
        View root = inflater.inflate(ViewIds.home_screen, parent, false);
        // When attachToParent is true, parent must be non-null; the add happens before binding, so
        // a missing child throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null stops the scan, so later ids are not checked and one call reports at most one
     * missing view.
     */
    public static HomeScreenBinding bind(View rootView) {
        // On the first missing view the block is left with its id still set.
        int id;
        missingId: {
            // Example: if all five frames are found but the card is not, the block exits with id
            // equal to ResourceIds.homeCardView and the message names that resource.
            id = ResourceIds.homeHeaderRow;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another class under this id throws ClassCastException instead
            // of the missing-view error.
            LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = ResourceIds.homeContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.frameOne;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = ResourceIds.frameTwo;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = ResourceIds.frameThree;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = ResourceIds.frameFour;
            FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = ResourceIds.frameFive;
            FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            id = ResourceIds.homeCardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.listRow;
            LinearLayout listRow = ViewBindings.findChildViewById(rootView, id);
            if (listRow == null) {
                break missingId;
            }

            id = ResourceIds.shimmerContainer;
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.homeTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.homeSubtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.homeFooterView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = ResourceIds.viewPager;
            ViewPagerCustomDuration viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new HomeScreenBinding((LinearLayout) rootView, headerRow, contentLayout,
                    frameOne, frameTwo, frameThree, frameFour, frameFive, cardView, listRow,
                    shimmerContainer, tabLayout, titleView, subtitleView, footerView, viewPager);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a fully filled binding or this exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
