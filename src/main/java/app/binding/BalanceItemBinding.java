/*
 * Wraps a view tree that has already been built and whose root is a ConstraintLayout, giving typed
 * references to eight of its children. bind is the only entry point. It looks up each child by id,
 * stops at the first one that is absent and throws an exception naming it, and otherwise builds
 * the object through the private constructor. getRoot returns the same view that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/** Binds the layout included under this name; the including bindings hand it the included root. */
public final class BalanceItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * itemBalance is not looked up by id. bind fills it with the root itself, so this field and
     * getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout itemBalance;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView expirationLabel;

    @NonNull
    public final TextView expirationText;

    @NonNull
    public final View placeholder;

    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;

    private BalanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemBalance, @NonNull TextView actionText, @NonNull TextView amountText, @NonNull View divider, @NonNull TextView expirationLabel, @NonNull TextView expirationText, @NonNull View placeholder, @NonNull TextView valueText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.itemBalance = itemBalance;
        this.actionText = actionText;
        this.amountText = amountText;
        this.divider = divider;
        this.expirationLabel = expirationLabel;
        this.expirationText = expirationText;
        this.placeholder = placeholder;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a lookup returns null and breaks out of
        // this block, id still names that view. For example, if actionText and amountText are
        // found but divider is not, control leaves with id equal to R.id.divider, and the five
        // lookups after it never run.
        missingId: {
            id = R.id.actionText;
            // findChildViewById is generic, so assigning its result to TextView inserts a cast. A
            // view of another class under this id throws ClassCastException rather than the
            // missing-view error.
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.expirationLabel;
            TextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
            if (expirationLabel == null) {
                break missingId;
            }

            id = R.id.expirationText;
            TextView expirationText = ViewBindings.findChildViewById(rootView, id);
            if (expirationText == null) {
                break missingId;
            }

            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast only after all eight children are found. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException, never with a
            // missing-id message.
            return new BalanceItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, actionText, amountText, divider, expirationLabel, expirationText, placeholder, valueText, titleText);
        }
        // This line is reached only through a break, so the message names the first child that was
        // not found rather than a generic failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
