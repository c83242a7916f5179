/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, so bind just checks for null
 * and casts. Both inflate overloads end in bind; the one-argument form inflates without a parent
 * and never attaches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ViewIds;

public final class RootOnlyBinding {
    private final ConstraintLayout rootView;

    private RootOnlyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RootOnlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.rootOnly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException with the message rootView; a non-null view of
     * another type throws ClassCastException.
     */
    public static RootOnlyBinding bind(View rootView) {
        if (rootView != null) {
            return new RootOnlyBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
