/*
 * Wraps a FrameLayout-rooted photo item layout, exposing two ConstraintLayouts, two ImageViews and
 * two TextViews as final fields. Both inflate overloads create the view from AppLayouts.itemPhoto
 * and pass its root to bind. bind resolves the six child ids in order and throws with the name of
 * the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemPhotoBinding {
    private final FrameLayout rootView;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final ConstraintLayout headerLayout;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    /**
     * Argument order differs from field order, and titleText and subtitleText share a type, so
     * swapping them compiles but links each field to the other view.
     */
    private ItemPhotoBinding(FrameLayout rootView, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, ImageView iconImage,
            ImageView thumbnailImage, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each lookup is nested in the prior non-null check, and id is updated before it, so the throw
     * names exactly the first missing view. The root is cast to FrameLayout only once all six
     * children are found.
     */
    public static ItemPhotoBinding bind(View view) {
        int id = AppIds.photoHeaderLayout;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = AppIds.photoContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = AppIds.photoIconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = AppIds.photoThumbnailImage;
                    ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (thumbnailImage != null) {
                        id = AppIds.photoTitleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = AppIds.photoSubtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                return new ItemPhotoBinding((FrameLayout) view, headerLayout, contentLayout, iconImage, thumbnailImage, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Delegates with a null parent and no attachment, so the root gets no layout parameters from a
     * parent, and the caller must add it to a container itself.
     */
    public static ItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(AppLayouts.itemPhoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the FrameLayout that was given to bind.
     */
    public FrameLayout getRootView() {
        return this.rootView;
    }
}
