/*
 * Holds typed references to a row layout with two icons, an inner row and four labels, for a view
 * the caller has already inflated, since there is no inflate here. bind looks up each child by its
 * ResourceIds id in order, then casts the root to LinearLayout; the first absent child stops the
 * scan with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding {
    public final ImageView iconLeft;

    public final ImageView iconRight;

    /**
     * An inner LinearLayout found under ResourceIds.row; it is a child of the root, not the root
     * held in root.
     */
    public final LinearLayout row;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    private final LinearLayout root;

    private IconRowBinding(LinearLayout root, ImageView iconLeft, ImageView iconRight,
            LinearLayout row, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.row = row;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Example: if both icons and the row exist but ResourceIds.labelTwo does not, the block exits
     * with id set to that constant and the message names it; labelThree and labelFour are never
     * looked up.
     */
    public static IconRowBinding bind(View rootView) {
        // On the first missing view the block is left with its id still set.
        int id;
        missingId: {
            id = ResourceIds.iconLeft;
            // The generic result is cast to ImageView on assignment, so a view of another class
            // under this id throws ClassCastException rather than the missing-view error.
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = ResourceIds.iconRight;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = ResourceIds.row;
            LinearLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = ResourceIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new IconRowBinding((LinearLayout) rootView, iconLeft, iconRight, row, labelOne,
                    labelTwo, labelThree, labelFour);
        }
        // getResourceName gives a readable name for the message and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
