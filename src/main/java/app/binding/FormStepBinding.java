/*
 * Maps a ConstraintLayout-rooted form layout onto twenty-eight typed child references plus the
 * root: three buttons, two cards, six text inputs, a container, two radio buttons, a stepper, ten
 * labels and three plain views. inflate builds the tree from the formStep layout and passes its
 * root to bind, and bind may also be called directly on a tree inflated elsewhere. bind resolves
 * each child in a fixed sequence, every step gated by the null check before it. It either returns
 * a complete binding or throws an exception naming the first id that resolved to null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import cl.wom.transformacion.appwommobile.customview.StepperView;

/**
 * Every public field is final and assigned once in the constructor, so an instance keeps referring
 * to the views found at bind time; inflating again yields a new instance rather than updating this
 * one.
 */
public final class FormStepBinding {
    /**
     * Kept private and exposed only through getRoot; bind sets it by casting the view it was
     * given.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final CardView topCard;
    public final CardView bottomCard;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final EditText inputThree;
    public final EditText inputFour;
    public final EditText inputFive;
    public final EditText inputSix;
    public final LinearLayout container;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    /**
     * bind requires the view carrying the stepper id to be a StepperView or a subclass; otherwise
     * the cast throws ClassCastException.
     */
    public final StepperView stepper;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    /**
     * Declared as plain View, so the element behind each divider id may be any View subclass; no
     * cast is applied when these are looked up.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;

    /**
     * Private so that instances come only from bind, which has checked every argument for null.
     * Argument order must match exactly, since many parameters share a type and a swap would still
     * compile.
     */
    private FormStepBinding(ConstraintLayout rootView, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, CardView topCard, CardView bottomCard, EditText inputOne, EditText inputTwo, EditText inputThree, EditText inputFour, EditText inputFive, EditText inputSix, LinearLayout container, RadioButton optionOne, RadioButton optionTwo, StepperView stepper, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, View dividerOne, View dividerTwo, View dividerThree) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.container = container;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.stepper = stepper;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * When attachToParent is true the returned binding's root is already a child of parent;
     * otherwise the caller must add getRoot() to a hierarchy itself.
     */
    public static FormStepBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps root pointing at the
        // layout's own root; with attachToRoot true, inflate would return parent instead, and bind
        // would then search the wrong view.
        View root = layoutInflater.inflate(ViewIds.formStep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached, so a layout lacking any
        // required id fails here, when the binding is created.
        return bind(root);
    }

    /**
     * view must be the layout's ConstraintLayout root, and children are searched for beneath it.
     * The cast of view happens only in the final constructor call, after all twenty-eight lookups
     * succeed, so a missing child fails first with NullPointerException, and a wrong root type
     * fails afterwards with ClassCastException.
     */
    public static FormStepBinding bind(View view) {
        // id always holds the id of the lookup most recently attempted; the failure path relies on
        // this to name the missing view.
        int id = ResourceIds.primaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        // Each nested if both guards the next lookup and keeps the found view in scope for the
        // constructor call; dropping a level would let a null reach the constructor and put off
        // the failure until the field is first used.
        if (primaryButton != null) {
            id = ResourceIds.secondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = ResourceIds.tertiaryButton;
                AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (tertiaryButton != null) {
                    id = ResourceIds.topCard;
                    CardView topCard = (CardView) ViewBindings.findChildViewById(view, id);
                    if (topCard != null) {
                        id = ResourceIds.bottomCard;
                        CardView bottomCard = (CardView) ViewBindings.findChildViewById(view, id);
                        if (bottomCard != null) {
                            id = ResourceIds.inputOne;
                            // The six inputs are resolved in order from inputOne to inputSix; if
                            // inputThree is absent, inputFour through inputSix and every later
                            // view are never searched for.
                            EditText inputOne = (EditText) ViewBindings.findChildViewById(view, id);
                            if (inputOne != null) {
                                id = ResourceIds.inputTwo;
                                EditText inputTwo = (EditText) ViewBindings.findChildViewById(view, id);
                                if (inputTwo != null) {
                                    id = ResourceIds.inputThree;
                                    EditText inputThree = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (inputThree != null) {
                                        id = ResourceIds.inputFour;
                                        EditText inputFour = (EditText) ViewBindings.findChildViewById(view, id);
                                        if (inputFour != null) {
                                            id = ResourceIds.inputFive;
                                            EditText inputFive = (EditText) ViewBindings.findChildViewById(view, id);
                                            if (inputFive != null) {
                                                id = ResourceIds.inputSix;
                                                EditText inputSix = (EditText) ViewBindings.findChildViewById(view, id);
                                                if (inputSix != null) {
                                                    id = ResourceIds.container;
                                                    // container only has to be a LinearLayout; its
                                                    // children are not bound here and are left to
                                                    // whoever uses the field.
                                                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (container != null) {
                                                        id = ResourceIds.optionOne;
                                                        // The two radio buttons are bound one by one;
                                                        // nothing here groups them or reads their checked
                                                        // state.
                                                        RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                        if (optionOne != null) {
                                                            id = ResourceIds.optionTwo;
                                                            RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                            if (optionTwo != null) {
                                                                id = ResourceIds.stepper;
                                                                StepperView stepper = (StepperView) ViewBindings.findChildViewById(view, id);
                                                                if (stepper != null) {
                                                                    id = ResourceIds.labelOne;
                                                                    TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (labelOne != null) {
                                                                        id = ResourceIds.labelTwo;
                                                                        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (labelTwo != null) {
                                                                            id = ResourceIds.labelThree;
                                                                            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (labelThree != null) {
                                                                                id = ResourceIds.labelFour;
                                                                                TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (labelFour != null) {
                                                                                    // labelFive is resolved with the title id rather
                                                                                    // than an id named after the label, so the layout
                                                                                    // must contain a TextView with the title id;
                                                                                    // renaming or retyping that view makes this lookup
                                                                                    // fail.
                                                                                    id = ResourceIds.title;
                                                                                    TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (labelFive != null) {
                                                                                        id = ResourceIds.labelSix;
                                                                                        TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (labelSix != null) {
                                                                                            id = ResourceIds.labelSeven;
                                                                                            TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (labelSeven != null) {
                                                                                                id = ResourceIds.labelEight;
                                                                                                TextView labelEight = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (labelEight != null) {
                                                                                                    id = ResourceIds.labelNine;
                                                                                                    TextView labelNine = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (labelNine != null) {
                                                                                                        id = ResourceIds.labelTen;
                                                                                                        TextView labelTen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (labelTen != null) {
                                                                                                            id = ResourceIds.dividerOne;
                                                                                                            // Unlike the lookups before it, this result is not
                                                                                                            // cast, so any view carrying this id is accepted.
                                                                                                            View dividerOne = ViewBindings.findChildViewById(view, id);
                                                                                                            if (dividerOne != null) {
                                                                                                                id = ResourceIds.dividerTwo;
                                                                                                                View dividerTwo = ViewBindings.findChildViewById(view, id);
                                                                                                                if (dividerTwo != null) {
                                                                                                                    id = ResourceIds.dividerThree;
                                                                                                                    View dividerThree = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (dividerThree != null) {
                                                                                                                        // The root view is cast to ConstraintLayout only at
                                                                                                                        // this point and passed as rootView; the other
                                                                                                                        // arguments follow the constructor's parameter
                                                                                                                        // order.
                                                                                                                        return new FormStepBinding((ConstraintLayout) view, primaryButton, secondaryButton, tertiaryButton, topCard, bottomCard, inputOne, inputTwo, inputThree, inputFour, inputFive, inputSix, container, optionOne, optionTwo, stepper, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, dividerOne, dividerTwo, dividerThree);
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
            }
        }
        // Reached only when some lookup returned null. For example, if optionTwo is missing, id
        // equals ResourceIds.optionTwo here, and the message carries that entry's full resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, which is the view to attach to a
     * window or parent.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
