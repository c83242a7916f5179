/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, which bind stores as both
 * rootLayout and clLoading.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleRootBinding {
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout clLoading;

    private SingleRootBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.clLoading = contentLayout;
    }

    public static SingleRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout clLoading = (ConstraintLayout) rootView;
        return new SingleRootBinding(clLoading, clLoading);
    }
}
