/*
 * Wraps an already inflated button panel layout and gives typed fields for its children. bind is
 * the only way to build it: it finds seven children by id in a fixed order, reuses the root itself
 * as panelContainer, and calls the private constructor only if all were found. The first id that
 * finds nothing ends bind with a NullPointerException naming that id.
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

/** View binding for the button panel layout. */
public final class ButtonPanelBinding6 {
    /**
     * Same object as panelContainer, because bind passes the cast root view for both.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final LinearLayout buttonRow;

    /**
     * The layout's root rather than a child, so this field and getRoot() always return one
     * instance.
     */
    public final ConstraintLayout panelContainer;

    public final ImageView iconImage;

    public final ConstraintLayout bodyLayout;

    public final AppCompatTextView headlineText;

    public final AppCompatTextView captionText;

    public final View dividerView;

    private ButtonPanelBinding6(
            ConstraintLayout rootView,
            AppCompatButton actionButton,
            LinearLayout buttonRow,
            ConstraintLayout panelContainer,
            ImageView iconImage,
            ConstraintLayout bodyLayout,
            AppCompatTextView headlineText,
            AppCompatTextView captionText,
            View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.panelContainer = panelContainer;
        this.iconImage = iconImage;
        this.bodyLayout = bodyLayout;
        this.headlineText = headlineText;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * view must be the panel layout's root and a ConstraintLayout. A found view whose widget type
     * differs from its field's throws ClassCastException at its cast rather than breaking out.
     */
    public static ButtonPanelBinding6 bind(View view) {

        int id;

        // Each lookup leaves the block on a missing view, so id names that view.
        missingId: {
            id = ResourceIds.buttonPanelAction;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.buttonPanelRow;
            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (buttonRow == null) {
                break missingId;
            }

            // The root is cast here, between lookups: a root that is not a ConstraintLayout throws
            // ClassCastException after the action button and row are found and before the icon is
            // checked. It needs no id, being the view passed in.
            ConstraintLayout panelContainer = (ConstraintLayout) view;

            id = ResourceIds.buttonPanelIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.buttonPanelBody;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.buttonPanelHeadline;
            AppCompatTextView headlineText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (headlineText == null) {
                break missingId;
            }

            id = ResourceIds.buttonPanelCaption;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.buttonPanelDivider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            // panelContainer is passed twice, first as rootView and then as the panel field.
            return new ButtonPanelBinding6(
                    panelContainer,
                    actionButton,
                    buttonRow,
                    panelContainer,
                    iconImage,
                    bodyLayout,
                    headlineText,
                    captionText,
                    dividerView);
        }

        // id still holds the failed lookup's constant. For example, a missing caption means the
        // action button, row, icon, body and headline were all found, and the message names
        // buttonPanelCaption even if the divider is missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
