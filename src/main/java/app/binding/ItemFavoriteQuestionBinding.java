/*
 * Binds a ConstraintLayout row that holds an icon, two LinearLayouts, a title, a subtitle and a
 * divider. bind requires all six children, looks them up in a fixed order and throws naming the
 * first one absent. inflate builds the row from ViewIds.iconRow and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/** Binding for an icon with title/subtitle row. */
public final class ItemFavoriteQuestionBinding {
    private final ConstraintLayout root;

    public final ImageView iconImage;

    /**
     * Found under ResourceIds.iconRowFirstRow.
     */
    public final LinearLayout contentLayout;

    /**
     * A LinearLayout found under ResourceIds.iconRowSecondRow. Its field name does not match that
     * ID name.
     */
    public final LinearLayout expandableButton;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Typed as plain View, so the divider may be any view class.
     */
    public final View divider;

    /**
     * The parameters firstRow1 and secondRow1 map to contentLayout and expandableButton, in that
     * order.
     */
    private ItemFavoriteQuestionBinding(ConstraintLayout root1, ImageView iconImage1,
            LinearLayout firstRow1, LinearLayout secondRow1,
            TextView titleText1, TextView subtitleText1,
            View divider) {
        this.root = root1;
        this.iconImage = iconImage1;
        this.contentLayout = firstRow1;
        this.expandableButton = secondRow1;
        this.titleText = titleText1;
        this.subtitleText = subtitleText1;
        this.divider = divider;
    }

    /**
     * Order: icon, first row, second row, title, subtitle, divider. If the title is missing, id is
     * iconRowTitle when the throw is reached, and the message names that resource. A view of the
     * wrong class under any cast ID throws ClassCastException instead.
     */
    public static ItemFavoriteQuestionBinding bind(View rootView) {
        int id = ResourceIds.iconRowIcon;
        ImageView iconImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
        if (iconImage != null) {
            id = ResourceIds.iconRowFirstRow;
            LinearLayout contentLayout = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (contentLayout != null) {
                id = ResourceIds.iconRowSecondRow;
                LinearLayout expandableButton = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
                if (expandableButton != null) {
                    id = ResourceIds.iconRowTitle;
                    TextView titleText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                    if (titleText != null) {
                        id = ResourceIds.iconRowSubtitle;
                        TextView subtitleText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                        if (subtitleText != null) {
                            id = ResourceIds.iconRowDivider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // The root is cast only here, after all six children are found.
                                return new ItemFavoriteQuestionBinding(((ConstraintLayout) (rootView)), iconImage, contentLayout, expandableButton, titleText, subtitleText, divider);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, then adds to the parent only when asked. A null parent with
     * attachToParent true fails at addView.
     */
    public static ItemFavoriteQuestionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
