/*
 * Binds a LinearLayout holding two card rows, each bound through CardItemBinding8, and can inflate
 * that layout first. inflate creates the view tree, optionally attaches it, and then delegates to
 * bind, which looks up both rows by id and wraps each in its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;
import resources.AppLayouts;

public final class DualRowBinding {
    private final LinearLayout rootView;
    public final CardItemBinding8 rowOne;
    public final CardItemBinding8 rowTwo;

    private DualRowBinding(LinearLayout rootView,
                           CardItemBinding8 rowOne,
                           CardItemBinding8 rowTwo) {
        this.rootView = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
    }

    public static DualRowBinding bind(View view) {
        int id;
        id = AppIds.dualRowFirst;
        View rowOneView = ViewBindings.findChildViewById(view, id);
        if (rowOneView != null) {
            // Bound before the second row is looked up, so this runs even when the second row is
            // missing.
            CardItemBinding8 rowOne = CardItemBinding8.bind(rowOneView);
            id = AppIds.dualRowSecond;
            View rowTwoView = ViewBindings.findChildViewById(view, id);
            if (rowTwoView != null) {
                CardItemBinding8 rowTwo = CardItemBinding8.bind(rowTwoView);
                return new DualRowBinding((LinearLayout) view, rowOne, rowTwo);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static DualRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than the parent,
        // which bind needs; the root is added by hand afterwards. parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(AppLayouts.dualRowLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

}
