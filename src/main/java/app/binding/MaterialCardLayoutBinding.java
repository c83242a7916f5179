/*
 * Binds a material card layout: a ConstraintLayout root with one MaterialCardView, two icons, five
 * LinearLayout rows and five text labels. inflate builds the view from ViewIds.materialCardLayout
 * and passes it to bind. bind resolves the thirteen children by ID in declaration order and either
 * returns the filled binding or throws NullPointerException naming the first ID it could not find.
 * No nested bindings are involved, so every field is a direct view reference.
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

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * All fields are final and assigned once in the constructor; the binding only exposes the views
 * and keeps no other state.
 */
public final class MaterialCardLayoutBinding {

    /**
     * Private root, read through getRoot; it is the same view passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialCardView materialCard;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout topRow;
    public final LinearLayout middleRow;
    public final LinearLayout lowerRow;
    public final LinearLayout footerRow;
    public final LinearLayout extraRow;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    /**
     * Private; bind is its only caller and passes it only non-null views.
     */
    private MaterialCardLayoutBinding(ConstraintLayout rootLayout,
                                 MaterialCardView materialCard,
                                 ImageView leftIcon,
                                 ImageView rightIcon,
                                 LinearLayout topRow,
                                 LinearLayout middleRow,
                                 LinearLayout lowerRow,
                                 LinearLayout footerRow,
                                 LinearLayout extraRow,
                                 TextView labelOne,
                                 TextView labelTwo,
                                 TextView labelThree,
                                 TextView labelFour,
                                 TextView labelFive) {
        this.rootLayout = rootLayout;
        this.materialCard = materialCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.lowerRow = lowerRow;
        this.footerRow = footerRow;
        this.extraRow = extraRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Returns rootView as cast by bind, so it is the inflated layout when the binding came from
     * inflate.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static MaterialCardLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; a non-null parent is used only to build the root's
        // layout params, and attaching is done by hand below.
        View view = inflater.inflate(ViewIds.materialCardLayout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(view);
        }
        // bind runs after the optional attach, so a missing child throws while the view is already
        // in parent.
        return bind(view);
    }

    public static MaterialCardLayoutBinding bind(View rootView) {
        // id is overwritten before every lookup, so it always names the view being searched for
        // when a null result drops control to the throw at the end.
        int id = ResourceIds.materialCardView;
        MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (materialCard != null) {
            id = ResourceIds.materialCardLeftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon != null) {
                id = ResourceIds.materialCardRightIcon;
                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightIcon != null) {
                    id = ResourceIds.materialCardTopRow;
                    LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (topRow != null) {
                        id = ResourceIds.materialCardMiddleRow;
                        LinearLayout middleRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (middleRow != null) {
                            id = ResourceIds.materialCardLowerRow;
                            LinearLayout lowerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (lowerRow != null) {
                                id = ResourceIds.materialCardFooterRow;
                                LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footerRow != null) {
                                    id = ResourceIds.materialCardExtraRow;
                                    LinearLayout extraRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (extraRow != null) {
                                        id = ResourceIds.materialCardLabelOne;
                                        // From here the five labels are checked in order. A
                                        // missing labelTwo, for instance, stops the chain before
                                        // labelThree is ever looked up.
                                        TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelOne != null) {
                                            id = ResourceIds.materialCardLabelTwo;
                                            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelTwo != null) {
                                                id = ResourceIds.materialCardLabelThree;
                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelThree != null) {
                                                    id = ResourceIds.materialCardLabelFour;
                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelFour != null) {
                                                        id = ResourceIds.materialCardLabelFive;
                                                        TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (labelFive != null) {
                                                            // Reached only when all thirteen views were found.
                                                            // Casting rootView to ConstraintLayout throws
                                                            // ClassCastException if the root has another type.
                                                            return new MaterialCardLayoutBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    materialCard,
                                                                    leftIcon,
                                                                    rightIcon,
                                                                    topRow,
                                                                    middleRow,
                                                                    lowerRow,
                                                                    footerRow,
                                                                    extraRow,
                                                                    labelOne,
                                                                    labelTwo,
                                                                    labelThree,
                                                                    labelFour,
                                                                    labelFive);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the card, both icons and all five rows are found but materialCardLabelOne is
        // not, id equals that ID here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
