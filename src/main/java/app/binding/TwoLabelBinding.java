/*
 * Holds typed references to a LinearLayout with a title and a subtitle text view; inflate builds
 * it from ViewIds.two_label and calls bind, which throws a NullPointerException naming the first
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    private final LinearLayout root;

    private TwoLabelBinding(LinearLayout root, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is fixed at false; when attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(ViewIds.two_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoLabelBinding bind(View rootView) {
        // On the first missing view the block is left with its id still set.
        int id;
        missingId: {
            // If the title is absent, the subtitle is never looked up and the message names
            // ResourceIds.twoLabelTitleView.
            id = ResourceIds.twoLabelTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.twoLabelSubtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed; a non-LinearLayout root fails
            // here with ClassCastException.
            return new TwoLabelBinding((LinearLayout) rootView, titleView, subtitleView);
        }
        // getResourceName turns the id into a readable name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
