/*
 * Holds direct references to the two buttons, two icons and two text views of a button-row layout,
 * so callers need not look them up again. inflate builds the view tree from
 * ViewIds.buttonRowLayout and passes its root to bind. bind finds each child by resource id in a
 * fixed order and builds the holder only when all six are present. The holder cannot be changed
 * after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ButtonRowLayoutBinding {
    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it, so the public
     * fields hold only child views.
     */
    private final ConstraintLayout root;

    private ButtonRowLayoutBinding(ConstraintLayout root, AppCompatButton primaryButton,
        AppCompatButton secondaryButton, ImageView firstIcon, ImageView secondIcon,
        TextView titleText, TextView subtitleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ButtonRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when it will be attached. The
        // inflater still reads layout params from parent, but bind always gets the layout's own
        // root rather than parent. parent must be non-null whenever attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(ViewIds.buttonRowLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRowLayoutBinding bind(View rootView) {
        // Holds the id being looked up. On a miss it keeps the failing id, so the message names
        // the first absent view. For example, if primaryButton is found but secondaryButton is
        // not, id still equals ResourceIds.buttonRowSecondaryButton.
        int id;
        id = ResourceIds.buttonRowPrimaryButton;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ResourceIds.buttonRowSecondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = ResourceIds.buttonRowFirstIcon;
                ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                if (firstIcon != null) {
                    id = ResourceIds.buttonRowSecondIcon;
                    ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                    if (secondIcon != null) {
                        id = ResourceIds.buttonRowTitleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.buttonRowSubtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                return new ButtonRowLayoutBinding((ConstraintLayout) rootView,
                                        primaryButton, secondaryButton, firstIcon, secondIcon,
                                        titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message. It
        // throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
