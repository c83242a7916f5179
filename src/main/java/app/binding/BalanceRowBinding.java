/*
 * Gives typed access to a row whose root is a LinearLayout, holding a header container and four
 * text views. inflate builds the row from its layout, optionally adds it to a parent, and hands
 * the new root to bind. bind finds the five children by id in a fixed order and either returns the
 * binding or throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/** One balance row of the prepaid home: coloured header with label and amount, expiry, recharge link. */
public final class BalanceRowBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike itemBalance in the item binding, this header is a separate child found by id, not the
     * root reused.
     */
    @NonNull
    public final LinearLayout balanceHeader;

    @NonNull
    public final TextView balanceTitle;

    @NonNull
    public final TextView balanceAmount;

    @NonNull
    public final TextView balanceExpiry;

    @NonNull
    public final TextView rechargeLink;

    private BalanceRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceHeader,
            @NonNull TextView balanceTitle, @NonNull TextView balanceAmount,
            @NonNull TextView balanceExpiry, @NonNull TextView rechargeLink) {
        this.rootView = rootView;
        this.balanceHeader = balanceHeader;
        this.balanceTitle = balanceTitle;
        this.balanceAmount = balanceAmount;
        this.balanceExpiry = balanceExpiry;
        this.rechargeLink = rechargeLink;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row itself rather than parent, which bind needs
        // as its root, while a non-null parent still supplies layout parameters. attachToParent
        // true with a null parent throws NullPointerException at addView, after inflation has
        // already happened.
        View root = inflater.inflate(R.layout.balance_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceRowBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out of the block with id still holding that view's id. For
        // example, with the header and title present but the amount absent, the message names
        // R.id.balanceAmount and the expiry and link are never searched.
        missingId: {
            id = R.id.balanceHeader;
            LinearLayout balanceHeader = ViewBindings.findChildViewById(rootView, id);
            if (balanceHeader == null) {
                break missingId;
            }
            id = R.id.balanceTitle;
            TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitle == null) {
                break missingId;
            }
            id = R.id.balanceAmount;
            TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (balanceAmount == null) {
                break missingId;
            }
            id = R.id.balanceExpiry;
            TextView balanceExpiry = ViewBindings.findChildViewById(rootView, id);
            if (balanceExpiry == null) {
                break missingId;
            }
            id = R.id.rechargeLink;
            TextView rechargeLink = ViewBindings.findChildViewById(rootView, id);
            if (rechargeLink == null) {
                break missingId;
            }
            // The LinearLayout cast of the root runs last, so a root of the wrong type shows up as
            // ClassCastException only when all five children exist.
            return new BalanceRowBinding((LinearLayout) rootView, balanceHeader, balanceTitle,
                    balanceAmount, balanceExpiry, rechargeLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
