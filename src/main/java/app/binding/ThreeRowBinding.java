/*
 * Binds a ConstraintLayout holding three required LinearLayout rows. bind is the only factory and
 * is given an already inflated root. It finds the rows in order and throws naming the first one
 * absent. The root itself also serves as contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;

/** Binding for a layout with three rows. */
public final class ThreeRowBinding {
    private final ConstraintLayout root;

    /**
     * The root view itself: bind passes the same cast object for this and root.
     */
    public final ConstraintLayout contentLayout;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    private ThreeRowBinding(ConstraintLayout root1,
            ConstraintLayout contentLayout, LinearLayout firstRow1,
            LinearLayout secondRow1, LinearLayout thirdRow1) {
        this.root = root1;
        this.contentLayout = contentLayout;
        this.firstRow = firstRow1;
        this.secondRow = secondRow1;
        this.thirdRow = thirdRow1;
    }

    public static ThreeRowBinding bind(View rootView) {
        // Unlike the other lookups, the root cast happens first. A root that is not a
        // ConstraintLayout throws ClassCastException before any row is searched for.
        ConstraintLayout root = ((ConstraintLayout) (rootView));
        int id = ResourceIds.threeRowFirstRow;
        LinearLayout firstRow = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
        if (firstRow != null) {
            id = ResourceIds.threeRowSecondRow;
            LinearLayout secondRow = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (secondRow != null) {
                id = ResourceIds.threeRowThirdRow;
                LinearLayout thirdRow = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
                if (thirdRow != null) {
                    // The first argument re-casts rootView, and the second is the earlier cast
                    // root, so root and contentLayout refer to one object.
                    return new ThreeRowBinding(((ConstraintLayout) (rootView)), root, firstRow, secondRow, thirdRow);
                }
            }
        }
        // id names the row that was missing. If the first row exists but the second does not, id
        // is threeRowSecondRow, and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
