/*
 * Binds a close button, a title label and a divider view that sit under a ConstraintLayout root.
 * bind fails with a NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding2 {
    private final ConstraintLayout rootView;

    public final ImageButton buttonClose;

    public final TextView labelTitle;

    public final View dividerView;

    private ButtonRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonClose,
            @NonNull TextView labelTitle, @NonNull View dividerView) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.labelTitle = labelTitle;
        this.dividerView = dividerView;
    }


    /**
     * Three lookups run in the order close, title, divider. findChildViewById searches only the
     * root's descendants, which is why the root is cast rather than looked up. If both the title
     * and the divider are missing, the message names labelTitleId, because the divider is never
     * searched.
     */
    public static ButtonRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.AppIds.buttonCloseId;
            ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = app.AppIds.labelTitleId;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = app.AppIds.dividerId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new ButtonRowBinding2((ConstraintLayout) rootView, buttonClose, labelTitle,
                    dividerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Returns the same view bind received, already cast to ConstraintLayout, so callers can attach
     * or show it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
