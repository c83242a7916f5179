package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppIds;

import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding3 {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton closeButton;
    public final ConstraintLayout emptyLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    private ButtonRowBinding3(
        ConstraintLayout rootLayout,
        AppCompatButton closeButton,
        ConstraintLayout emptyLayout,
        AppCompatTextView labelText,
        AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.emptyLayout = emptyLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public static ButtonRowBinding3 bind(View root) {
        int id;
        id = AppIds.resActionButton;
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (closeButton != null) {
            // The emptyLayout is root itself, cast rather than looked up, so it needs no null check
            // and rootLayout and emptyLayout end up as the same object. The cast runs before the
            // label and value lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException even if those views are missing.
            ConstraintLayout emptyLayout = (ConstraintLayout) root;
            id = AppIds.resLabelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (labelText != null) {
                id = AppIds.resValueText;
                AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (valueText != null) {
                    return new ButtonRowBinding3(
                        (ConstraintLayout) root,
                        closeButton,
                        emptyLayout,
                        labelText,
                        valueText
                    );
                }
            }
        }
        // Reached only after a null lookup. id then names the first missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
