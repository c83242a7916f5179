/*
 * Binds a layout holding one submit button under a ConstraintLayout root; inflate inflates it,
 * optionally attaches it and then defers to bind, which throws if the button is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class SubmitBinding {
    private final ConstraintLayout rootView;
    public final Button submitButton;

    private SubmitBinding(ConstraintLayout rootView, Button submitButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SubmitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ViewIds.submit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubmitBinding bind(View view) {
        int i = ResourceIds.submitButton;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, i);
        if (submitButton != null) {
            // The button is checked before the root is cast, so a missing button reports its id
            // even when the root is of the wrong type; with the button present, a
            // non-ConstraintLayout root throws ClassCastException.
            return new SubmitBinding((ConstraintLayout) view, submitButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
