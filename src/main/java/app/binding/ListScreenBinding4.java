/*
 * Binds the list screen layout. bind resolves ten required children under a ConstraintLayout root
 * in a fixed order, binding the included header section with ActionRowBinding4 as soon as it is
 * found. It stops with a single exception naming the first id it could not find. inflate inflates
 * without attaching, optionally adds the view to the parent, then calls bind, and getRoot returns
 * the root that bind cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ListScreenBinding4 {
    private final ConstraintLayout rootLayout;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    /**
     * Nested binding for the included header; its bind checked the header's own children before
     * this class continued its lookups.
     */
    public final ActionRowBinding4 headerSection;

    public final FrameLayout bannerContainer;

    public final LinearLayout emptyState;

    public final NestedScrollView scrollContainer;

    public final RecyclerView itemList;

    public final ShimmerFrameLayout loadingShimmer;

    public final LinearLayout footerLeft;

    public final LinearLayout footerRight;

    /**
     * Private and called only from bind. primaryButton and secondaryButton share a type, as do
     * emptyState, footerLeft and footerRight, so swapped arguments would compile without any
     * error.
     */
    private ListScreenBinding4(ConstraintLayout rootLayout, AppCompatButton primaryButton,
            AppCompatButton secondaryButton, ActionRowBinding4 headerSection, FrameLayout
            bannerContainer, LinearLayout emptyState, NestedScrollView scrollContainer, RecyclerView
            itemList, ShimmerFrameLayout loadingShimmer, LinearLayout footerLeft, LinearLayout footerRight
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerSection = headerSection;
        this.bannerContainer = bannerContainer;
        this.emptyState = emptyState;
        this.scrollContainer = scrollContainer;
        this.itemList = itemList;
        this.loadingShimmer = loadingShimmer;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
    }

    public static ListScreenBinding4 bind(View rootView) {
                // resourceId is updated before each lookup so the throw below can name the failing
                // view; for example, a missing scroll container leaves it at
                // ResourceIds.listScrollContainer.
                int resourceId = ResourceIds.listPrimaryButton;
                AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, resourceId);
            if (primaryButton != null) {
                resourceId = ResourceIds.listSecondaryButton;
                AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, resourceId);
            if (secondaryButton != null) {
                resourceId = ResourceIds.listHeaderSection;
                View headerSection = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (headerSection != null) {
                // The header's own lookups run here, so a header lacking one of its children
                // throws from ActionRowBinding4.bind before bannerContainer is checked.
                ActionRowBinding4 headerSectionBinding = ActionRowBinding4.bind(headerSection);
                    resourceId = ResourceIds.listBannerContainer;
                    FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, resourceId);
            if (bannerContainer != null) {
                resourceId = ResourceIds.listEmptyState;
                LinearLayout emptyState = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (emptyState != null) {
                resourceId = ResourceIds.listScrollContainer;
                NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (scrollContainer != null) {
                resourceId = ResourceIds.listItemList;
                // The RecyclerView is only located here; nothing in this class sets an adapter or
                // layout manager on it.
                RecyclerView itemList = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (itemList != null) {
                resourceId = ResourceIds.listLoadingShimmer;
                ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (loadingShimmer != null) {
                resourceId = ResourceIds.listFooterLeft;
                LinearLayout footerLeft = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (footerLeft != null) {
                resourceId = ResourceIds.listFooterRight;
                LinearLayout footerRight = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (footerRight != null) {
            	// rootView is cast to ConstraintLayout only here, after every child was found, so
            	// a root of another type fails with ClassCastException rather than the
            	// missing-view error.
            	return new ListScreenBinding4((ConstraintLayout) rootView, primaryButton,
                    secondaryButton,
                    headerSectionBinding,
                    bannerContainer,
                    emptyState,
                    scrollContainer,
                    itemList,
                    loadingShimmer,
                    footerLeft,
                    footerRight);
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
        // Reached only when some lookup returned null; getResourceName converts the stored id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(resourceId)
;
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
    * Inflates a new instance using the given root view group.
    *
    * If attachToRoot is true, then it will be attached to the given root.
    */
    public static ListScreenBinding4 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot
    ) {
        // With attachToRoot false, inflate returns the list layout itself, which bind needs as its
        // root, while root can still supply layout parameters.
        final View rootView = inflater.inflate(ViewIds.listScreen, root, false);
        // With attachToRoot true and a null root, addView throws NullPointerException before bind
        // is reached. If bind throws afterwards, the view stays added to root.
        if (attachToRoot) root.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
