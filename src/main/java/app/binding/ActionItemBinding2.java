/*
 * Collects the five required child views of an inflated layout, plus its ConstraintLayout root,
 * into one object so callers reach them through final fields. The static bind method is the only
 * way to build it. It looks each child up by id in a fixed order and constructs the holder only
 * when all five are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

public final class ActionItemBinding2 {
    /**
     * Kept private and returned by getRoot. It is the view passed to bind, cast to
     * ConstraintLayout, not one of the looked-up children.
     */
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final Button actionButton;
    public final ImageView imageView;
    public final TextView descriptionText;
    public final TextView footerText;

    private ActionItemBinding2(ConstraintLayout rootLayout, TextView titleText, Button actionButton,
            ImageView imageView, TextView descriptionText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ActionItemBinding2 bind(View view) {
        // id is reassigned just before each lookup and left alone on failure, so when the chain
        // breaks it still names the missing view. For example, a title found but no button leaves
        // id at AppIds.actionItemButton for the message below.
        int id = AppIds.actionItemTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = AppIds.actionItemButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = AppIds.actionItemImageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = AppIds.actionItemDescriptionText;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (descriptionText != null) {
                        id = AppIds.actionItemFooterText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            // The root is cast only here, so a root that is not a ConstraintLayout
                            // raises ClassCastException only when all five children exist;
                            // otherwise the missing-child NullPointerException comes first.
                            return new ActionItemBinding2((ConstraintLayout) view, titleText, actionButton, imageView, descriptionText, footerText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
