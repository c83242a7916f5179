/*
 * Binds a form layout into final typed references: a title, a submit button, six text fields, a
 * frame layout, an image, two constraint layouts, a Flow helper, a shimmer container, a linear
 * layout and four labels. inflate builds the hierarchy from the form layout, can attach it to the
 * parent, and hands the root to bind. bind fetches the nineteen children in a fixed order. It
 * returns a binding only when every one is present; otherwise it throws a NullPointerException
 * naming the first absent id. The binding does nothing beyond exposing those views and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources4.AppIds;
import resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class FormBinding7 {

    /**
     * The view bind was given, cast to ConstraintLayout, and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final Button submitButton;

    /**
     * The six EditText fields are looked up in numeric order, fieldOne first. A layout missing
     * fieldThree and fieldFive therefore reports fieldThree's id.
     */
    public final EditText fieldOne;

    public final EditText fieldTwo;

    public final EditText fieldThree;

    public final EditText fieldFour;

    public final EditText fieldFive;

    public final EditText fieldSix;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final ConstraintLayout layoutOne;

    public final ConstraintLayout layoutTwo;

    /**
     * Flow is a ConstraintLayout helper view. It still needs its id in the layout, since it is
     * found and checked here like any visible child.
     */
    public final Flow flow;

    /**
     * Shimmer container from the shimmer library. It is only bound here; nothing in this class
     * starts or stops its effect.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final LinearLayout linearLayout;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    /**
     * Private so callers go through bind, which passes every reference only after its lookup
     * succeeded.
     */
    private FormBinding7(ConstraintLayout rootView, TextView titleText, Button submitButton,
            EditText fieldOne, EditText fieldTwo, EditText fieldThree, EditText fieldFour,
            EditText fieldFive, EditText fieldSix, FrameLayout frameLayout, ImageView imageView,
            ConstraintLayout layoutOne, ConstraintLayout layoutTwo, Flow flow,
            ShimmerFrameLayout shimmerLayout, LinearLayout linearLayout, AppCompatTextView labelOne,
            AppCompatTextView labelTwo, AppCompatTextView labelThree,
            AppCompatTextView labelFour) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.flow = flow;
        this.shimmerLayout = shimmerLayout;
        this.linearLayout = linearLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the form's own root rather than the parent,
        // while the parent still provides layout params. The view is added to the parent
        // afterwards only when asked. A true attachToParent with a null parent makes addView
        // throw.
        View view = inflater.inflate(AppLayouts.form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FormBinding7 bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Nothing after the first gap is tried. A layout that lacks both fieldTwo and labelFour
        // reports only fieldTwo, since the field lookups come first.
        missingId: {
            id = AppIds.formTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.formSubmitButton;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = AppIds.formFieldOne;
            EditText fieldOne = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fieldOne == null) {
                break missingId;
            }

            id = AppIds.formFieldTwo;
            EditText fieldTwo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fieldTwo == null) {
                break missingId;
            }

            id = AppIds.formFieldThree;
            EditText fieldThree = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fieldThree == null) {
                break missingId;
            }

            id = AppIds.formFieldFour;
            EditText fieldFour = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fieldFour == null) {
                break missingId;
            }

            id = AppIds.formFieldFive;
            EditText fieldFive = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fieldFive == null) {
                break missingId;
            }

            id = AppIds.formFieldSix;
            EditText fieldSix = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fieldSix == null) {
                break missingId;
            }

            id = AppIds.formFrameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // This lookup uses AppIds.imageView, an id without the form prefix.
            // ShimmerCardBinding2 looks up the same id in its own layout, so changing that id
            // affects both bindings.
            id = AppIds.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppIds.formLayoutOne;
            ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = AppIds.formLayoutTwo;
            ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = AppIds.formFlow;
            // The cast requires the view under this id to be a Flow. An ordinary view carrying the
            // id throws ClassCastException rather than the missing-view message.
            Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = AppIds.formShimmerLayout;
            // A ShimmerFrameLayout is required here. The id must belong to that class and not to a
            // view placed inside it.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = AppIds.formLinearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = AppIds.formLabelOne;
            AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppIds.formLabelTwo;
            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppIds.formLabelThree;
            AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppIds.formLabelFour;
            AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The root is cast only here, after all nineteen lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException only once every child has been found.
            return new FormBinding7((ConstraintLayout) rootView, titleText, submitButton, fieldOne,
                    fieldTwo, fieldThree, fieldFour, fieldFive, fieldSix, frameLayout, imageView,
                    layoutOne, layoutTwo, flow, shimmerLayout, linearLayout, labelOne, labelTwo,
                    labelThree, labelFour);
        }
        // getResourceName returns the full package:type/entry form. The message is therefore the
        // fixed prefix followed by that full name, not the bare numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
