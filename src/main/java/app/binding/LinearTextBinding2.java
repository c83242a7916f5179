/*
 * Binds an already inflated layout whose root is a LinearLayout containing an icon, two
 * ConstraintLayout cards, an inner LinearLayout and three text views. Only bind is offered, with
 * no inflate or getRoot. Callers must inflate the layout elsewhere and read the views through the
 * public fields. The root is held both in the private rootLayout and in the public linearContent
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class LinearTextBinding2 {
    /**
     * Refers to the same instance as linearContent.
     */
    private final LinearLayout rootLayout;
    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ImageView icon;
    public final LinearLayout innerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView actionText;
    public final LinearLayout linearContent;

    private LinearTextBinding2(LinearLayout rootLayout, LinearLayout linearContent, ImageView icon, ConstraintLayout cardOne, ConstraintLayout cardTwo, LinearLayout innerLayout, TextView titleText, TextView subtitleText, AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.linearContent = linearContent;
        this.icon = icon;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public static LinearTextBinding2 bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child is present.
        LinearLayout linearContent = (LinearLayout) rootView;
        // Each later lookup runs only if the previous view was found. id is reassigned first, so
        // the failure path names the first missing child.
        int id = ResourceIds.linearIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds.linearCardOne;
            ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne != null) {
                id = ResourceIds.linearCardTwo;
                ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
                if (cardTwo != null) {
                    id = ResourceIds.linearInnerLayout;
                    LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (innerLayout != null) {
                        id = ResourceIds.linearTitleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.linearSubtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ResourceIds.linearActionText;
                                AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                if (actionText != null) {
                                    return new LinearTextBinding2(linearContent, 
                                            linearContent, icon, cardOne, cardTwo, innerLayout, titleText, subtitleText, actionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with icon and cardOne present but linearCardTwo absent, id still holds
        // linearCardTwo. The remaining four views are never searched, and the message carries
        // linearCardTwo's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
