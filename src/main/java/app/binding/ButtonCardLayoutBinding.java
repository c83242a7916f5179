/*
 * Wraps an inflated button-card layout so callers get typed references to its action button, two
 * autofit text views, two icons and a divider. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by ID and builds the holder only when all six are found. The root
 * LinearLayout is stored twice: as the private root returned by getRoot, and as the public
 * contentLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import me.grantland.widget.AutofitTextView;

public final class ButtonCardLayoutBinding {
    /**
     * Same object as contentLayout, because bind passes the cast root view for both.
     */
    private final LinearLayout rootLayout;
    public final Button actionButton;
    public final View divider;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final AutofitTextView subtitleText;
    public final AutofitTextView titleText;
    public final LinearLayout contentLayout;

    private ButtonCardLayoutBinding(LinearLayout rootLayout, Button actionButton, AutofitTextView titleText, LinearLayout contentLayout, ImageView iconStart, ImageView iconEnd, AutofitTextView subtitleText, View divider) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ButtonCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean shouldAttachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params for the root, while
        // the actual add is left to the explicit call below. parent must be non-null when
        // shouldAttachToParent is true.
        View root = inflater.inflate(ViewIds.buttonCardLayout, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six children in a fixed order, with each lookup nested inside the previous
     * success. id is reassigned before every lookup, so after the first miss it still holds the ID
     * of the view that was absent.
     */
    public static ButtonCardLayoutBinding bind(View rootView) {
        int id = ResourceIds.cardActionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.cardTitleText;
            AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // Reached only after the button and title were found. A root that is not a
                // LinearLayout throws ClassCastException here rather than the missing-view error.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = ResourceIds.cardIconStart;
                ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
                if (iconStart != null) {
                    id = ResourceIds.cardIconEnd;
                    ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
                    if (iconEnd != null) {
                        id = ResourceIds.cardSubtitleText;
                        AutofitTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ResourceIds.cardDivider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                return new ButtonCardLayoutBinding(contentLayout, 
                                        actionButton, titleText, contentLayout, iconStart, iconEnd, subtitleText, divider);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the button, title and start icon resolve but cardIconEnd does not, id equals
        // cardIconEnd here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
