/*
 * Binds the fragment_tracking layout. inflate inflates the root without attaching it, adds it to
 * the parent when asked, and hands it to bind. bind casts the root to ScrollView, and the
 * constructor fills each field through find, which stops at the first absent id. The nested
 * LoadingLayout searches the same root for its own panel. Every field is set once, in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the order-tracking screen: the orders in progress and the finished ones, the contact
 * texts (WhatsApp, dispatch claim), the store button, and the empty, error and loading states.
 */
public final class FragmentTrackingBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final RecyclerView activeOrdersRecycler;
    @NonNull
    public final LinearLayout activeOrdersLayout;
    @NonNull
    public final TextView finishedOrdersHeader;
    @NonNull
    public final RecyclerView finishedOrdersRecycler;
    @NonNull
    public final LinearLayout finishedOrdersLayout;
    @NonNull
    public final TextView contactTextPrimary;
    @NonNull
    public final TextView contactTextSecondary;
    @NonNull
    public final Button storeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView emptyStateText;
    @NonNull
    public final LinearLayout emptyStateLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final LoadingLayout loadingLayout;

    /** The loadingLayout panel: loadingView is its root. */
    public static final class LoadingLayout {
        @NonNull
        public final LinearLayout loadingView;

        /**
         * Takes the screen's root, not a separately inflated view, so loadingView is searched for
         * among that root's descendants.
         */
        LoadingLayout(@NonNull View parent) {
            loadingView = find(parent, R.id.trackingLoadingLayout);
        }
    }

    /**
     * Lookups run in field order, and the first absent id ends construction. The loading panel is
     * built last, so its id is checked only after every other view is found.
     */
    private FragmentTrackingBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        activeOrdersRecycler = find(rootView, R.id.trackingActiveOrdersRecycler);
        activeOrdersLayout = find(rootView, R.id.trackingActiveOrdersLayout);
        finishedOrdersHeader = find(rootView, R.id.trackingFinishedOrdersHeader);
        finishedOrdersRecycler = find(rootView, R.id.trackingFinishedOrdersRecycler);
        finishedOrdersLayout = find(rootView, R.id.trackingFinishedOrdersLayout);
        contactTextPrimary = find(rootView, R.id.trackingContactTextPrimary);
        contactTextSecondary = find(rootView, R.id.trackingContactTextSecondary);
        storeButton = find(rootView, R.id.trackingStoreButton);
        contentLayout = find(rootView, R.id.trackingContentLayout);
        emptyStateText = find(rootView, R.id.trackingEmptyStateText);
        emptyStateLayout = find(rootView, R.id.trackingEmptyStateLayout);
        retryButton = find(rootView, R.id.trackingRetryButton);
        closeButton = find(rootView, R.id.trackingCloseButton);
        errorLayout = find(rootView, R.id.trackingErrorLayout);
        loadingLayout = new LoadingLayout(rootView);
    }

    /** The view under id, or NullPointerException naming the id when the layout lacks it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View parent, int id) {
        // findViewById also matches the parent itself, not only its children.
        View view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // T is erased, so this cast does not check anything. A view of the wrong class fails with
        // ClassCastException at the assignment in the caller.
        return (T) view;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies no parent layout params to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackingBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup. A root that is not a ScrollView throws
        // ClassCastException before any missing child can be reported.
        return new FragmentTrackingBinding((ScrollView) rootView);
    }
}
