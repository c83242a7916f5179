/*
 * Binds a header whose ConstraintLayout root holds an included sub-layout, two frames, an avatar
 * image, a content layout and a caption. The inflate methods build app.AppLayouts.headerLayout and
 * pass its root to bind. bind finds the included view, wraps it with ThumbnailBinding.bind, and
 * then looks up the remaining five views in order. It throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class HeaderLayoutBinding {
    private final ConstraintLayout rootView;

    public final ThumbnailBinding includedHeader;

    public final FrameLayout frameLeft;

    public final FrameLayout frameRight;

    public final ImageView imageAvatar;

    public final ConstraintLayout layoutContent;

    public final TextView textCaption;

    /**
     * The parameters are positional, and includedHeader is a nested binding rather than a View.
     * bind must supply the arguments in exactly this order.
     */
    private HeaderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThumbnailBinding includedHeader, @NonNull FrameLayout frameLeft,
            @NonNull FrameLayout frameRight, @NonNull ImageView imageAvatar,
            @NonNull ConstraintLayout layoutContent, @NonNull TextView textCaption) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.imageAvatar = imageAvatar;
        this.layoutContent = layoutContent;
        this.textCaption = textCaption;
    }


    /**
     * id is overwritten before each lookup and left unchanged on break, so the error names the
     * first absent view. For example, a missing frameRightId is reported even when imageAvatarId
     * is missing too, since the avatar is never searched. The root is cast to ConstraintLayout
     * only after all lookups succeed.
     */
    public static HeaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.AppIds.includedHeaderId;
            View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (includedHeaderView == null) {
                break missingId;
            }

            // The nested binding is built before the other lookups, so a failure inside
            // ThumbnailBinding.bind surfaces before the frames and avatar are checked.
            final ThumbnailBinding includedHeader = ThumbnailBinding.bind(includedHeaderView);

            id = app.AppIds.frameLeftId;
            FrameLayout frameLeft = ViewBindings.findChildViewById(rootView, id);
            if (frameLeft == null) {
                break missingId;
            }

            id = app.AppIds.frameRightId;
            FrameLayout frameRight = ViewBindings.findChildViewById(rootView, id);
            if (frameRight == null) {
                break missingId;
            }

            id = app.AppIds.imageAvatarId;
            ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = app.AppIds.layoutContentId;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = app.AppIds.textCaptionId;
            TextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }

            return new HeaderLayoutBinding((ConstraintLayout) rootView, includedHeader, frameLeft,
                    frameRight, imageAvatar, layoutContent, textCaption);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with no parent and no attachment. The root lacks parent-derived LayoutParams until
     * the caller adds it somewhere.
     */
    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root that bind expects.
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     * The view is added before bind runs, so it remains in parent if bind throws.
     */
    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root;
        root = inflater.inflate(app.AppLayouts.headerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view bind received, already typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
