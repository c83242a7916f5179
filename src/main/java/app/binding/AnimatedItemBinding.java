/*
 * Holds typed references to the views of an animated list item, all found once by the static bind
 * method and then kept in final fields. bind treats the passed view as a LinearLayout and looks up
 * four required children by resource id. It throws as soon as one of them is missing, and the
 * constructor only stores the results. There is no inflate helper and no root getter here, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import pl.droidsonroids.gif.GifImageView;

public final class AnimatedItemBinding {
    /**
     * Root of the bound layout; it is private and has no getter, so it is only set in the
     * constructor and read nowhere in this class.
     */
    @NonNull private final LinearLayout root;
    @NonNull public final GifImageView animatedImage;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final Guideline guideline;
    @NonNull public final ImageView iconView;
    @NonNull public final AppCompatTextView captionText;

    private AnimatedItemBinding(@NonNull LinearLayout root,
                                @NonNull LinearLayout contentLayout,
                                @NonNull GifImageView animatedImage,
                                @NonNull Guideline guideline,
                                @NonNull ImageView iconView,
                                @NonNull AppCompatTextView captionText) {
        this.root = root;
        this.animatedImage = animatedImage;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.iconView = iconView;
        this.captionText = captionText;
    }

    @NonNull
    public static AnimatedItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException when the root is not a LinearLayout; this same object
        // becomes both root and contentLayout in the constructor call below.
        LinearLayout contentLayout = (LinearLayout) view;

        int id = ResourceIds.animatedItemImage;
        GifImageView animatedImage =
                ViewBindings.findChildViewById(view, id);
        // Each required lookup fails fast, and getResourceName turns the integer id into its
        // resource name for the message; a layout without the GIF view stops here before any later
        // lookup runs.
        if (animatedImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = ResourceIds.animatedItemGuideline;
        Guideline guideline =
                ViewBindings.findChildViewById(view, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = ResourceIds.animatedItemIcon;
        ImageView iconView =
                ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        id = ResourceIds.animatedItemCaption;
        AppCompatTextView captionText =
                ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        return new AnimatedItemBinding(
                contentLayout,
                contentLayout,
                animatedImage,
                guideline,
                iconView,
                captionText
        );
    }
}
