/*
 * Wraps the progress card layout so code can reach its views as typed fields. inflate creates the
 * tree from ViewIds.progressCard and passes it to bind. bind finds ten required children in a
 * fixed order and builds the binding only when every one exists. Otherwise it throws with the
 * first missing view's resource name. The binding only holds references, and no lookups happen
 * after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ProgressCardBinding2 {
    /**
     * Same object as the view given to bind; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final Button actionButton;

    /**
     * Looked up by its own id, unlike the root, which is whatever view bind received.
     */
    public final ConstraintLayout containerLayout;

    public final ImageView iconImage;

    public final ImageView badgeImage;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView bodyText;

    /**
     * Reached only from bind after all ten lookups return non-null views, so no field is null.
     */
    private ProgressCardBinding2(
            ConstraintLayout rootView,
            Button actionButton,
            ConstraintLayout containerLayout,
            ImageView iconImage,
            ImageView badgeImage,
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            ProgressBar progressBar,
            TextView titleText,
            TextView subtitleText,
            TextView bodyText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressCardBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so LayoutInflater returns the inflated card root rather than
        // parent, which bind needs. A non-null parent still supplies layout parameters.
        View view = inflater.inflate(ViewIds.progressCard, parent, false);

        // Needs a non-null parent. The view is added before binding, so a later failure in bind
        // leaves it attached.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ProgressCardBinding2 bind(View rootView) {
        // Each failed null check skips straight to the throw. id is reassigned before each lookup
        // so it names the view that was not found. For instance, if the progress bar is absent, id
        // equals ResourceIds.progressCardBar when the exception is built.
        int id = ResourceIds.progressActionButton;
        // The casts fix each view's expected class. A view that is present with an incompatible
        // type throws ClassCastException rather than the missing-view error.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);

        if (actionButton != null) {
            id = ResourceIds.progressContainerLayout;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (containerLayout != null) {
                id = ResourceIds.progressIconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

                if (iconImage != null) {
                    id = ResourceIds.progressBadgeImage;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

                    if (badgeImage != null) {
                        id = ResourceIds.progressLeftLayout;
                        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                        if (leftLayout != null) {
                            id = ResourceIds.progressRightLayout;
                            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                            if (rightLayout != null) {
                                id = ResourceIds.progressCardBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);

                                if (progressBar != null) {
                                    id = ResourceIds.progressTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);

                                    if (titleText != null) {
                                        id = ResourceIds.progressSubtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);

                                        if (subtitleText != null) {
                                            id = ResourceIds.progressBodyText;
                                            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);

                                            if (bodyText != null) {
                                                // The root cast is checked only here, after every
                                                // child lookup has passed.
                                                return new ProgressCardBinding2(
                                                        (ConstraintLayout) rootView,
                                                        actionButton,
                                                        containerLayout,
                                                        iconImage,
                                                        badgeImage,
                                                        leftLayout,
                                                        rightLayout,
                                                        progressBar,
                                                        titleText,
                                                        subtitleText,
                                                        bodyText
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message is resolved from the resources at run time, so it reports the resource name
        // rather than the numeric id.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
