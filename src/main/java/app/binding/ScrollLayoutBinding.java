/*
 * Wraps a layout whose root is a ScrollView with one required LinearLayout content child. inflate
 * builds the tree and calls bind. bind throws a NullPointerException naming the content id when
 * that child is missing, and a ClassCastException when the root is not a ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/** ScrollLayoutBinding - 滚动布局视图绑定类 */
public final class ScrollLayoutBinding {
    /**
     * Root of this binding, exposed through getScrollView instead of a getRoot method.
     */
    private final ScrollView scrollView;

    public final LinearLayout layout;

    private ScrollLayoutBinding(ScrollView scrollView, LinearLayout layout) {
        this.scrollView = scrollView;
        this.layout = layout;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    /** 通过查找传入的 View 内的 R.id 来生成新的 ScrollLayoutBinding 实例。 */
    public static ScrollLayoutBinding bind(View rootView) {
        // Only descendants of rootView are searched, so the ScrollView itself is taken by the cast
        // below, not by this lookup.
        LinearLayout layout = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdScrollContent);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdScrollContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ScrollLayoutBinding((ScrollView) rootView, layout);
    }

    /** 从[inflater]的上下文中为[viewGroup]中的布局膨胀一个新的 ScrollLayoutBinding 实例。 */
    public static ScrollLayoutBinding inflate(LayoutInflater inflater, ViewGroup viewRoot, boolean attachToParent) {
        // With attachToRoot false, inflate returns the ScrollView itself. When attachToParent is
        // true, viewRoot must be non-null for addView.
        View root = inflater.inflate(ViewIds.viewIdScrollLayout, viewRoot, false);
        if (attachToParent) {
            viewRoot.addView(root);
        }
        return ScrollLayoutBinding.bind(root);
    }
}
