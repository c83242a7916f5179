/*
 * Binds a tabbed screen whose root is a ConstraintLayout. It pairs two included sections with
 * their own binding classes and holds four rows, a category list, tabs, three text views, a
 * custom-duration pager and a scroll view. bind performs the lookups as a nested chain. inflate
 * inflates without attaching, optionally adds the view to the parent and then runs bind, and
 * getRoot returns the cast root. Nothing in this class links tabLayout to viewPager; it only
 * locates them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.google.android.material.tabs.TabLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class TabbedScreenBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Holds the binding of the view found under ResourceIds.tabbedToolbarSection, although the
     * field is named loading.
     */
    public final GifPlaceholderBinding2 loading;

    /**
     * Holds the CardItemBinding10 built from the view found under ResourceIds.tabbedSearchSection.
     */
    public final CardItemBinding10 creditPanel;

    /**
     * Found under ResourceIds.tabbedRowOne; layoutNoHayBolsas likewise comes from
     * ResourceIds.tabbedRowTwo.
     */
    public final LinearLayout layoutEligeTuBolsa;

    public final LinearLayout layoutNoHayBolsas;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    /**
     * Found under ResourceIds.tabbedResultList.
     */
    public final RecyclerView recyclerCategories;

    public final TabLayout tabLayout;

    public final TextView headingText;

    public final TextView subheadingText;

    public final TextView footnoteText;

    public final ViewPagerCustomDuration viewPager;

    public final ScrollView contentScroll;

    /**
     * Private. In bind, toolbarSectionBinding feeds loading and searchSectionBinding feeds
     * creditPanel, so argument order, not names, links values to fields; the four LinearLayout and
     * three TextView parameters would also accept swapped arguments silently.
     */
    private TabbedScreenBinding(ConstraintLayout rootLayout, GifPlaceholderBinding2 loading,
            CardItemBinding10 creditPanel, LinearLayout layoutEligeTuBolsa, LinearLayout layoutNoHayBolsas, LinearLayout
            rowThree, LinearLayout rowFour, RecyclerView recyclerCategories, TabLayout tabLayout, TextView
            headingText, TextView subheadingText, TextView footnoteText, ViewPagerCustomDuration viewPager,
            ScrollView contentScroll) {
        this.rootLayout = rootLayout;
        this.loading = loading;
        this.creditPanel = creditPanel;
        this.layoutEligeTuBolsa = layoutEligeTuBolsa;
        this.layoutNoHayBolsas = layoutNoHayBolsas;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.recyclerCategories = recyclerCategories;
        this.tabLayout = tabLayout;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.footnoteText = footnoteText;
        this.viewPager = viewPager;
        this.contentScroll = contentScroll;
    }

    /**
     * Looks up each required view in a fixed order, and the first null ends the chain at the throw
     * below. The two included sections are bound as soon as they are found. If either lacks its
     * own children, its nested bind throws before the rows, tabLayout or viewPager are checked.
     */
    public static TabbedScreenBinding bind(View rootView) {
                // resourceId is updated before every lookup so the throw below reports the id
                // whose lookup returned null; if the tabbedRowThree view is absent, the message
                // names that resource.
                int resourceId = ResourceIds.tabbedToolbarSection;
                View loading = ViewBindings.findChildViewById(rootView, resourceId);
            if (loading != null) {
                // Only the nested binding is kept; the raw view found under this id is not stored
                // separately.
                GifPlaceholderBinding2 toolbarSectionBinding = GifPlaceholderBinding2.bind(loading);
                    resourceId = ResourceIds.tabbedSearchSection;
                    View creditPanel = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (creditPanel != null) {
                CardItemBinding10 searchSectionBinding = CardItemBinding10.bind(creditPanel);
                    resourceId = ResourceIds.tabbedRowOne;
                    LinearLayout layoutEligeTuBolsa = ViewBindings.findChildViewById(rootView, resourceId);
            if (layoutEligeTuBolsa != null) {
                resourceId = ResourceIds.tabbedRowTwo;
                LinearLayout layoutNoHayBolsas = ViewBindings.findChildViewById(rootView, resourceId);
            if (layoutNoHayBolsas != null) {
                resourceId = ResourceIds.tabbedRowThree;
                LinearLayout rowThree = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (rowThree != null) {
                resourceId = ResourceIds.tabbedRowFour;
                LinearLayout rowFour = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (rowFour != null) {
                resourceId = ResourceIds.tabbedResultList;
                RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (recyclerCategories != null) {
                resourceId = ResourceIds.tabbedTabs;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, resourceId);
            if (tabLayout != null) {
                resourceId = ResourceIds.tabbedHeadingText;
                TextView headingText = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (headingText != null) {
                resourceId = ResourceIds.tabbedSubheadingText;
                TextView subheadingText = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (subheadingText != null) {
                resourceId = ResourceIds.tabbedFootnoteText;
                TextView footnoteText = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (footnoteText != null) {
                resourceId = ResourceIds.tabbedPager;
                // viewPager is cast to ViewPagerCustomDuration by the generic lookup. If the view with
                // this id has another type, the result is ClassCastException rather than the
                // missing-view error.
                ViewPagerCustomDuration viewPager = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (viewPager != null) {
                resourceId = ResourceIds.tabbedContentScroll;
                ScrollView contentScroll = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (contentScroll != null) {
            	// The root cast to ConstraintLayout happens only after all thirteen lookups
            	// succeed, so a root of another class raises ClassCastException at this point.
            	return new TabbedScreenBinding((ConstraintLayout) rootView,
                            toolbarSectionBinding,
                            searchSectionBinding,
                            layoutEligeTuBolsa,
                            layoutNoHayBolsas,
                            rowThree,
                            rowFour,
                            recyclerCategories,
                            tabLayout,
                            headingText,
                            subheadingText,
                            footnoteText,
                            viewPager,
                            contentScroll);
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
        // Reached only through a failed check; getResourceName turns the stored id into its
        // resource name, and an id the resources do not know makes this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(resourceId)
;
        // Throwing keeps callers from ever receiving an instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
    * Inflates a new instance using the given root view group.
    *
    * If attachToRoot is true, then it will be attached to the given root.
    */
    public static TabbedScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot
    ) {
        // The layout is inflated unattached, so the returned view is the screen's own root, which
        // bind expects; a non-null root still provides layout parameters.
        final View rootView = inflater.inflate(ViewIds.tabbedScreen, root, false);
        // A null root combined with attachToRoot true throws NullPointerException here. The view
        // is added before bind runs, so a bind failure leaves it in root.
        if (attachToRoot) root.addView(rootView);
        return bind(rootView);
    }

    /**
     * Returns the rootView that bind cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
