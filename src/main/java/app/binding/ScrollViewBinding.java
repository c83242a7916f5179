/*
 * Binds AppLayouts.scrollLayout, a ScrollView holding one required LinearLayout: inflate builds
 * and optionally attaches the tree, then bind finds the container and fails with a
 * NullPointerException naming its ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ScrollViewBinding {
    private final ScrollView rootView;

    public final LinearLayout container;

    private ScrollViewBinding(
        ScrollView rootView,
        LinearLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    public static ScrollViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attach is false, so a non-null parent only supplies layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(
            AppLayouts.scrollLayout,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollViewBinding bind(View rootView) {
        int id = AppIds.scrollContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root is cast after the container is found, so a missing container is reported before
        // a non-ScrollView root.
        return new ScrollViewBinding(
            (ScrollView) rootView,
            container
        );
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
