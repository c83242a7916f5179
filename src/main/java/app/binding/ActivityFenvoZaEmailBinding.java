/*
 * Wraps the view tree inflated from ViewIds.viewIdFragmentHost, whose root must be a
 * ConstraintLayout, and holds direct references to its nested item row and its fragment container.
 * inflate builds the tree and hands it to bind, which looks up each required child by id, wraps
 * the row in a MainScreenBinding3, and throws with the resource name of the first id it cannot
 * find. Every field is final, so an instance keeps pointing at the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ActivityFenvoZaEmailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainScreenBinding3 itemRow;

    /**
     * Same object as rootView: bind passes the root layout for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityFenvoZaEmailBinding(@NonNull ConstraintLayout rootView, @NonNull MainScreenBinding3 itemRow, @NonNull ConstraintLayout contentLayout, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.itemRow = itemRow;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFenvoZaEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build the root's layout params from,
        // and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFenvoZaEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that bind sees the view the same way in both modes;
        // when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        final View root = inflater.inflate(ViewIds.viewIdFragmentHost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFenvoZaEmailBinding bind(@NonNull View root) {
        int id = ResourceIds.resourceIdItemRow;
        // The row is found and null-checked here before MainScreenBinding3.bind gets it, so a
        // missing row is reported with this layout's id.
        final View itemRowView = ViewBindings.findChildViewById(root, id);
        if (itemRowView == null) {
            return throwOnMissingView(root, id);
        }
        final MainScreenBinding3 itemRow = MainScreenBinding3.bind(itemRowView);

        id = ResourceIds.resourceIdFragmentContainer;
        final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
        if (fragmentContainer == null) {
            return throwOnMissingView(root, id);
        }

        final ConstraintLayout rootLayout = (ConstraintLayout) root;
        return new ActivityFenvoZaEmailBinding(rootLayout, itemRow, rootLayout, fragmentContainer);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static ActivityFenvoZaEmailBinding throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
