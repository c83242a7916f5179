/*
 * Inflates and binds a profile header layout. inflate creates the tree from ViewIds.profileHeader,
 * and bind resolves thirteen child views (a header, a body, a frame, two icons, two rows and six
 * labels) before wrapping them with the root. Each lookup writes its ID into id before searching,
 * so when a view is missing the labeled block is left and the shared tail reports that ID by
 * resource name in a NullPointerException. The fields are final, so a binding never changes which
 * views it points at. getRoot returns the LinearLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
    private final LinearLayout root;

    public final RelativeLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final FrameLayout frame;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    private ProfileHeaderBinding(LinearLayout root, RelativeLayout headerLayout,
            LinearLayout bodyLayout, FrameLayout frame, ImageView leftIcon, ImageView rightIcon,
            LinearLayout firstRow, LinearLayout secondRow, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.frame = frame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the new root layout params without adding
        // it. Attaching happens explicitly only when attachToParent is true, which needs a
        // non-null parent. Binding runs in both cases, so a layout missing a required ID throws
        // even after it has been added to parent.
        View root = inflater.inflate(ViewIds.profileHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: header, body, frame, icons, rows, then labels. For example, a
     * layout with every view except labelFour breaks at the profileLabelFour step, and the message
     * names that resource even if labelFive is also absent.
     */
    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.profileHeaderLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileBodyLayout;
            LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileFrame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ResourceIds.profileLeftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ResourceIds.profileRightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ResourceIds.profileFirstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ResourceIds.profileSecondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ResourceIds.profileLabelOne;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.profileLabelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.profileLabelThree;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.profileLabelFour;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ResourceIds.profileLabelFive;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // labelSix is found under ResourceIds.captionText, the same constant that
            // DetailRowBinding uses for its caption, so both bindings resolve the same view ID.
            id = ResourceIds.captionText;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // The root is cast last, after all thirteen lookups. A root that is not a LinearLayout
            // fails with ClassCastException only when every child was found.
            return new ProfileHeaderBinding((LinearLayout) rootView, headerLayout, bodyLayout,
                    frame, leftIcon, rightIcon, firstRow, secondRow, labelOne, labelTwo, labelThree,
                    labelFour, labelFive, labelSix);
        }
        // getResourceName turns the numeric ID into a package:type/entry name for the message. If
        // the ID is unknown to those resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
