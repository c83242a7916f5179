/*
 * Binds the dashboard layout. bind looks up each required child by id in a fixed order and builds
 * one instance holding every view and nested binding; each included section is passed to its own
 * binding class as soon as it is found. The first lookup that returns null ends the nested chain
 * and falls through to a single throw naming that id. inflate inflates the layout unattached,
 * optionally adds it to the parent, then delegates to bind, and getRoot exposes the LinearLayout
 * root. Every field is final and set once by the private constructor, which bind calls only after
 * every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class DashboardBinding3 {
    /**
     * This is the same object as actionRow, because bind passes the cast root for both parameters.
     */
    private final LinearLayout rootLayout;

    /**
     * Nested binding over the included view found under ResourceIds.dashboardHeaderSection; its
     * own bind has already checked that section's children.
     */
    public final GifCaptionBinding2 headerSection;

    public final ConstraintLayout contentLayout;

    public final CardView summaryCard;

    public final ProfileDetailBinding statsSection;

    /**
     * chartSection and footerChart share the GuidelineRowBinding type but wrap two different
     * included views, found under separate ids.
     */
    public final GuidelineRowBinding chartSection;

    public final DetailPanelBinding3 filterSection;

    /**
     * leftItem and rightItem are two RowItemBinding2 instances, each built by RowItemBinding2.bind
     * from its own included view.
     */
    public final RowItemBinding2 leftItem;

    public final RowItemBinding2 rightItem;

    public final GuidelineRowBinding footerChart;

    public final ButtonPanelBinding5 legendSection;

    public final ButtonPanelBinding6 listSection;

    public final HeaderBinding5 progressSection;

    public final ActionPanelBinding3 detailSection;

    public final FooterBinding noteSection;

    public final DetailCardBinding bannerSection;

    public final DetailBinding toolbarSection;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final FrameLayout frameFour;

    public final FrameLayout frameFive;

    public final FrameLayout frameSix;

    public final FrameLayout frameSeven;

    public final FrameLayout frameEight;

    public final FrameLayout frameNine;

    /**
     * Not looked up by id: it holds the root view itself, cast to LinearLayout.
     */
    public final LinearLayout actionRow;

    public final LinearLayout bottomRow;

    public final ShimmerFrameLayout loadingShimmer;

    public final AppCompatTextView emptyText;

    /**
     * Typed as plain View, so a view of any class under the divider id satisfies the lookup.
     */
    public final View divider;

    /**
     * Private, so bind is the only way to create an instance. Many parameters share a type (nine
     * FrameLayouts, two RowItemBinding2, two GuidelineRowBinding), so swapped arguments would
     * still compile; order alone links them to the fields.
     */
    private DashboardBinding3(LinearLayout rootLayout, GifCaptionBinding2 headerSection, ConstraintLayout
            contentLayout, CardView summaryCard, ProfileDetailBinding statsSection,
            GuidelineRowBinding chartSection, DetailPanelBinding3 filterSection, RowItemBinding2 leftItem,
            RowItemBinding2 rightItem, GuidelineRowBinding footerChart, ButtonPanelBinding5 legendSection,
            ButtonPanelBinding6 listSection, HeaderBinding5 progressSection, ActionPanelBinding3
            detailSection, FooterBinding noteSection, DetailCardBinding bannerSection, DetailBinding
            toolbarSection, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout
            frameFour, FrameLayout frameFive, FrameLayout frameSix, FrameLayout frameSeven, FrameLayout
            frameEight, FrameLayout frameNine, LinearLayout actionRow, LinearLayout bottomRow,
            ShimmerFrameLayout loadingShimmer, AppCompatTextView emptyText, View divider) {
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.contentLayout = contentLayout;
        this.summaryCard = summaryCard;
        this.statsSection = statsSection;
        this.chartSection = chartSection;
        this.filterSection = filterSection;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.footerChart = footerChart;
        this.legendSection = legendSection;
        this.listSection = listSection;
        this.progressSection = progressSection;
        this.detailSection = detailSection;
        this.noteSection = noteSection;
        this.bannerSection = bannerSection;
        this.toolbarSection = toolbarSection;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.frameNine = frameNine;
        this.actionRow = actionRow;
        this.bottomRow = bottomRow;
        this.loadingShimmer = loadingShimmer;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    /**
     * Each step sets resourceId, looks the view up under rootView, and descends to the next step
     * only on success. Included sections are bound immediately, so a section lacking its own
     * children throws from its nested bind before the later ids are checked. For example, if the
     * dashboardFilterSection view is absent, resourceId holds that id when control leaves the
     * nest, and the message names it.
     */
    public static DashboardBinding3 bind(View rootView) {
                // resourceId is declared outside the nest because the shared throw at the end
                // reads it. Each lookup must update it before its null check, or the error would
                // name the wrong view.
                int resourceId = ResourceIds.dashboardHeaderSection;
                View headerSection = ViewBindings.findChildViewById(rootView, resourceId);
            if (headerSection != null) {
                // Binding the section before the next lookup means a failure inside it surfaces as
                // GifCaptionBinding2's exception, not this method's.
                GifCaptionBinding2 headerSectionBinding = GifCaptionBinding2.bind(headerSection);
                    resourceId = ResourceIds.dashboardContentLayout;
                    // No explicit cast is written: the type parameter of findChildViewById is
                    // inferred from the ConstraintLayout variable.
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (contentLayout != null) {
                resourceId = ResourceIds.dashboardSummaryCard;
                CardView summaryCard = ViewBindings.findChildViewById(rootView, resourceId);
            if (summaryCard != null) {
                resourceId = ResourceIds.dashboardStatsSection;
                View statsSection = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (statsSection != null) {
                ProfileDetailBinding statsSectionBinding = ProfileDetailBinding.bind(statsSection);
                    resourceId = ResourceIds.dashboardChartSection;
                    View chartSection = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (chartSection != null) {
                // The same GuidelineRowBinding.bind runs again at footerChart on a different view.
                GuidelineRowBinding chartSectionBinding = GuidelineRowBinding.bind(chartSection);
                    resourceId = ResourceIds.dashboardFilterSection;
                    View filterSection = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (filterSection != null) {
                DetailPanelBinding3 filterSectionBinding = DetailPanelBinding3.bind(filterSection);
                    resourceId = ResourceIds.dashboardLeftItem;
                    View leftItem = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (leftItem != null) {
                RowItemBinding2 leftItemBinding = RowItemBinding2.bind(leftItem);
                    resourceId = ResourceIds.dashboardRightItem;
                    View rightItem = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (rightItem != null) {
                RowItemBinding2 rightItemBinding = RowItemBinding2.bind(rightItem);
                    resourceId = ResourceIds.dashboardFooterChart;
                    View footerChart = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (footerChart != null) {
                GuidelineRowBinding footerChartBinding = GuidelineRowBinding.bind(footerChart);
                    resourceId = ResourceIds.dashboardLegendSection;
                    View legendSection = ViewBindings.findChildViewById(rootView, resourceId);
            if (legendSection != null) {
                ButtonPanelBinding5 legendSectionBinding = ButtonPanelBinding5.bind(legendSection);
                    resourceId = ResourceIds.dashboardListSection;
                    View listSection = ViewBindings.findChildViewById(rootView, resourceId);
            if (listSection != null) {
                ButtonPanelBinding6 listSectionBinding = ButtonPanelBinding6.bind(listSection);
                    resourceId = ResourceIds.dashboardProgressSection;
                    View progressSection = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (progressSection != null) {
                HeaderBinding5 progressSectionBinding = HeaderBinding5.bind(progressSection);
                    resourceId = ResourceIds.dashboardDetailSection;
                    View detailSection = ViewBindings.findChildViewById(rootView, resourceId);
            if (detailSection != null) {
                ActionPanelBinding3 detailSectionBinding = ActionPanelBinding3.bind(detailSection);
                    resourceId = ResourceIds.dashboardNoteSection;
                    View noteSection = ViewBindings.findChildViewById(rootView, resourceId);
            if (noteSection != null) {
                FooterBinding noteSectionBinding = FooterBinding.bind(noteSection);
                    resourceId = ResourceIds.dashboardBannerSection;
                    View bannerSection = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (bannerSection != null) {
                DetailCardBinding bannerSectionBinding = DetailCardBinding.bind(bannerSection);
                    resourceId = ResourceIds.dashboardToolbarSection;
                    View toolbarSection = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (toolbarSection != null) {
                DetailBinding toolbarSectionBinding = DetailBinding.bind(toolbarSection);
                    // The nine frames are checked one after another in numeric order, and the
                    // first absent one stops the chain and is the id reported.
                    resourceId = ResourceIds.dashboardFrameOne;
                    FrameLayout frameOne = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (frameOne != null) {
                resourceId = ResourceIds.dashboardFrameTwo;
                FrameLayout frameTwo = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameTwo != null) {
                resourceId = ResourceIds.dashboardFrameThree;
                FrameLayout frameThree = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameThree != null) {
                resourceId = ResourceIds.dashboardFrameFour;
                FrameLayout frameFour = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameFour != null) {
                resourceId = ResourceIds.dashboardFrameFive;
                FrameLayout frameFive = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameFive != null) {
                resourceId = ResourceIds.dashboardFrameSix;
                FrameLayout frameSix = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameSix != null) {
                resourceId = ResourceIds.dashboardFrameSeven;
                FrameLayout frameSeven = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameSeven != null) {
                resourceId = ResourceIds.dashboardFrameEight;
                FrameLayout frameEight = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameEight != null) {
                resourceId = ResourceIds.dashboardFrameNine;
                FrameLayout frameNine = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (frameNine != null) {
                // The root cast happens only after frameNine is found, so a root that is not a
                // LinearLayout fails with ClassCastException only once all earlier views exist.
                // rootView_ then fills the actionRow slot as well, and no id lookup is made for
                // actionRow.
                final LinearLayout rootView_ = (LinearLayout) rootView;
                    resourceId = ResourceIds.dashboardBottomRow;
                    LinearLayout bottomRow = ViewBindings.findChildViewById(rootView,
                            resourceId);
            if (bottomRow != null) {
                resourceId = ResourceIds.dashboardLoadingShimmer;
                ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (loadingShimmer != null) {
                resourceId = ResourceIds.dashboardEmptyText;
                AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (emptyText != null) {
                // This is the last check; only when divider is found does control reach the
                // constructor.
                resourceId = ResourceIds.dashboardDivider;
                View divider = ViewBindings.findChildViewById(rootView, resourceId);
            if (divider != null) {
            	// The argument order mirrors the constructor's; rootView_ appears twice, first as
            	// the root and again in the actionRow slot after frameNine.
            	return new DashboardBinding3(rootView_, headerSectionBinding,
                            contentLayout,
                            summaryCard,
                            statsSectionBinding,
                            chartSectionBinding,
                            filterSectionBinding,
                            leftItemBinding,
                            rightItemBinding,
                            footerChartBinding,
                            legendSectionBinding,
                            listSectionBinding,
                            progressSectionBinding,
                            detailSectionBinding,
                            noteSectionBinding,
                            bannerSectionBinding,
                            toolbarSectionBinding,
                            frameOne,
                                frameTwo,
                                frameThree,
                                frameFour,
                                frameFive,
                                frameSix,
                                frameSeven,
                                frameEight,
                                frameNine,
                            rootView_,
                            bottomRow,
                            loadingShimmer,
                            emptyText,
                            divider);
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
                            }
                            }
                            }
                            }
        // Reached only when some lookup returned null, with resourceId holding that id;
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(resourceId)
;
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
    * Inflates a new instance using the given root view group.
    *
    * If attachToRoot is true, then it will be attached to the given root.
    */
    public static DashboardBinding3 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot
    ) {
        // Inflating with attachToRoot false still lets a non-null root supply layout parameters,
        // and it returns the inflated view itself rather than root, which is the view bind needs.
        final View rootView = inflater.inflate(ViewIds.dashboard, root, false);
        // Adding the view by hand gives the same parent as attaching during inflation. A null root
        // with attachToRoot true throws NullPointerException here, before bind runs.
        if (attachToRoot) root.addView(rootView);
        // If bind throws after addView, the view has already been added to root.
        return bind(rootView);
    }

    /**
     * Returns the root LinearLayout, the same object that actionRow holds.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
