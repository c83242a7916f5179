/*
 * Binds a list layout whose root is a LinearLayout, with a RecyclerView plus a header and a footer
 * that are each bound through their own nested binding class. inflate creates the tree and calls
 * bind. bind checks the header, then the footer, then the recycler view, and throws a
 * NullPointerException naming the first id it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/** RecyclerListBinding - RecyclerView列表布局视图绑定 */
public final class RecyclerListBinding {
    private final LinearLayout root;

    public final ShimmerBinding headerBinding;

    public final TitleBinding footerBinding;

    public final RecyclerView recyclerView;

    /**
     * Same object as root: bind casts rootView and passes it for both fields.
     */
    public final LinearLayout listContainer;

    private RecyclerListBinding(LinearLayout root,
                                ShimmerBinding headerBinding,
                                TitleBinding footerBinding,
                                LinearLayout listContainer,
                                RecyclerView recyclerView) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerListBinding bind(View rootView) {
        View core__binding = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdHeaderBinding);
        if (core__binding == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdHeaderBinding);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The header view is bound with ShimmerBinding as soon as it is found, so a problem inside
        // the header surfaces before the footer is checked.
        ShimmerBinding headerBinding = ShimmerBinding.bind(core__binding);
        View footer__binding = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFooterBinding);
        if (footer__binding == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFooterBinding);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TitleBinding footerBinding = TitleBinding.bind(footer__binding);
        // This cast runs before the recycler lookup, so a root that is not a LinearLayout fails
        // with ClassCastException even when the recycler view is missing.
        LinearLayout listContainer = (LinearLayout) rootView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdRecyclerView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RecyclerListBinding((LinearLayout) rootView, headerBinding, footerBinding, listContainer, recyclerView);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // With attachToRoot false, inflate returns the list's own root for bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(ViewIds.viewIdRecyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecyclerListBinding.bind(root);
    }
}
