/*
 * Binds a row layout with an icon, a badge image, a divider, an actions container and two text
 * views to typed final fields. inflate creates the row from its layout resource and passes it to
 * bind. bind resolves the six children in order, then returns a binding or throws with the name of
 * the first id it could not find. getRoot returns the row's ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Row with two images, a divider, an actions container and two text views.
 */
public final class MediaItemBinding {
    private final ConstraintLayout root;
    
    public final ImageView icon;
    public final ImageView badge;
    /**
     * Typed as a plain View, so any kind of view with the divider id is accepted.
     */
    public final View divider;
    public final LinearLayout actions;
    public final TextView titleText;
    public final TextView subtitleText;

    private MediaItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull ImageView badge,
            @NonNull View divider,
            @NonNull LinearLayout actions,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.divider = divider;
        this.actions = actions;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MediaItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated row as the return value. parent supplies layout
        // params and must be non-null if attachToParent is true.
        View root = inflater.inflate(ViewIds.mediaItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception message refers to the lookup that failed.
        int id;
        
        // Breaking out of this block skips the return. For example, if the icon and badge are
        // found but the divider is not, id equals ResourceIds.mediaDivider and the title and
        // subtitle are never looked up.
        missingId: {
            id = ResourceIds.mediaIcon;
            ImageView _icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_icon == null) {
                break missingId;
            }
            
            id = ResourceIds.mediaBadge;
            ImageView _badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_badge == null) {
                break missingId;
            }
            
            id = ResourceIds.mediaDivider;
            // There is no cast here, so this lookup can fail only by returning null, never by
            // ClassCastException.
            View _divider = ViewBindings.findChildViewById(rootView, id);
            if (_divider == null) {
                break missingId;
            }
            
            id = ResourceIds.mediaActions;
            LinearLayout _actions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_actions == null) {
                break missingId;
            }
            
            id = ResourceIds.mediaTitle;
            TextView _titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_titleText == null) {
                break missingId;
            }
            
            id = ResourceIds.mediaSubtitle;
            TextView _subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_subtitleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws after every child was found.
            return new MediaItemBinding(
                    (ConstraintLayout) rootView,
                    _icon,
                    _badge,
                    _divider,
                    _actions,
                    _titleText,
                    _subtitleText);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
