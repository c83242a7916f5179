/*
 * An ExpandableListView subclass whose nested adapter sends the framework's child callbacks to two
 * abstract methods. getChildView and getChildrenCount are final and pass their arguments unchanged
 * to createChildView and getGroupChildCount, so subclasses can give child rows and counts only
 * through those two.
 */
package cl.wom.transformacion.appwommobile.miapp.nuevasfuncionalidades.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list of the new-features screen; its rows come from an {@link ExpandableAdapter}.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapter whose subclasses give the child rows and their count per group.
     */
    public abstract static class ExpandableAdapter extends BaseExpandableListAdapter {

        public abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getGroupChildCount(int groupPosition);

        /**
         * Final, so a subclass cannot bypass createChildView; the list asks the adapter here for
         * each child row it shows.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return createChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        /**
         * The count returned bounds the childPosition values passed to createChildView: a group
         * reporting 3 is asked for positions 0, 1 and 2.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getGroupChildCount(groupPosition);
        }
    }
}
