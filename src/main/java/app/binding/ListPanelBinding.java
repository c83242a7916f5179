/*
 * Collects typed references to the list panel layout's views, including two nested bindings made
 * by GifLabelBinding.bind and ButtonRowBinding4.bind for sub-sections. inflate creates the layout
 * and passes it to bind. bind walks fifteen required ids in a fixed order, with one nested null
 * check per lookup. Only when every lookup resolves does it build the binding, with the root cast
 * to ConstraintLayout. A failed lookup leaves id at the id that was not found and falls through to
 * a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final, and the constructor is private, so a binding obtained from bind never
 * holds a null reference.
 */
public final class ListPanelBinding {
    /**
     * Private root, read through getRoot; it is the same view that was given to bind.
     */
    private final ConstraintLayout rootLayout;

    public final CardView headerCard;

    /**
     * Nested binding built from the view found at listHeader; that view itself is not kept as a
     * field, only this binding over it.
     */
    public final GifLabelBinding headerBinding;

    public final ConstraintLayout filterLayout;

    public final CardView filterCard;

    /**
     * Nested binding built from the view found at listFilter; as with the header, only the binding
     * is stored, not the raw view.
     */
    public final ButtonRowBinding4 filterBinding;

    public final Spinner sortSpinner;

    public final LinearLayout toolbarLayout;

    public final ConstraintLayout emptyStateLayout;

    public final NestedScrollView scrollView;

    public final RelativeLayout actionLayout;

    public final RecyclerView itemList;

    public final TextView countText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView totalText;

    /**
     * Arguments must arrive in the order bind passes them. Several parameters share a type, such
     * as the two CardViews, two ConstraintLayouts and four TextViews, so a swapped pair would
     * still compile but wire the wrong view into a field.
     */
    private ListPanelBinding(ConstraintLayout rootLayout, CardView headerCard, GifLabelBinding headerBinding, ConstraintLayout filterLayout, CardView filterCard, ButtonRowBinding4 filterBinding, Spinner sortSpinner, LinearLayout toolbarLayout, ConstraintLayout emptyStateLayout, NestedScrollView scrollView, RelativeLayout actionLayout, RecyclerView itemList, TextView countText, TextView dateText, TextView statusText, TextView totalText) {
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.headerBinding = headerBinding;
        this.filterLayout = filterLayout;
        this.filterCard = filterCard;
        this.filterBinding = filterBinding;
        this.sortSpinner = sortSpinner;
        this.toolbarLayout = toolbarLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.scrollView = scrollView;
        this.actionLayout = actionLayout;
        this.itemList = itemList;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.totalText = totalText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation; attaching happens below, and parent
        // must be non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(AppLayouts.listPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListPanelBinding bind(View view) {
        // id is overwritten before each lookup so that, on failure, it names the view that was
        // just missing rather than the last one found.
        int id = AppIds.listHeaderCard;
        CardView headerCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (headerCard != null) {
            id = AppIds.listHeader;
            // Kept as a plain View because only the nested binding needs it; GifLabelBinding.bind
            // runs at once, before any later lookup, so any exception it throws comes ahead of a
            // missing view further down.
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                GifLabelBinding headerBinding = GifLabelBinding.bind(headerView);
                id = AppIds.listFilterLayout;
                ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (filterLayout != null) {
                    id = AppIds.listFilterCard;
                    CardView filterCard = (CardView) ViewBindings.findChildViewById(view, id);
                    if (filterCard != null) {
                        id = AppIds.listFilter;
                        View filterView = ViewBindings.findChildViewById(view, id);
                        if (filterView != null) {
                            // Like the header binding, this nested binding is built as soon as its
                            // view is found; if a later id is missing, bind throws and this
                            // binding is dropped.
                            ButtonRowBinding4 filterBinding = ButtonRowBinding4.bind(filterView);
                            id = AppIds.listSortSpinner;
                            Spinner sortSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                            if (sortSpinner != null) {
                                id = AppIds.listToolbarLayout;
                                LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (toolbarLayout != null) {
                                    id = AppIds.listEmptyStateLayout;
                                    ConstraintLayout emptyStateLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (emptyStateLayout != null) {
                                        id = AppIds.listScrollView;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {
                                            id = AppIds.listActionLayout;
                                            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (actionLayout != null) {
                                                id = AppIds.listItemList;
                                                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (itemList != null) {
                                                    id = AppIds.listCountText;
                                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (countText != null) {
                                                        id = AppIds.listDateText;
                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (dateText != null) {
                                                            id = AppIds.listStatusText;
                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (statusText != null) {
                                                                id = AppIds.listTotalText;
                                                                TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (totalText != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null; the root cast throws ClassCastException
                                                                    // if view is not a ConstraintLayout.
                                                                    return new ListPanelBinding(
                                                                            (ConstraintLayout) view,

                                                                            headerCard,

                                                                            headerBinding,

                                                                            filterLayout,

                                                                            filterCard,

                                                                            filterBinding,

                                                                            sortSpinner,

                                                                            toolbarLayout,

                                                                            emptyStateLayout,

                                                                            scrollView,

                                                                            actionLayout,

                                                                            itemList,

                                                                            countText,

                                                                            dateText,

                                                                            statusText,

                                                                            totalText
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

        // Reached from any failed check; for example, if everything through itemList resolves but
        // countText is missing, id still equals listCountText and the message names that resource.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
    }
}
