/*
 * Binds the views of one inflated layout to typed final fields, so callers reach each child
 * without repeated lookups. inflate creates the view tree from the layout resource and hands its
 * root to bind. bind looks up seven child views by resource id in a fixed order, then either
 * builds the binding or throws with the name of the first id it could not find. The root is kept
 * privately and exposed through getRoot, and the children are public final fields fixed at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Layout with two buttons, two images, an actions container and two text views.
 */
public final class ButtonPairBinding {
    /**
     * Root of the bound tree: the same view that was passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;
    
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnConfirm;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout actions;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ButtonPairBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnConfirm,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull LinearLayout actions,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actions = actions;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonPairBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflate with true returns
        // the parent rather than the new view. The parent is still passed so the root gets layout
        // params from it. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(ViewIds.buttonPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view. For
        // example, if both buttons are found but the left icon is not, id still equals
        // ResourceIds.pairLeftIcon when the throw runs.
        int id;
        
        // Each break leaves this block and falls through to the throw below; the return inside
        // runs only when all seven lookups succeed.
        missingId: {
            id = ResourceIds.pairLeftButton;
            // Null means no child has this id. A child of another type with this id throws
            // ClassCastException here instead.
            AppCompatButton _leftButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_leftButton == null) {
                break missingId;
            }
            
            id = ResourceIds.pairRightButton;
            AppCompatButton _rightButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_rightButton == null) {
                break missingId;
            }
            
            id = ResourceIds.pairLeftIcon;
            ImageView _leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_leftIcon == null) {
                break missingId;
            }
            
            id = ResourceIds.pairRightIcon;
            ImageView _rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_rightIcon == null) {
                break missingId;
            }
            
            id = ResourceIds.pairActions;
            LinearLayout _actions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_actions == null) {
                break missingId;
            }
            
            id = ResourceIds.pairTitle;
            TextView _titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_titleText == null) {
                break missingId;
            }
            
            id = ResourceIds.pairSubtitle;
            TextView _subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_subtitleText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a LinearLayout; it runs
            // only after all children were found.
            return new ButtonPairBinding(
                    (LinearLayout) rootView,
                    _leftButton,
                    _rightButton,
                    _leftIcon,
                    _rightIcon,
                    _actions,
                    _titleText,
                    _subtitleText);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
