/*
 * Holds the five child views of the item badge layout together with its ConstraintLayout root.
 * inflate delegates to inflateAttach with no parent; inflateAttach inflates ViewIds.itemBadge and
 * passes the result to bind. bind searches for each view in order and either builds the object or
 * throws, naming the first missing id. Callers can also call bind directly on a view they inflated
 * themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ItemBadgeBinding {
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final ImageView badgeImage;
    /**
     * A nested ConstraintLayout found by id under the root, separate from rootLayout.
     */
    public final ConstraintLayout bodyLayout;
    public final TextView badgeText;
    private final ConstraintLayout rootLayout;

    private ItemBadgeBinding(ConstraintLayout rootLayout, FrameLayout frameOne, FrameLayout frameTwo, ImageView badgeImage, ConstraintLayout bodyLayout, TextView badgeText) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.badgeImage = badgeImage;
        this.bodyLayout = bodyLayout;
        this.badgeText = badgeText;
    }

    /**
     * viewGroup may be null only when attachToRoot is false, because otherwise addView is called
     * on it.
     */
    public static ItemBadgeBinding inflateAttach(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating with attach set to false and adding the view manually keeps the returned view
        // as the layout root rather than the parent.
        View root = inflater.inflate(ViewIds.itemBadge, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemBadgeBinding bind(View rootView) {
        // Set by whichever branch finds the first null; the lookups after it are then skipped.
        int nameId;
        int id = ResourceIds.itemBadgeFrameOne;
        FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameOne != null) {
            int id2 = ResourceIds.itemBadgeFrameTwo;
            FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id2);
            if (frameTwo != null) {
                int id3 = ResourceIds.itemBadgeImage;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (badgeImage != null) {
                    int id4 = ResourceIds.itemBadgeBodyLayout;
                    ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (bodyLayout != null) {
                        int id5 = ResourceIds.itemBadgeText;
                        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (badgeText != null) {
                            // The root is cast only after all five children are found, so a wrong
                            // root type shows up as a ClassCastException rather than as the
                            // missing-view message.
                            return new ItemBadgeBinding((ConstraintLayout) rootView, frameOne, frameTwo, badgeImage, bodyLayout, badgeText);
                        }
                        nameId = id5;
                    } else {
                        nameId = id4;
                    }
                } else {
                    nameId = id3;
                }
            } else {
                nameId = id2;
            }
        } else {
            nameId = id;
        }
        String missingId2 = rootView.getResources().getResourceName(nameId);
        // Example: if frameTwo is absent, nameId holds the frameTwo id, and the message ends with
        // its full resource name even if later views are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemBadgeBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout parameters generated from a parent
        // and is attached to nothing.
        return inflateAttach(layoutInflater, null, false);
    }
}
