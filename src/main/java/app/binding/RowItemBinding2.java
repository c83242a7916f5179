/*
 * Binds the views of a row item layout from an already-inflated view. There is no inflate method,
 * so the caller must create the view first and pass it to bind. bind checks seven child ids in
 * order and throws naming the first one missing. Otherwise it returns a binding in which the root
 * view also fills the containerLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class RowItemBinding2 {
    /**
     * Holds the same object as containerLayout, since bind passes the root for both parameters.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final AppCompatTextView nameText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView valueText;

    /**
     * Not found by id; it is the view given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout containerLayout;

    public final LinearLayout footerLayout;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private RowItemBinding2(
            ConstraintLayout rootView,
            AppCompatButton actionButton,
            ImageView iconImage,
            LinearLayout contentLayout,
            AppCompatTextView nameText,
            AppCompatTextView dateText,
            AppCompatTextView valueText,
            ConstraintLayout containerLayout,
            LinearLayout footerLayout
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
    }

    public static RowItemBinding2 bind(View view) {
        // id is updated before each lookup so the final throw names the view that was not found.
        // If nameText and footerLayout are both missing, rowNameText is reported because the
        // checks stop at the first null.
        int id = ResourceIds.rowActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

        if (actionButton != null) {
            id = ResourceIds.rowIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);

            if (iconImage != null) {
                id = ResourceIds.rowContentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                if (contentLayout != null) {
                    id = ResourceIds.rowNameText;
                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                    if (nameText != null) {
                        id = ResourceIds.rowDateText;
                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                        if (dateText != null) {
                            id = ResourceIds.rowValueText;
                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                            if (valueText != null) {
                                // The root view also serves as the container layout.
                                ConstraintLayout containerLayout = (ConstraintLayout) view;
                                // The root cast above runs after six successful lookups and before
                                // the footer lookup. A root that is not a ConstraintLayout
                                // therefore throws ClassCastException only once those six children
                                // exist, and a missing earlier child is reported first.
                                id = ResourceIds.rowFooterLayout;
                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                                if (footerLayout != null) {
                                    // containerLayout goes in twice, as the root and as the
                                    // container field.
                                    return new RowItemBinding2(
                                            containerLayout,
                                            actionButton,
                                            iconImage,
                                            contentLayout,
                                            nameText,
                                            dateText,
                                            valueText,
                                            containerLayout,
                                            footerLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; id still holds the failing lookup's identifier.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
