/*
 * Holds typed references to the views of one layout whose root is a LinearLayout. inflate builds
 * the tree from ViewIds.viewIdO6 and passes its root to bind, which looks up five required
 * children by ID and hands them to the private constructor. Because every field is final and set
 * only there, bind is the one way to get an instance. A missing child makes bind throw rather than
 * return a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.grantland.widget.AutofitTextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding3 {
    private final LinearLayout root;

    public final Button actionButton;

    public final LinearLayout bodyLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final ImageView iconView;

    public final AutofitTextView titleView;

    private ButtonPanelBinding3(LinearLayout rootView, Button actionButton,
            LinearLayout contentLayout, ImageView iconView,
            LinearLayout footerLayout, LinearLayout bodyLayout,
            AutofitTextView titleView) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ButtonPanelBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs, while
        // parent still supplies its LayoutParams; attaching is then done by hand, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(ViewIds.viewIdO6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ButtonPanelBinding3.bind(root);
    }

    public static ButtonPanelBinding3 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = ResourceIds.resS3;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches; a view of another type under this ID throws ClassCastException
            // at the cast.
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.resZl;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.resIdOu;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // footerLayout is not looked up: it is rootView itself, so footerLayout and getRoot()
            // refer to the same view, and a root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout footerLayout = (LinearLayout) rootView;

            id = ResourceIds.resourceIdWU2;
            LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.resC50;
            AutofitTextView titleView = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ButtonPanelBinding3((LinearLayout) rootView, actionButton, contentLayout,
                    iconView, footerLayout, bodyLayout, titleView);
        }
        // Reached only through a break, with id still holding the lookup that returned null. For
        // example, if iconView is missing, actionButton and contentLayout were found and the
        // message names ResourceIds.resIdOu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
