/*
 * Wraps the inflated subscription-history layout in typed references, so callers reach its views
 * without repeated lookups. inflate always inflates without attaching, adds the root to parent
 * only when asked, then hands the tree to bind. bind resolves each view through require, which
 * throws a NullPointerException naming the first id it cannot find. The empty-state block is bound
 * by the nested EmptyState, whose own bind looks for its three children inside that block only.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of fragment_subscription_history: the two history tabs (activations, cancellations), the paged list in its scroll container, its shimmer and the empty state.
 */
public final class FragmentSubscriptionHistoryBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a layout whose root is another class
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to the view with id tab_option_1; the field name does not match the id.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    /**
     * Bound to the view with id tab_option_2.
     */
    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Sub-binding over the view with id emptyState. Its title, subtitle and button are searched
     * only below that view, not across the whole page.
     */
    @NonNull
    public final EmptyState emptyState;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final FrameLayout shimmerHistory;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final LinearLayout lyHistoryContainer;

    private FragmentSubscriptionHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton, @NonNull EmptyState emptyState, @NonNull RecyclerView itemList, @NonNull NestedScrollView scrollContainer, @NonNull FrameLayout shimmerHistory, @NonNull ShimmerFrameLayout loadingShimmer, @NonNull LinearLayout lyHistoryContainer) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyState = emptyState;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
        this.shimmerHistory = shimmerHistory;
        this.loadingShimmer = loadingShimmer;
        this.lyHistoryContainer = lyHistoryContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view. The addView below attaches it only on request, and in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_subscription_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionHistoryBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and the first absent id throws and stops the rest. For
        // example, if both tabs are missing, the message names tab_option_1 and tab_option_2 is
        // never looked up.
        AppCompatButton primaryButton = require(rootView, R.id.tab_option_1);
        AppCompatButton secondaryButton = require(rootView, R.id.tab_option_2);
        // require returns a plain View here because EmptyState.bind takes a View. EmptyState.bind
        // then casts that view to LinearLayout.
        EmptyState emptyState = EmptyState.bind(require(rootView, R.id.emptyState));
        RecyclerView itemList = require(rootView, R.id.itemList);
        NestedScrollView scrollContainer = require(rootView, R.id.scrollContainer);
        FrameLayout shimmerHistory = require(rootView, R.id.shimmerHistory);
        ShimmerFrameLayout loadingShimmer = require(rootView, R.id.loadingShimmer);
        LinearLayout lyHistoryContainer = require(rootView, R.id.lyHistoryContainer);
        return new FragmentSubscriptionHistoryBinding((LinearLayout) rootView, primaryButton, secondaryButton, emptyState, itemList, scrollContainer, shimmerHistory, loadingShimmer, lyHistoryContainer);
    }

    /** The empty state of the history (title, subtitle and the button that closes the flow). */
    public static final class EmptyState {
        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final TextView title;

        @NonNull
        public final TextView subtitle;

        @NonNull
        public final AppCompatButton button;

        private EmptyState(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull AppCompatButton button) {
            this.rootView = rootView;
            this.title = title;
            this.subtitle = subtitle;
            this.button = button;
        }

        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * Each require below searches under the empty-state view, and on failure it builds the
         * id's name from that view's resources.
         */
        @NonNull
        static EmptyState bind(@NonNull View rootView) {
            return new EmptyState((LinearLayout) rootView, require(rootView, R.id.emptyStateTitle), require(rootView, R.id.emptyStateSubtitle), require(rootView, R.id.emptyStateButton));
        }
    }

    /**
     * Shared by both binds. T is inferred from the caller's assignment, so a view of another class
     * at that id fails with a ClassCastException at the caller's assignment. An absent id throws a
     * NullPointerException whose message carries the id's resource name, for example the name of
     * tab_option_2 when the second tab is missing.
     */
    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
