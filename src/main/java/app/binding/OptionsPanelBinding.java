/*
 * Gives typed, named access to the views of one inflated layout, so callers reach its button,
 * check box, rows, radio buttons, texts, guidelines and dividers through fields instead of
 * repeated lookups. inflate builds the tree from ViewIds.optionsPanelLayout, optionally attaches
 * it, then calls bind. bind resolves 34 required children by id in a fixed order and hands them to
 * the private constructor in that same order. If any child is absent it throws, naming the first
 * missing id. Because only bind constructs instances, every field refers to a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class OptionsPanelBinding {
    /**
     * The view bind received, cast to ConstraintLayout, so the layout's root must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Button submitButton;

    public final CheckBox optionCheckBox;

    public final ConstraintLayout topLayout;

    /**
     * Filled from the child whose id is ResourceIds.bottomLayoutId. The field and id names differ,
     * so search by that id when tracing this view in the layout.
     */
    public final ConstraintLayout lyInformationPortal;

    /**
     * Guidelines are resolved and checked like every other child, so removing one from the layout
     * makes bind throw.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView iconView;

    public final ImageView arrowView;

    /**
     * Typed as plain View and fetched without a cast, so any view type with this id satisfies
     * bind.
     */
    public final View topDivider;

    public final View bottomDivider;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final LinearLayout itemsLayout;

    /**
     * The six row fields are ConstraintLayouts resolved by separate ids. bind checks that each
     * exists and has this type, but not how they nest.
     */
    public final ConstraintLayout rowOne;

    public final ConstraintLayout rowTwo;

    public final ConstraintLayout rowThree;

    public final ConstraintLayout rowFour;

    public final ConstraintLayout rowFive;

    public final ConstraintLayout rowSix;

    public final RadioButton radioOne;

    public final RadioButton radioTwo;

    /**
     * Filled from the child whose id is ResourceIds.loadingLayoutId, not from an id named after
     * the field.
     */
    public final ShimmerFrameLayout lyShimmerPortalPagos;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    public final View viewOne;

    public final View viewTwo;

    public final View viewThree;

    public final View viewFour;

    /**
     * Every argument is positional and many share a type, so swapping two ConstraintLayout or
     * TextView arguments still compiles but wires the wrong view into a field. Keep this order in
     * step with the call in bind.
     */
    private OptionsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull CheckBox optionCheckBox, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout lyInformationPortal, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull ImageView iconView,
            @NonNull ImageView arrowView, @NonNull View topDivider, @NonNull View bottomDivider,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull LinearLayout itemsLayout, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
            @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive,
            @NonNull ConstraintLayout rowSix, @NonNull RadioButton radioOne,
            @NonNull RadioButton radioTwo, @NonNull ShimmerFrameLayout lyShimmerPortalPagos,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
            @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull View viewOne,
            @NonNull View viewTwo, @NonNull View viewThree, @NonNull View viewFour) {
        // Each field is final and assigned once here, so a binding keeps pointing at the same
        // views for its whole life. Pointing at a different tree needs a new call to bind.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.optionCheckBox = optionCheckBox;
        this.topLayout = topLayout;
        this.lyInformationPortal = lyInformationPortal;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.itemsLayout = itemsLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.lyShimmerPortalPagos = lyShimmerPortalPagos;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact root passed to bind. After inflate with attachToParent false the root
        // is still detached, and adding it to a container is left to the caller.
        return rootView;
    }

    @NonNull
    public static OptionsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the root itself, so parent only supplies the
        // root's layout params. Attaching happens next, and only when requested.
        View root = inflater.inflate(ViewIds.optionsPanelLayout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * bind can also be called directly on a tree inflated elsewhere, as long as that tree holds
     * all 34 ids and has a ConstraintLayout root.
     */
    @NonNull
    public static OptionsPanelBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        // Lookups run in the same order as the constructor's arguments. When several views are
        // absent, only the first one in this sequence is reported.
        missingId: {
            // id is assigned before each lookup so that a break carries the id that just failed.
            // Assigning it after the lookup would report the previous view's id instead.
            id = ResourceIds.submitButtonId;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.optionCheckBoxId;
            CheckBox optionCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (optionCheckBox == null) {
                break missingId;
            }

            id = ResourceIds.topLayoutId;
            // A view that exists under this id but is not a ConstraintLayout fails this cast with
            // ClassCastException and never reaches the missing-view message. The same holds for
            // each typed lookup below.
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ResourceIds.bottomLayoutId;
            ConstraintLayout lyInformationPortal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyInformationPortal == null) {
                break missingId;
            }

            id = ResourceIds.startGuidelineId;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.endGuidelineId;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.iconViewId;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.arrowViewId;
            ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ResourceIds.topDividerId;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ResourceIds.bottomDividerId;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ResourceIds.leftImageId;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = ResourceIds.rightImageId;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = ResourceIds.itemsLayoutId;
            LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = ResourceIds.rowOneId;
            ConstraintLayout rowOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ResourceIds.rowTwoId;
            ConstraintLayout rowTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ResourceIds.rowThreeId;
            ConstraintLayout rowThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ResourceIds.rowFourId;
            ConstraintLayout rowFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = ResourceIds.rowFiveId;
            ConstraintLayout rowFive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = ResourceIds.rowSixId;
            ConstraintLayout rowSix = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = ResourceIds.radioOneId;
            // Both radio buttons are looked up separately by id. bind does not check whether they
            // share a group or a parent.
            RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = ResourceIds.radioTwoId;
            RadioButton radioTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = ResourceIds.loadingLayoutId;
            // Requires a ShimmerFrameLayout, or a subclass of it, under
            // ResourceIds.loadingLayoutId.
            ShimmerFrameLayout lyShimmerPortalPagos = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyShimmerPortalPagos == null) {
                break missingId;
            }

            // textOne through textEight accept any TextView subclass, such as a Button, since the
            // cast is only to TextView.
            id = ResourceIds.textOneId;
            TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = ResourceIds.textTwoId;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = ResourceIds.textThreeId;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = ResourceIds.textFourId;
            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = ResourceIds.textFiveId;
            TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = ResourceIds.textSixId;
            TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = ResourceIds.textSevenId;
            TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = ResourceIds.textEightId;
            TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // viewOne to viewFour are fetched untyped, like the dividers, so only their presence
            // is checked.
            id = ResourceIds.viewOneId;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = ResourceIds.viewTwoId;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = ResourceIds.viewThreeId;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = ResourceIds.viewFourId;
            View viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }

            // rootView is cast only after all 34 lookups succeed, so a root that is not a
            // ConstraintLayout and is also missing a child reports the missing id first.
            return new OptionsPanelBinding((ConstraintLayout) rootView, submitButton, optionCheckBox, topLayout, lyInformationPortal, startGuideline, endGuideline, iconView, arrowView, topDivider, bottomDivider, leftImage, rightImage, itemsLayout, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, radioOne, radioTwo, lyShimmerPortalPagos, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, viewOne, viewTwo, viewThree, viewFour);
        }
        // getResourceName turns the int id into its full resource name. If the id is unknown to
        // these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with submitButton and optionCheckBox found but topLayout absent, id equals
        // ResourceIds.topLayoutId here. The message is then the fixed prefix followed by that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
