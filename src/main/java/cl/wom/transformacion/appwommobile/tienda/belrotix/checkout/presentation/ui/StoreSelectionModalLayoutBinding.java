/*
 * Holds typed references to the views of the store picker layout so callers skip repeated lookups.
 * inflate builds the view tree and hands it to bind, which looks up six child views by id in a
 * fixed order and builds the binding only when every one is found; the first missing one ends in a
 * NullPointerException that names its resource. The root LinearLayout is exposed both by getRoot
 * and as clRoot.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Views of the pick-up store picker SelectStoreDialog (layout store_selection_modal_layout). */
public final class StoreSelectionModalLayoutBinding {
    private final LinearLayout rootView;
    public final LinearLayout clRoot;
    public final View shareDrag;
    public final ShimmerFrameLayout shimmerStores;
    public final RecyclerView rvStores;
    public final LinearLayout clShowMoreButton;
    public final Button btnShowMore;
    public final Button btnContinue;

    private StoreSelectionModalLayoutBinding(LinearLayout rootView, View shareDrag, ShimmerFrameLayout shimmerStores,
            RecyclerView rvStores, LinearLayout clShowMoreButton, Button btnShowMore, Button btnContinue) {
        this.rootView = rootView;
        // clRoot is the same object as rootView, not a separate child view.
        this.clRoot = rootView;
        this.shareDrag = shareDrag;
        this.shimmerStores = shimmerStores;
        this.rvStores = rvStores;
        this.clShowMoreButton = clShowMoreButton;
        this.btnShowMore = btnShowMore;
        this.btnContinue = btnContinue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StoreSelectionModalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes the result the inflated layout
        // itself; inflating with true would return the parent instead. When attachToParent is
        // true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.store_selection_modal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreSelectionModalLayoutBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when one fails, it still holds the id of
        // the view that was missing, which the exception at the end reports.
        int id = R.id.shareDrag;
        View shareDrag = ViewBindings.findChildViewById(rootView, id);
        if (shareDrag != null) {
            id = R.id.shimmerStores;
            ShimmerFrameLayout shimmerStores = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStores != null) {
                id = R.id.rvStores;
                RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
                if (rvStores != null) {
                    id = R.id.clShowMoreButton;
                    LinearLayout clShowMoreButton = ViewBindings.findChildViewById(rootView, id);
                    if (clShowMoreButton != null) {
                        id = R.id.btnShowMore;
                        Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
                        if (btnShowMore != null) {
                            id = R.id.btnContinue;
                            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
                            if (btnContinue != null) {
                                // The cast requires the layout's root to be a LinearLayout; any
                                // other root type throws ClassCastException here.
                                return new StoreSelectionModalLayoutBinding((LinearLayout) rootView, shareDrag, shimmerStores,
                                        rvStores, clShowMoreButton, btnShowMore, btnContinue);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if rvStores is missing, id is still
        // R.id.rvStores and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
