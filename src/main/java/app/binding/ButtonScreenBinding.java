/*
 * Binds the button screen layout. inflate creates it from ViewIds.buttonScreen, and bind resolves
 * the action button, content layout, scroll view, title and description by id, stopping at the
 * first one that is absent. The root must be a ConstraintLayout, and an instance exists only when
 * all five lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import me.grantland.widget.AutofitTextView;

public final class ButtonScreenBinding {
    /**
     * Reachable only through getRoot. bind casts the view passed to it to ConstraintLayout, so any
     * other root type fails there.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final ConstraintLayout contentLayout;

    public final ScrollView scrollView;

    public final AutofitTextView titleView;

    public final TextView descriptionView;

    private ButtonScreenBinding(ConstraintLayout rootView, AppCompatButton actionButton, ConstraintLayout contentLayout, ScrollView scrollView, AutofitTextView titleView, TextView descriptionView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent is used at inflation only for layout params, since attachToRoot is always false.
     * Attaching is a separate addView step that needs a non-null parent.
     */
    public static ButtonScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.buttonScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; the first one missing is reported by its resource name.
    public static ButtonScreenBinding bind(View rootView) {
        // Each lookup overwrites id before searching, so after a null result id still identifies
        // the view that was not found.
        int id = ResourceIds.actionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.buttonScreenContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.buttonScreenScrollView;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = ResourceIds.buttonScreenTitle;
                    AutofitTextView titleView = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ResourceIds.buttonScreenDescription;
                        TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionView != null) {
                            // Runs only once every lookup has returned a view. The five children
                            // have distinct types here, so a misordered argument would not
                            // compile.
                            return new ButtonScreenBinding((ConstraintLayout) rootView, actionButton, contentLayout, scrollView, titleView, descriptionView);
                        }
                    }
                }
            }
        }
        // For example, if the title view is missing, the first three checks pass, id holds
        // ResourceIds.buttonScreenTitle, and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
