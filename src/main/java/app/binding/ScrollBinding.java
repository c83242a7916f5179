/*
 * Wraps a layout whose root is a ScrollView containing a frame for content. inflate builds the
 * layout, and bind checks that the frame exists before returning the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ScrollBinding {
    public final FrameLayout content;

    private final ScrollView rootView;

    /**
     * Holds the same object as rootView, because bind passes the root view for both arguments.
     */
    public final ScrollView scrollView;

    private ScrollBinding(ScrollView scrollView, FrameLayout frameLayout, ScrollView scrollView2) {
        this.rootView = scrollView;
        this.content = frameLayout;
        this.scrollView = scrollView2;
    }

    public static ScrollBinding bind(View view) {
        int i;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, AppIds.scrollContent);
        if (frameLayout != null) {
            // The frame is the only required child, so its lookup is the only source of the
            // exception below. A root that is not a ScrollView throws ClassCastException instead.
            return new ScrollBinding((ScrollView) view, frameLayout, (ScrollView) view);
        }
        i = AppIds.scrollContent;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ScrollBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and nothing attached, the inflater has no parent from which to create
        // layout params for the root.
        return inflate(layoutInflater, null, false);
    }

    public static ScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppLayouts.scroll, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ScrollView getRoot() {
        return this.rootView;
    }
}
