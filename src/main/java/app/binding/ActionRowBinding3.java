/*
 * Holds typed references to the four required child views of one row layout, plus its
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds each child
 * by id in a fixed order and calls the private constructor only after all four are found, so no
 * field of an instance is null. If a child is absent, bind throws a NullPointerException that
 * names the resource of that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ActionRowBinding3 {
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final Button button;

    public final View separatorView;

    public final TextView messageView;

    private ActionRowBinding3(ConstraintLayout rootView, TextView titleView, Button button,
            View separatorView, TextView messageView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.button = button;
        this.separatorView = separatorView;
        this.messageView = messageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in the order title, button, separator, message. If the button and the
     * message are both absent, id still holds the button's id when the block is left, so only the
     * button is named.
     */
    public static ActionRowBinding3 bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = ResourceIds.actionRowTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.actionRowButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.actionRowSeparator;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ResourceIds.actionRowMessage;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all four lookups pass. A root
            // of any other type therefore fails with ClassCastException, not with the missing-view
            // error.
            return new ActionRowBinding3((ConstraintLayout) rootView, titleView, button,
                    separatorView, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionRowBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the row root itself while parent still
        // supplies its layout params. When attachToParent is true, parent must not be null, and
        // the row is added before bind can throw.
        View root = inflater.inflate(ViewIds.actionRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
