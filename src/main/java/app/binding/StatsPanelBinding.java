/*
 * Maps the ConstraintLayout tree inflated from ViewIds.viewIdStatsPanel onto typed fields: an
 * inner content layout, two column layouts and five text views. inflate creates the tree and
 * passes it to bind. bind runs eight lookups in a fixed order, throws a NullPointerException with
 * the resource name of the first missing id, and only then wraps the root. Here contentLayout is a
 * separate view found by id, not the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StatsPanelBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final TextView statOne;

    @NonNull
    public final TextView statTwo;

    @NonNull
    public final TextView statThree;

    @NonNull
    public final TextView statFour;

    @NonNull
    public final TextView statFive;

    /**
     * Only bind calls this, and every view it passes has already been null-checked; the arguments
     * follow field order.
     */
    private StatsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn, @NonNull TextView statOne, @NonNull TextView statTwo, @NonNull TextView statThree, @NonNull TextView statFour, @NonNull TextView statFive) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.statOne = statOne;
        this.statTwo = statTwo;
        this.statThree = statThree;
        this.statFour = statFour;
        this.statFive = statFive;
    }

    /**
     * Returns the outer root, which is a different object from contentLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView only when asked keeps bind the same for both
        // modes; with attachToParent true, parent must not be null.
        final View root = inflater.inflate(ViewIds.viewIdStatsPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View root) {
        // The id variable carries the current lookup's id into throwOnMissingView. For example, if
        // statThree is absent, contentLayout, the two columns, statOne and statTwo pass, and the
        // message names statThree's resource.
        int id = ResourceIds.resourceIdStatsContent;
        // Throws ClassCastException if the view under this id is not a ConstraintLayout; this
        // happens before the null check can run.
        final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdLeftColumn;
        final LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (leftColumn == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdRightColumn;
        final LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (rightColumn == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdStatOne;
        // All five stats are looked up beneath root as a whole, not within either column, so where
        // they sit among the columns does not affect binding.
        final TextView statOne = (TextView) ViewBindings.findChildViewById(root, id);
        if (statOne == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdStatTwo;
        final TextView statTwo = (TextView) ViewBindings.findChildViewById(root, id);
        if (statTwo == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdStatThree;
        final TextView statThree = (TextView) ViewBindings.findChildViewById(root, id);
        if (statThree == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdStatFour;
        final TextView statFour = (TextView) ViewBindings.findChildViewById(root, id);
        if (statFour == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdStatFive;
        final TextView statFive = (TextView) ViewBindings.findChildViewById(root, id);
        if (statFive == null) {
            return throwOnMissingView(root, id);
        }

        // The root cast comes last; a root of another layout type fails here with
        // ClassCastException after all children have been found.
        return new StatsPanelBinding((ConstraintLayout) root, contentLayout, leftColumn, rightColumn, statOne, statTwo, statThree, statFour, statFive);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static StatsPanelBinding throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
