/*
 * Wraps a layout whose root is a LinearLayout and needs no child lookups: bind checks for null,
 * casts the root and stores it twice. inflate builds the tree from ViewIds.linearRoot and passes
 * it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources4.ViewIds;

/**
 * Binding that exposes a linear layout as both root and container.
 */
public final class LinearRootBinding {
    private final LinearLayout root;

    public final LinearLayout contentLayout;

    private LinearRootBinding(LinearLayout root1, LinearLayout contentLayout1) {
        this.root = root1;
        this.contentLayout = contentLayout1;
    }

    public static LinearRootBinding bind(View rootView) {
        // Explicit null check, so a null root fails with the message "rootView" rather than at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null root that is not a LinearLayout throws ClassCastException here.
        LinearLayout root = ((LinearLayout) (rootView));
        // The same object fills both root and contentLayout.
        return new LinearRootBinding(root, root);
    }

    public static LinearRootBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.linearRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
