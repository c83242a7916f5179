/*
 * Wraps an inflated action-row layout in a holder whose final fields point at its required child
 * views. inflate builds the tree from ViewIds.actionRow and passes the root to bind. bind looks up
 * each child in a fixed order, wraps the section child in its own AnimatedItemBinding, and returns
 * a holder only when every lookup succeeds. A missing child ends bind with a NullPointerException
 * that names that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ActionRowBinding {

    public final AppCompatButton actionButton;
    public final AnimatedItemBinding section;
    public final View divider;
    public final ImageView icon;
    public final LinearLayout buttons;
    /**
     * Holds the same object as the private root field, because bind passes the cast rootView for
     * both.
     */
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView subtitle;
    private final ConstraintLayout root;

    private ActionRowBinding(final ConstraintLayout root,
            final AppCompatButton actionButton, final AnimatedItemBinding section,
            final View divider, final ImageView icon,
            final LinearLayout buttons, final ConstraintLayout container,
            final TextView title, final TextView subtitle) {
        this.root = root;
        this.actionButton = actionButton;
        this.section = section;
        this.divider = divider;
        this.icon = icon;
        this.buttons = buttons;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Before each lookup, id is set to the child being looked up, so when a null result breaks out
     * of the labeled block, id still names the child that failed. For example, if actionButton and
     * the section are found but the divider is not, the message names ResourceIds.actionDivider.
     */
    public static ActionRowBinding bind(final View rootView) {
        int id;
        missingId: {
            id = ResourceIds.actionButton;
            final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ResourceIds.actionSection;
            final View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView == null) {
                break missingId;
            }
            // The section view is wrapped before the remaining lookups run, so any exception from
            // this nested bind comes ahead of a later missing-view error.
            final AnimatedItemBinding section = AnimatedItemBinding.bind(sectionView);
            id = ResourceIds.actionDivider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIds.actionIcon;
            final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ResourceIds.actionButtons;
            final LinearLayout buttonsFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsFile == null) {
                break missingId;
            }
            // This cast is reached only after the first five lookups succeed; a root that is not a
            // ConstraintLayout then fails with ClassCastException instead of the missing-view
            // message.
            final ConstraintLayout container = (ConstraintLayout) rootView;
            id = ResourceIds.actionTitle;
            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ResourceIds.actionSubtitle;
            final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            return new ActionRowBinding(container, actionButton, section, divider, icon,
                    buttonsFile, container, title, subtitle);
        }
        // getResourceName gives the id in package:type/entry form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionRowBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionRowBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand below, so the returned view is always
        // the row's own root. Passing parent still lets the inflater build matching layout params.
        // A true flag with a null parent fails at addView.
        final View root = inflater.inflate(ViewIds.actionRow, parent, false);
        if (attachToParent) {
            // This runs before bind, so if bind throws, the row stays added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

}
