/*
 * Binds a progress row layout: a title, an icon, a ProgressBar, a subtitle and a value text under
 * a ConstraintLayout root. inflate builds the row from ViewIds.progressItemLayout, attaches it to
 * parent if asked, and hands the root to bind. bind looks up the five children in order and builds
 * the holder only when all are found. Otherwise it throws an exception naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ProgressItemBinding {
    public final TextView titleText;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final TextView subtitleText;

    public final TextView valueText;

    private final ConstraintLayout root;

    private ProgressItemBinding(ConstraintLayout root, TextView titleText, ImageView iconImage,
        ProgressBar progressBar, TextView subtitleText, TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The row is inflated unattached, so bind sees the row root and not parent. parent
        // supplies layout params and must be non-null whenever attachToParent is true.
        View root = inflater.inflate(ViewIds.progressItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressItemBinding bind(View rootView) {
        // id is updated before each lookup, so after a miss it names the view that was absent.
        int id;
        id = ResourceIds.progressItemTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.progressItemIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ResourceIds.progressItemProgressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = ResourceIds.progressItemSubtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.progressItemValueText;
                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            // The cast is reached only after all five children were found. It
                            // throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new ProgressItemBinding((ConstraintLayout) rootView, titleText,
                                    iconImage, progressBar, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        // For example, if the title, icon and progress bar are found but the subtitle is not, id
        // equals ResourceIds.progressItemSubtitleText and the message shows its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
