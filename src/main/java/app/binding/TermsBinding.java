/*
 * Inflates the terms layout detached, optionally adds it to the parent, then binds four children
 * through require in a fixed order. The first absent child throws a NullPointerException naming
 * its resource, and the root is cast to LinearLayout only after all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of terms: the migration terms dialog (terms text, close link, accept and reject buttons).
 */
public final class TermsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final Button rejectButton;

    private TermsBinding(@NonNull LinearLayout rootView, @NonNull TextView termsText, @NonNull TextView closeText, @NonNull Button acceptButton, @NonNull Button rejectButton) {
        this.rootView = rootView;
        this.termsText = termsText;
        this.closeText = closeText;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.terms, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsBinding bind(@NonNull View rootView) {
        // Call order decides which missing view is reported: if both termsText and closeText are
        // absent, only termsText is named.
        TextView termsText = require(rootView, R.id.termsText);
        TextView closeText = require(rootView, R.id.closeText);
        Button acceptButton = require(rootView, R.id.acceptButton);
        Button rejectButton = require(rootView, R.id.rejectButton);
        return new TermsBinding((LinearLayout) rootView, termsText, closeText, acceptButton, rejectButton);
    }

    /**
     * T is inferred from the caller's variable, so a view of another class under the id fails with
     * ClassCastException at the caller's assignment, not here.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
