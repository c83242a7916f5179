/*
 * Binds an already inflated settings row. bind resolves a button, a row layout, a label, an icon,
 * a footer, an inner panel and a hint under rootView, then wraps them with the root in a holder of
 * final fields. There is no inflate method, so the caller inflates the layout and passes its root
 * in, and getRoot returns that root as a ConstraintLayout. On the first missing view, the labeled
 * block is exited and the ID last assigned becomes the NullPointerException message.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SettingsRowBinding {
    private final ConstraintLayout root;

    public final AppCompatButton actionButton;

    public final LinearLayout row;

    public final AppCompatTextView label;

    public final ImageView icon;

    public final LinearLayout footer;

    public final ConstraintLayout panel;

    public final AppCompatTextView hint;

    private SettingsRowBinding(ConstraintLayout root, AppCompatButton actionButton,
            LinearLayout row, AppCompatTextView label, ImageView icon, LinearLayout footer,
            ConstraintLayout panel, AppCompatTextView hint) {
        this.root = root;
        this.actionButton = actionButton;
        this.row = row;
        this.label = label;
        this.icon = icon;
        this.footer = footer;
        this.panel = panel;
        this.hint = hint;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each found view is cast to its field's type. A view that has the right ID but a different
     * class throws ClassCastException at that step, not the missing-view exception.
     */
    public static SettingsRowBinding bind(View rootView) {
        int id;
        missingId: {
            // Order decides what is reported. If both the label and the hint are absent, the
            // lookup stops at settingsLabel and only that name appears in the message, because the
            // hint step is never reached.
            id = ResourceIds.settingsActionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.settingsRow;
            LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = ResourceIds.settingsLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIds.settingsIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.settingsFooter;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = ResourceIds.settingsPanel;
            ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = ResourceIds.settingsHint;
            AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // rootView is cast last, so a root of the wrong type surfaces as ClassCastException
            // only once all seven lookups have succeeded. The failure paths above never cast it.
            return new SettingsRowBinding((ConstraintLayout) rootView, actionButton, row, label,
                    icon, footer, panel, hint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
