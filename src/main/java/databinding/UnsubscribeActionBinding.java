/*
 * Wraps the inflated unsubscribe screen's two buttons under a LinearLayout root. inflate inflates
 * without attaching, adds the root to parent when asked, then calls bind. bind finds both buttons
 * through require, which throws a NullPointerException naming the first missing id, and then casts
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of unsubscribe_action: the farewell screen of a carrier-billed service, with the keep (primary) and cancel-the-service (secondary) buttons.
 */
public final class UnsubscribeActionBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    private UnsubscribeActionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnsubscribeActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root parent's layout params without adding
        // it; the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.unsubscribe_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnsubscribeActionBinding bind(@NonNull View rootView) {
        // The primary button is looked up first. If both buttons are missing, only primaryButton
        // is named in the exception.
        AppCompatButton primaryButton = require(rootView, R.id.primaryButton);
        AppCompatButton secondaryButton = require(rootView, R.id.secondaryButton);
        return new UnsubscribeActionBinding((LinearLayout) rootView, primaryButton, secondaryButton);
    }

    /**
     * Returns the view typed as the caller's variable. An absent id becomes a NullPointerException
     * whose message carries the id's resource name, built from the root's resources.
     */
    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
