/*
 * Gives typed access to five required children of a panel layout whose root also serves as the
 * container field. bind takes a view tree that already exists and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

public final class ActionPanelBinding3 {
    private final ConstraintLayout root;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    private ActionPanelBinding3(ConstraintLayout root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
            ConstraintLayout container, ImageView icon, AppCompatTextView titleText, AppCompatTextView bodyText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Lookups run in the order primary button, secondary button, icon, title, body, each only if
     * the previous one succeeded. For example, with both buttons present but no view under
     * AppIds.panelIcon, id still holds panelIcon when the chain falls through to the exception.
     */
    public static ActionPanelBinding3 bind(View view) {
        int id = AppIds.panelPrimaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = AppIds.panelSecondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                // No id is tried for the container: it is the root cast to ConstraintLayout, so a
                // root of another class throws ClassCastException here.
                ConstraintLayout container = (ConstraintLayout) view;
                id = AppIds.panelIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = AppIds.panelTitleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = AppIds.panelBodyText;
                        AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (bodyText != null) {
                            // container goes in as both root and container, so those two fields
                            // reference the same view object.
                            return new ActionPanelBinding3(container, primaryButton, secondaryButton, container, icon, titleText, bodyText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the name comes from whichever id was assigned
        // last.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
