/*
 * Holds typed references to the views of one inflated card layout. inflate builds the view tree
 * and passes its root to bind, which looks up eight required children by id and throws on the
 * first one that is absent. The root must be a ConstraintLayout, because bind casts the view it
 * receives to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

public final class ActionCardBinding5 {
    /**
     * The view given to bind; unlike the children it is private and read only through getRoot.
     */
    private final ConstraintLayout root;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView captionText;

    private ActionCardBinding5(ConstraintLayout root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
            ConstraintLayout container, ImageView icon, AppCompatTextView titleText, AppCompatTextView bodyText,
            AppCompatTextView footerText, AppCompatTextView captionText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.captionText = captionText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup runs only inside the success branch of the one before, so the constructor is
     * reached only when all eight children exist. id is set before every lookup and left alone
     * when one fails. If both buttons exist but nothing is found under AppIds.cardContainer, the
     * chain falls through with id still holding cardContainer, and that is the name reported.
     */
    public static ActionCardBinding5 bind(View view) {
        int id = AppIds.cardPrimaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = AppIds.cardSecondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = AppIds.cardContainer;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = AppIds.cardIcon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = AppIds.cardTitleText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = AppIds.cardBodyText;
                            AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (bodyText != null) {
                                id = AppIds.cardFooterText;
                                AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    id = AppIds.cardCaptionText;
                                    AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (captionText != null) {
                                        // The root is cast, not looked up, so a root of another
                                        // class throws ClassCastException here even after every
                                        // child was found.
                                        return new ActionCardBinding5((ConstraintLayout) view, primaryButton, secondaryButton,
                                                container, icon, titleText, bodyText, footerText, captionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its package:type/entry name so the
        // message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionCardBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets parent supply layout parameters without
        // adding the view. The view is added just below only when asked, so a bind failure can
        // occur after it is already attached. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(AppLayouts.actionCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
