/*
 * Wraps the dialog layout in five typed child-view references plus its ConstraintLayout root.
 * inflate builds the layout without letting the inflater attach it, adds it to the parent itself
 * when asked, then passes the root to bind. bind looks the children up one at a time and returns a
 * binding only when all five are found; otherwise it throws a NullPointerException naming the
 * first missing id. The constructor is private, so bind is the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Enlace de vista para un panel con tres textos, un botón y una vista auxiliar.
 */
public final class ErrorSsoBinding {

    /**
     * Root of the layout, taken by casting the view given to bind; getRoot returns it.
     */
    @NonNull private final ConstraintLayout rootView;

    /** Primer texto del panel. */
    @NonNull public final TextView titleText;
    /** Botón de acción. */
    @NonNull public final Button actionButton;
    /** Vista auxiliar del panel. */
    @NonNull public final View divider;
    /** Segundo texto del panel. */
    @NonNull public final TextView bodyText;
    /** Tercer texto del panel. */
    @NonNull public final TextView footerText;

    /**
     * Called only from bind after every lookup has passed, so no field is ever null.
     */
    private ErrorSsoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull Button actionButton, @NonNull View divider, @NonNull TextView bodyText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @NonNull
    public static ErrorSsoBinding bind(@NonNull View view) {
        // id always holds the resource id of the lookup in progress, so when a check fails it
        // names the view that was missing. Example: if titleText and actionButton are found but
        // divider is not, id is panelDivider when the throw runs.
        int id;
        id = ResourceIds.panelTitleText;
        // findChildViewById searches the descendants of view for the id and yields null when
        // nothing matches, which is what each following check tests.
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.panelActionButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ResourceIds.panelDivider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ResourceIds.panelBodyText;
                    TextView bodyText = ViewBindings.findChildViewById(view, id);
                    if (bodyText != null) {
                        id = ResourceIds.panelFooterText;
                        TextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            // The root is cast only after all five lookups pass, so a root that is
                            // not a ConstraintLayout fails with ClassCastException here, never
                            // with the missing-view message.
                            return new ErrorSsoBinding((ConstraintLayout) view, titleText,
                                    actionButton, divider, bodyText, footerText);
                        }
                    }
                }
            }
        }
        // Reached when any of the five checks fails; getResourceName expands the numeric id into
        // its full package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ErrorSsoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
        // a non-null parent still supplies layout params.
        View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.dialog_error_sso, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown with the root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Same view that bind cast and that inflate created.
        return rootView;
    }
}
