/*
 * Binds a ConstraintLayout holding an icon and a title. inflate builds the view tree from the
 * layout resource, optionally attaches it to parent, and passes the new root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;
import resources.AppLayouts;

public final class ImageTextLayoutBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;

    private ImageTextLayoutBinding(ConstraintLayout rootView,
                              ImageView iconImage,
                              TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public static ImageTextLayoutBinding bind(View view) {
        int id;
        id = AppIds.imageTextIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = AppIds.imageTextTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                return new ImageTextLayoutBinding((ConstraintLayout) view, iconImage, titleText);
            }
        }

        // id still holds the lookup that returned null, for example AppIds.imageTextTitle when the
        // icon was found but the title was not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ImageTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.imageTextLayout, parent, false);
        // Attaching happens before bind, so if bind throws, the view is already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
