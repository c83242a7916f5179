/*
 * Holds typed references to the nine child views of the ConstraintLayout tree inflated from
 * ViewIds.viewIdProfileItem: an icon, six text views and two separators. inflate builds the tree,
 * attaches it if asked, and passes it to bind. bind looks up each id in the same order as the
 * fields and throws on the first one it does not find. No field is resolved lazily, so every
 * lookup happens once, at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView label;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorBottom;

    /**
     * Arguments map one to one onto the fields in declaration order. Swapping two TextView
     * arguments would still compile, because they share a type.
     */
    private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView time, @NonNull TextView status, @NonNull TextView value, @NonNull TextView label, @NonNull View separatorTop, @NonNull View separatorBottom) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.status = status;
        this.value = value;
        this.label = label;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the root by hand gives one path to
        // bind for both attach modes; parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(ViewIds.viewIdProfileItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View root) {
        // Order matters only for the error message: the first id without a view, counting from
        // this one, is the one reported, and the ids after it are not checked.
        int id = ResourceIds.resourceIdIcon;
        final ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (icon == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdTitle;
        final TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdSubtitle;
        final TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitle == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdTime;
        final TextView time = (TextView) ViewBindings.findChildViewById(root, id);
        if (time == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdStatus;
        final TextView status = (TextView) ViewBindings.findChildViewById(root, id);
        if (status == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdValue;
        final TextView value = (TextView) ViewBindings.findChildViewById(root, id);
        if (value == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdLabel;
        final TextView label = (TextView) ViewBindings.findChildViewById(root, id);
        if (label == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdSeparatorTop;
        // Both separators are uncast Views, so a widget of any type is accepted under these ids.
        final View separatorTop = ViewBindings.findChildViewById(root, id);
        if (separatorTop == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdSeparatorBottom;
        final View separatorBottom = ViewBindings.findChildViewById(root, id);
        if (separatorBottom == null) {
            return throwOnMissingView(root, id);
        }

        // Reaching this line means all nine lookups succeeded; only the root cast to
        // ConstraintLayout can still fail, with ClassCastException.
        return new ProfileItemBinding((ConstraintLayout) root, icon, title, subtitle, time, status, value, label, separatorTop, separatorBottom);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static ProfileItemBinding throwOnMissingView(@NonNull View root, int id) {
        // getResourceName turns the numeric id into its full resource name for the message, made
        // of the package, type and entry name of the missing view.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
