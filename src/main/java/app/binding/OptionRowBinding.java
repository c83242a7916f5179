/*
 * Binds the option row layout: a LinearLayout root with an icon, two nested LinearLayouts and two
 * text views. inflate creates the tree from AppLayouts.optionRow and passes it to bind. bind looks
 * up the five children in order and either builds an immutable instance or throws, naming the
 * first missing id.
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

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class OptionRowBinding {

    private final LinearLayout root;

    public final ImageView icon;

    public final LinearLayout container;

    public final LinearLayout panel;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Private, so only bind calls it. container and panel share a type, as do the two text views,
     * so swapping either pair in that call would still compile but would store the wrong views.
     */
    private OptionRowBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
                             @NonNull LinearLayout container, @NonNull LinearLayout panel,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.panel = panel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, only when asked,
        // and then parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(AppLayouts.optionRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws only once the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static OptionRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup sets id first. With icon and container present but panel missing, the block
        // exits holding AppIds.optionRowPanel, and the two text lookups are skipped.
        missingId: {
            id = AppIds.optionRowIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppIds.optionRowContainer;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppIds.optionRowPanel;
            LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = AppIds.optionRowTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.optionRowSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // all five children were found.
            return new OptionRowBinding((LinearLayout) rootView, icon, container, panel, titleText,
                    subtitleText);
        }
        // Resolves the numeric id to its resource name for the message; an id with no entry throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
