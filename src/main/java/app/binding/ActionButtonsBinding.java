/*
 * Gives typed access to the views of one inflated layout: a button and two text views. inflate
 * builds the tree from ViewIds.actionButtonsLayout, optionally attaches it to a parent, then
 * passes it to bind. bind looks up each child by id in a fixed order and either builds the object
 * or throws, naming the first id it could not find. The constructor is private and only bind calls
 * it, so an instance exists only when all three views were found.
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
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ActionButtonsBinding {
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    private ActionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so parent only supplies layout params
        // for the root. Attaching happens below and only on request, which needs a non-null
        // parent.
        View root = inflater.inflate(ViewIds.actionButtonsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonsBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            id = ResourceIds.actionButtonId;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.titleTextId;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleTextId;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ActionButtonsBinding((ConstraintLayout) rootView, actionButton, titleText,
                    subtitleText);
        }
        // Example: if the button resolves but titleText does not, the break leaves id at
        // ResourceIds.titleTextId, so that resource's name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
