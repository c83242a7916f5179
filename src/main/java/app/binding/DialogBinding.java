/*
 * Binds a dialog layout whose root is a ConstraintLayout. bind checks two buttons, three option
 * rows and three text views in a fixed order and throws, naming the id, at the first one it cannot
 * find. inflate creates the layout without attaching it, optionally adds it to the parent, and
 * hands it to bind; getRoot returns the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class DialogBinding {
    private final ConstraintLayout rootLayout;

    public final Button confirmButton;

    public final Button cancelButton;

    public final LinearLayout optionOne;

    public final LinearLayout optionTwo;

    public final LinearLayout optionThree;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView hintText;

    /**
     * Private, so only bind creates instances, and it does so only after all eight children were
     * found. The buttons, option rows and texts share types, so the argument order alone links
     * them to the fields.
     */
    private DialogBinding(ConstraintLayout rootLayout, Button confirmButton, Button cancelButton,
            LinearLayout optionOne, LinearLayout optionTwo, LinearLayout optionThree, TextView
            titleText, TextView messageText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    public static DialogBinding bind(View rootView) {
                // resourceId tracks the id being checked so the shared throw below can report
                // whichever lookup failed.
                int resourceId = ResourceIds.dialogConfirmButton;
                Button confirmButton = ViewBindings.findChildViewById(rootView, resourceId);
            if (confirmButton != null) {
                resourceId = ResourceIds.dialogCancelButton;
                Button cancelButton = ViewBindings.findChildViewById(rootView, resourceId);
            if (cancelButton != null) {
                resourceId = ResourceIds.dialogOptionOne;
                LinearLayout optionOne = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (optionOne != null) {
                resourceId = ResourceIds.dialogOptionTwo;
                LinearLayout optionTwo = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (optionTwo != null) {
                resourceId = ResourceIds.dialogOptionThree;
                LinearLayout optionThree = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (optionThree != null) {
                resourceId = ResourceIds.dialogTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, resourceId);
            if (titleText != null) {
                resourceId = ResourceIds.dialogMessageText;
                TextView messageText = ViewBindings.findChildViewById(rootView,
                        resourceId);
            if (messageText != null) {
                resourceId = ResourceIds.dialogHintText;
                TextView hintText = ViewBindings.findChildViewById(rootView, resourceId);
            if (hintText != null) {
            	// The root cast runs only after all eight lookups succeed, so a root of another
            	// class throws ClassCastException here rather than the missing-view error.
            	return new DialogBinding((ConstraintLayout) rootView, confirmButton,
                            cancelButton,
                            optionOne,
                            optionTwo,
                            optionThree,
                            titleText,
                            messageText,
                            hintText);
                            }
                            }
                            }
                            }
                            }
                            }
                            }
                            }
        // For example, if only hintText is absent, the chain fails at the last check and the
        // message carries the resource name of ResourceIds.dialogHintText.
        String missingId = rootView.getResources().getResourceName(resourceId)
;
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
    * Inflates a new instance using the given root view group.
    *
    * If attachToRoot is true, then it will be attached to the given root.
    */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
    ) {
        // Because attachToRoot is false, the inflated view itself is returned rather than root, so
        // bind receives the dialog's own ConstraintLayout.
        final View rootView = inflater.inflate(ViewIds.dialog, root, false);
        // A null root with attachToRoot true throws NullPointerException here; if bind fails
        // afterwards, the view stays added to root.
        if (attachToRoot) root.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
