/*
 * Wraps the list screen layout in a holder that combines plain view references with seven nested
 * bindings. Each nested binding is built by finding an include's root view by id and handing it to
 * that binding's own bind method. The lookups run in one fixed order, and each nested bind runs as
 * soon as its view is found. A failure in any step stops the whole chain, so an instance exists
 * only when all eleven children and their nested parts were resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

public final class ListScreenBinding {
    /**
     * Unlike the plain view fields, this and the other binding-typed fields are holders that bind
     * produced from a found child view, and each gives access to that sub-layout's own views.
     */
    @NonNull
    public final DashboardBinding sortBinding;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final NestedScrollView bodyScrollView;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final TextView statusText;

    /**
     * The root is kept private and exposed only through getRoot, which callers use to place the
     * whole screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardButtonBinding headerBinding;

    @NonNull
    public final CardBinding searchBinding;

    @NonNull
    public final ActionItemBinding2 summaryBinding;

    @NonNull
    public final SummaryBinding2 listHeaderBinding;

    @NonNull
    public final ButtonRowBinding footerBinding;

    @NonNull
    public final ShimmerLayoutBinding emptyStateBinding;

    /**
     * The twelve parameters follow the order of the lookups in bind rather than the field order,
     * and the constructor only stores them.
     */
    private ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardButtonBinding headerBinding, @NonNull SummaryBinding2 listHeaderBinding,
            @NonNull DashboardBinding sortBinding, @NonNull LinearLayout toolbarLayout,
            @NonNull CardBinding searchBinding, @NonNull NestedScrollView bodyScrollView,
            @NonNull ActionItemBinding2 summaryBinding, @NonNull ButtonRowBinding footerBinding,
            @NonNull RecyclerView itemsRecyclerView, @NonNull ShimmerLayoutBinding emptyStateBinding,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.listHeaderBinding = listHeaderBinding;
        this.sortBinding = sortBinding;
        this.toolbarLayout = toolbarLayout;
        this.searchBinding = searchBinding;
        this.bodyScrollView = bodyScrollView;
        this.summaryBinding = summaryBinding;
        this.footerBinding = footerBinding;
        this.itemsRecyclerView = itemsRecyclerView;
        this.emptyStateBinding = emptyStateBinding;
        this.statusText = statusText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int viewId = AppLayouts.listScreen;
        // attachToRoot is false so that the parent only supplies layout params; the view is
        // attached below through addView, which needs a non-null parent.
        View root = inflater.inflate(viewId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id = AppIds.listScreenHeader;
        // Include roots are fetched as plain View, because only the nested binding's bind knows
        // which views to expect inside them.
        View headerBinding = ViewBindings.findChildViewById(rootView,id);

        if (headerBinding != null) {
            // The nested bind runs right away, before the next id is searched, so an exception it
            // throws escapes this method before any later child is checked, and id will still hold
            // the header id.
            CardButtonBinding cardButtonBinding = CardButtonBinding.bind(headerBinding);

            id = AppIds.listScreenListHeader;
            View listHeaderBinding = ViewBindings.findChildViewById(rootView,id);

            if (listHeaderBinding != null) {
                SummaryBinding2 summaryBinding2 = SummaryBinding2.bind(listHeaderBinding);

                id = AppIds.listScreenSort;
                View sortBinding = ViewBindings.findChildViewById(rootView,id);

                if (sortBinding != null) {
                    DashboardBinding dashboardBinding = DashboardBinding.bind(sortBinding);

                    id = AppIds.listScreenToolbarLayout;
                    // Plain views like this one are cast directly, so a view that has the id but a
                    // different class fails with ClassCastException rather than the missing-view
                    // error.
                    LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                    if (toolbarLayout != null) {
                        id = AppIds.listScreenSearch;
                        View searchBinding = ViewBindings.findChildViewById(rootView,id);

                        if (searchBinding != null) {
                            CardBinding cardBinding = CardBinding.bind(searchBinding);

                            id = AppIds.listScreenBodyScrollView;
                            NestedScrollView bodyScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView,id);

                            if (bodyScrollView != null) {
                                id = AppIds.listScreenSummary;
                                View summaryBinding = ViewBindings.findChildViewById(rootView,id);

                                if (summaryBinding != null) {
                                    ActionItemBinding2 actionItemBinding2 = ActionItemBinding2.bind(summaryBinding);

                                    id = AppIds.listScreenFooter;
                                    View footerBinding = ViewBindings.findChildViewById(rootView,id);

                                    if (footerBinding != null) {
                                        ButtonRowBinding buttonRowBinding = ButtonRowBinding.bind(footerBinding);

                                        id = AppIds.listScreenItemsRecyclerView;
                                        // Both the scroll view and the recycler view must be
                                        // present; neither is optional, even though only one of
                                        // them may be shown at a time.
                                        RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,id);

                                        if (itemsRecyclerView != null) {
                                            id = AppIds.listScreenEmptyState;
                                            View emptyStateBinding = ViewBindings.findChildViewById(rootView,id);

                                            if (emptyStateBinding != null) {
                                                // This is the last nested bind; only the status text
                                                // lookup follows it.
                                                ShimmerLayoutBinding shimmerLayoutBinding = ShimmerLayoutBinding.bind(emptyStateBinding);

                                                id = AppIds.listScreenStatusText;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                if (statusText != null) {
                                                    // The root cast happens only here, after all eleven
                                                    // lookups and all seven nested binds have succeeded.
                                                    return new ListScreenBinding((ConstraintLayout) rootView, cardButtonBinding,
                                                            summaryBinding2, dashboardBinding, toolbarLayout,
                                                            cardBinding, bodyScrollView, actionItemBinding2,
                                                            buttonRowBinding, itemsRecyclerView, shimmerLayoutBinding,
                                                            statusText);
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

        // Because id is reassigned just before each lookup, it always names the first absent
        // child. If the footer view is missing, for example, the header, list header, sort, search
        // and summary bindings are already built but discarded, and the message names the footer's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
