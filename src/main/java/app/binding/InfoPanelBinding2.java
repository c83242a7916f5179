/*
 * Maps the ConstraintLayout tree inflated from ViewIds.viewIdInfoPanel onto typed fields: a header
 * layout, two icons, four text views and a divider. inflate creates the tree and hands it to bind.
 * bind runs eight lookups in a fixed order; each is followed by a null check that throws with the
 * resource name of the missing id. Only after all eight succeed does it cast the root and build
 * the instance. Every public field is final, so a binding always points at the views of the one
 * tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View divider;

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked, in the
     * same order as the fields.
     */
    private InfoPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView valueText, @NonNull View divider) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueText = valueText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InfoPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // is left to the explicit addView below.
        final View root = inflater.inflate(ViewIds.viewIdInfoPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPanelBinding2 bind(@NonNull View root) {
        // id is reused for each lookup, so the value that fails is the one passed to
        // throwOnMissingView. For example, if labelTwo is absent, the first four lookups pass and
        // the error names the resource of resourceIdLabelTwo.
        int id = ResourceIds.resourceIdHeaderLayout;
        // Throws ClassCastException, not the missing-view error, if a view exists under this id
        // but is not a LinearLayout.
        final LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (headerLayout == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdLeftIcon;
        final ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (leftIcon == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdRightIcon;
        final ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (rightIcon == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdLabelOne;
        final TextView labelOne = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelOne == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdLabelTwo;
        final TextView labelTwo = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelTwo == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdLabelThree;
        final TextView labelThree = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelThree == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdValueText;
        final TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
        if (valueText == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdPanelDivider;
        // Kept as a plain View, so no type is enforced for the divider.
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            return throwOnMissingView(root, id);
        }

        // All children are resolved before the root is cast; a root of another layout type fails
        // here with ClassCastException.
        return new InfoPanelBinding2((ConstraintLayout) root, headerLayout, leftIcon, rightIcon, labelOne, labelTwo, labelThree, valueText, divider);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static InfoPanelBinding2 throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
