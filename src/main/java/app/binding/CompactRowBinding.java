/*
 * Binds the LinearLayout tree inflated from ViewIds.viewIdCompactRow to typed fields for its icon,
 * its label and a right-hand layout. inflate creates the tree and passes it to bind. bind resolves
 * each child by id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names that id. The root itself is cast rather than looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CompactRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Not a child lookup: bind stores the root LinearLayout here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView labelText;

    private CompactRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CompactRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params at this point; the root is added to
        // it only if attachToParent is true, and parent must then be non-null.
        final View root = inflater.inflate(ViewIds.viewIdCompactRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompactRowBinding bind(@NonNull View root) {
        int id = ResourceIds.resourceIdRowIcon;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconImage == null) {
            return throwOnMissingView(root, id);
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        final LinearLayout leftLayout = (LinearLayout) root;

        id = ResourceIds.resourceIdRightLayout;
        final LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (rightLayout == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdRowLabel;
        final TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelText == null) {
            return throwOnMissingView(root, id);
        }

        // The argument order differs from the field order: leftLayout fills both the root slot and
        // the leftLayout slot.
        return new CompactRowBinding(leftLayout, iconImage, leftLayout, rightLayout, labelText);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static CompactRowBinding throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
