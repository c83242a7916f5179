/*
 * Wraps an already-inflated root and looks up two TextViews in order, throwing a
 * NullPointerException that names the first missing id. The root is stored as a plain View, so any
 * root class is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/** Binds the layout included under this name; the including bindings hand it the included root. */
public final class SubtitleBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView daysText;

    @NonNull
    public final TextView billingCycleText;

    private SubtitleBinding(@NonNull View rootView, @NonNull TextView daysText,
            @NonNull TextView billingCycleText) {
        this.rootView = rootView;
        this.daysText = daysText;
        this.billingCycleText = billingCycleText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubtitleBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and falls through to the throw below, with id still holding the
        // failed lookup, e.g. billingCycleText's id when only daysText exists.
        missingId: {
            id = R.id.daysText;
            TextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }
            id = R.id.billingCycleText;
            TextView billingCycleText = ViewBindings.findChildViewById(rootView, id);
            if (billingCycleText == null) {
                break missingId;
            }
            // Reached only when both lookups found a view.
            return new SubtitleBinding(rootView, daysText, billingCycleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
