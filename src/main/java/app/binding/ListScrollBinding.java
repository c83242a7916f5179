/*
 * Binds a layout whose root is a NestedScrollView holding a RecyclerView and two AutofitTextView
 * labels. bind finds the three children in order and returns them in one object, or throws a
 * NullPointerException naming the first id not found. There is no inflate or getRoot here, so
 * callers pass in an inflated view and use the public fields.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class ListScrollBinding {
    public final RecyclerView recyclerList;
    public final AutofitTextView footerText;
    public final AutofitTextView headerText;
    private final NestedScrollView rootLayout;

    private ListScrollBinding(NestedScrollView rootLayout, RecyclerView recyclerList, AutofitTextView headerText, AutofitTextView footerText) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * rootView must be a NestedScrollView; it is cast only after all three lookups succeed.
     */
    public static ListScrollBinding bind(View rootView) {
        int nameId;
        int id = ResourceIds.listScrollRecycler;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {
            int id2 = ResourceIds.listScrollHeaderText;
            AutofitTextView headerText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id2);
            if (headerText != null) {
                int id3 = ResourceIds.listScrollFooterText;
                AutofitTextView footerText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id3);
                if (footerText != null) {
                    return new ListScrollBinding((NestedScrollView) rootView, recyclerList, headerText, footerText);
                }
                // Both the recycler and the header were found, so the footer is the only view
                // reported here.
                nameId = id3;
            } else {
                nameId = id2;
            }
        } else {
            // A missing recycler ends the search at once, so the header and footer ids are never
            // checked.
            nameId = id;
        }
        String missingId2 = rootView.getResources().getResourceName(nameId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
