/*
 * Finds the confirm and cancel buttons of the confirmDialog layout and keeps them with the layout
 * root, held as a ConstraintLayout. inflate creates the tree from ViewIds.confirmDialog and passes
 * its root to bind, which returns a binding only when both buttons are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ConfirmDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button dialogConfirmButton;

    @NonNull
    public final Button dialogCancelButton;

    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button dialogConfirmButton, @NonNull Button dialogCancelButton) {
        this.rootView = rootView;
        this.dialogConfirmButton = dialogConfirmButton;
        this.dialogCancelButton = dialogCancelButton;
    }

    /**
     * Lookups run confirm first, then cancel. The first one that returns null breaks out of the
     * labeled block, and the throw below uses the id left in id, so with both buttons missing only
     * the confirm id is reported.
     */
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            id = ResourceIds.confirmDialogConfirmButton;
            Button dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirmButton == null) {
                break missingId;
            }

            id = ResourceIds.confirmDialogCancelButton;
            Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelButton == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of another type throws
            // ClassCastException only after both buttons were found.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, dialogConfirmButton,
                    dialogCancelButton);
        }
        // getResourceName gives the id's package:type/entry name for the message, and it throws
        // Resources.NotFoundException if the root's resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent, so bind gets
        // the layout it expects. If attachToParent is true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(ViewIds.confirmDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
