/*
 * Wraps the inflated terms dialog's four views (detail text, icon, action button and title) under
 * a LinearLayout root. inflate inflates without attaching, optionally adds the root to parent,
 * then binds. bind resolves each view through a private require that throws a NullPointerException
 * naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of terms_dialog: the plan-change terms dialog (terms text, close icon, accept button, close link).
 */
public final class TermsDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    private TermsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText, @NonNull ImageView iconImage, @NonNull Button actionButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent can supply layout params; the addView below attaches it only
        // on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.terms_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsDialogBinding bind(@NonNull View rootView) {
        // Views are fetched in the order detail, icon, action, title. If two are absent, the
        // exception names whichever comes first in this order.
        TextView detailText = require(rootView, R.id.detailText);
        ImageView iconImage = require(rootView, R.id.iconImage);
        Button actionButton = require(rootView, R.id.actionButton);
        TextView titleText = require(rootView, R.id.titleText);
        // The root must be a LinearLayout, or this cast throws after every child was found.
        return new TermsDialogBinding((LinearLayout) rootView, detailText, iconImage, actionButton, titleText);
    }

    /**
     * Private, so this lookup serves only this class's bind. T is inferred from the declared type
     * of the caller's variable.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
