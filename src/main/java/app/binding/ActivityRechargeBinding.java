/*
 * Wraps a view tree whose root is a LinearLayout and looks up the back button and title text once,
 * so callers hold typed references. Both inflate overloads end in bind, which checks each required
 * child in turn and throws if one is absent.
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
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of activity_recharge: the recharge-against-invoice screen's header (back button and
 * title) over the container that holds its fragment.
 */
public final class ActivityRechargeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, and attaching is done by hand, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // id is updated just before each lookup, so a missing backButton leaves id at
        // R.id.backButton and a missing titleText leaves it at R.id.titleText, and the message
        // names that view.
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root cast runs only after both children are found, so a root that is not a
                // LinearLayout throws ClassCastException here rather than the missing-view error.
                return new ActivityRechargeBinding((LinearLayout) rootView, backButton, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
