/*
 * Wraps one inflated action-item layout, a linear root holding an icon frame, two images and a
 * caption, in a holder of direct view references. inflate and inflateWithParent inflate the layout
 * and both end in bind, while a view that is already inflated can go straight to bind. bind looks
 * up each required child by id in a fixed order and throws at the first one that is absent, so
 * every instance that gets built has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

public final class ActionItemBinding {
    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final TextView captionText;

    /**
     * Not looked up by id: bind casts the root view itself, so this field and rootView are the
     * same object.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    private final LinearLayout rootView;

    private ActionItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconContainer,
            @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
            @NonNull TextView captionText, @NonNull LinearLayout actionLayout) {
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.captionText = captionText;
        this.actionLayout = actionLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflater has no parent to build layout params from, and the
        // new view is left detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActionItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int viewId = AppLayouts.actionItem;
        // The parent is handed to the inflater but attachToRoot is false, so layout params come
        // from the parent while the view stays unattached until addView below; attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(viewId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing child. If the caption is absent, for example, id still equals
        // AppIds.actionItemCaptionText when control reaches the throw.
        int id = AppIds.actionItemIconContainer;
        FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);

        if (iconContainer != null) {
            id = AppIds.actionItemPrimaryImage;
            ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

            if (primaryImage != null) {
                id = AppIds.actionItemSecondaryImage;
                ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

                if (secondaryImage != null) {
                    id = AppIds.actionItemCaptionText;
                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView,id);

                    if (captionText != null) {
                        // The root cast only runs once all four children are found; a root that is
                        // not a LinearLayout then fails with ClassCastException instead of the
                        // missing-view error.
                        LinearLayout actionLayout = (LinearLayout) rootView;

                        return new ActionItemBinding((LinearLayout) rootView, iconContainer, primaryImage, secondaryImage,
                                captionText, actionLayout);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
