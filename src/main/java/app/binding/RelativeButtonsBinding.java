/*
 * Provides typed access to a RelativeLayout-rooted layout with two AppCompat buttons, an image and
 * three text labels. inflate builds the tree from relativeButtonsLayout and passes its root to
 * bind. bind resolves the six children in order and throws a NullPointerException naming the first
 * ID that is absent. getRoot returns the RelativeLayout for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class RelativeButtonsBinding {
    private final RelativeLayout rootLayout;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final ImageView icon;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    private RelativeButtonsBinding(RelativeLayout rootLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView icon, TextView labelOne, TextView labelTwo, TextView labelThree) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static RelativeButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean shouldAttachToParent) {
        // attachToRoot is false, so parent only provides layout params. A true
        // shouldAttachToParent with a null parent fails at addView.
        View root = inflater.inflate(ViewIds.relativeButtonsLayout, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeButtonsBinding bind(View rootView) {
        // The checks run in the order primaryButton, secondaryButton, icon, labelOne, labelTwo,
        // labelThree. id is reassigned before each one, so it always names the view searched last.
        int id = ResourceIds.relativePrimaryButton;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ResourceIds.relativeSecondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = ResourceIds.relativeIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ResourceIds.relativeLabelOne;
                    TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                    if (labelOne != null) {
                        id = ResourceIds.relativeLabelTwo;
                        TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                        if (labelTwo != null) {
                            id = ResourceIds.relativeLabelThree;
                            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                            if (labelThree != null) {
                                // The root cast is evaluated only after all six views resolve; a
                                // root that is not a RelativeLayout throws ClassCastException
                                // here.
                                return new RelativeButtonsBinding((RelativeLayout) rootView, 
                                        primaryButton, secondaryButton, icon, labelOne, labelTwo, labelThree);
                            }
                        }
                    }
                }
            }
        }
        // Example: if both buttons and the icon are found but relativeLabelOne is not, labelTwo
        // and labelThree are never searched and the message carries relativeLabelOne's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
