/*
 * Wraps one inflated form step view tree and exposes its root and 26 descendant views as typed
 * final fields. inflate inflates the layout resource, can add the new root to a parent, and passes
 * that root to bind. bind can also take a tree inflated elsewhere. bind checks each id in a nested
 * chain and keeps the last id it tried in one local, so any null result ends in a single exception
 * that names the missing resource. The private constructor is reached only when every lookup
 * succeeds, and it just copies the references, so an instance holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;
import resources.AppLayouts;

import cl.wom.transformacion.appwommobile.customview.StepperView;

/**
 * Holds the views of one form step layout. The private constructor is reached only from bind after
 * all 26 lookups succeed, so every public field is non-null. The root is available through
 * getRoot.
 */
public final class FormStepLayoutBinding {
    /**
     * The view given to bind, stored after its cast to ConstraintLayout. It is never looked up by
     * id, so the root may carry any id or none, and because the field is private, getRoot is the
     * only way callers reach it.
     */
    private final ConstraintLayout rootView;
    /**
     * The three AppCompatButtons and the separate plain Button below are distinct lookups. Each
     * declared type must match the class in the layout, or the cast in bind throws
     * ClassCastException.
     */
    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    public final AppCompatButton buttonThree;
    /**
     * Typed as TextView, so the cast in bind accepts any TextView subclass under this id, a Button
     * included, while the field exposes only the TextView API.
     */
    public final TextView titleText;
    /**
     * Cast to plain Button, which AppCompatButton extends, so this lookup accepts either class,
     * whereas the three fields above reject a plain Button.
     */
    public final Button actionButton;
    /**
     * A ConstraintLayout separate from the root. findChildViewById skips the view it is given, so
     * this id has to sit on a descendant and cannot match the root itself.
     */
    public final ConstraintLayout contentLayout;
    /**
     * CardView comes from the AndroidX cardview library, so the layout must use that class or a
     * subclass under each card id, or bind throws ClassCastException.
     */
    public final CardView cardOne;
    public final CardView cardTwo;
    /**
     * Six text inputs, looked up in field order. bind requires all six, so a layout variant
     * without one of them cannot be bound by this class.
     */
    public final EditText inputOne;
    public final EditText inputTwo;
    public final EditText inputThree;
    public final EditText inputFour;
    public final EditText inputFive;
    public final EditText inputSix;
    /**
     * Three LinearLayout rows. The first two use formStep-prefixed ids and the third uses a shared
     * id, so renaming one row id does not rename the others.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    /**
     * Found under the shared AppIds.stepper id rather than a formStep-prefixed one.
     */
    public final StepperView stepper;
    /**
     * Looked up by id like the other children, so it is a descendant and not the root, which is
     * held separately in rootView.
     */
    public final ScrollView scrollView;
    /**
     * Seven labels, the last lookups in bind. A missing label is reported only if every earlier
     * view was found.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;

    /**
     * Stores each argument without checks, so the fields are non-null only because bind calls this
     * after all 26 lookups return a view. The argument order must match the parameter list,
     * because swapping two arguments of the same type, such as two EditTexts or two labels, still
     * compiles but binds the wrong views.
     */
    private FormStepLayoutBinding(ConstraintLayout rootView,
                             AppCompatButton buttonOne,
                             AppCompatButton buttonTwo,
                             AppCompatButton buttonThree,
                             TextView titleText,
                             Button actionButton,
                             ConstraintLayout contentLayout,
                             CardView cardOne,
                             CardView cardTwo,
                             EditText inputOne,
                             EditText inputTwo,
                             EditText inputThree,
                             EditText inputFour,
                             EditText inputFive,
                             EditText inputSix,
                             LinearLayout rowOne,
                             LinearLayout rowTwo,
                             LinearLayout rowThree,
                             StepperView stepper,
                             ScrollView scrollView,
                             TextView labelOne,
                             TextView labelTwo,
                             TextView labelThree,
                             TextView labelFour,
                             TextView labelFive,
                             TextView labelSix,
                             TextView labelSeven) {
        // Plain reference copies into final fields, so a binding never points at a different tree
        // later, and a fresh inflation needs a new bind call.
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        // Inputs are assigned in the same one-to-six order in which bind finds them, which keeps
        // each field matched to its own id.
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.stepper = stepper;
        this.scrollView = scrollView;
        // Labels are stored last, mirroring their place at the end of the lookup chain in bind.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * Binds an already inflated tree through 26 lookups in a fixed order: three buttons, title,
     * action button, content, two cards, six inputs, three rows, stepper, scroll view and seven
     * labels. The chain stops at the first null result, and the exception names that id alone. For
     * example, if both inputFour and labelTwo are missing, only inputFour is reported.
     */
    public static FormStepLayoutBinding bind(View view) {
        // Left unassigned here because Java's definite-assignment rules are met anyway: the first
        // assignment comes before any lookup, so every path that reaches the throw has already set
        // id.
        int id;
        // `id` is overwritten before each lookup so the failure path below still holds the id that
        // came back null.
        id = AppIds.formStepButtonOne;
        // findChildViewById searches the children of view and their descendants but skips view
        // itself, and it returns null when view is not a ViewGroup. On a view with no children
        // this first lookup therefore fails, and the exception names formStepButtonOne.
        AppCompatButton buttonOne = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (buttonOne != null) {
            id = AppIds.formStepButtonTwo;
            // Every lookup runs against the same root view and not against the view found just
            // before it, so the nesting sets only the order of checks and says nothing about where
            // views sit in the layout.
            AppCompatButton buttonTwo = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (buttonTwo != null) {
                id = AppIds.formStepButtonThree;
                AppCompatButton buttonThree = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (buttonThree != null) {
                    id = AppIds.formStepTitle;
                    // Example: if all three AppCompatButtons exist but no view carries the title
                    // id, titleText is null and the if is skipped. Control then falls past every
                    // closing brace with id still equal to AppIds.formStepTitle, and that resource
                    // is named in the exception.
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = AppIds.formStepActionButton;
                        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = AppIds.formStepContent;
                            // The content layout is found by id anywhere below the root, so the
                            // cards and inputs that follow need not be its children for bind to
                            // succeed.
                            ConstraintLayout contentLayout =
                                    (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (contentLayout != null) {
                                id = AppIds.formStepCardOne;
                                CardView cardOne = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cardOne != null) {
                                    id = AppIds.formStepCardTwo;
                                    // If only the second card is missing, seven lookups have
                                    // passed, id holds AppIds.formStepCardTwo, and none of the
                                    // inputs, rows, stepper, scroll view or labels is checked.
                                    CardView cardTwo = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (cardTwo != null) {
                                        id = AppIds.formStepInputOne;
                                        // The six inputs are checked in order from one to six, and
                                        // a gap at any of them stops the chain before any row,
                                        // stepper, scroll view or label lookup runs.
                                        EditText inputOne = (EditText) ViewBindings.findChildViewById(view, id);
                                        if (inputOne != null) {
                                            id = AppIds.formStepInputTwo;
                                            EditText inputTwo = (EditText) ViewBindings.findChildViewById(view, id);
                                            if (inputTwo != null) {
                                                id = AppIds.formStepInputThree;
                                                EditText inputThree = (EditText) ViewBindings.findChildViewById(view, id);
                                                if (inputThree != null) {
                                                    id = AppIds.formStepInputFour;
                                                    // Reaching this point means eleven views are found:
                                                    // three buttons, title, action button, content, two
                                                    // cards and inputs one to three. This is lookup
                                                    // twelve of 26, so fourteen remain after it.
                                                    EditText inputFour = (EditText) ViewBindings.findChildViewById(view, id);
                                                    if (inputFour != null) {
                                                        id = AppIds.formStepInputFive;
                                                        EditText inputFive =
                                                                (EditText) ViewBindings.findChildViewById(view, id);
                                                        if (inputFive != null) {
                                                            id = AppIds.formStepInputSix;
                                                            EditText inputSix =
                                                                    (EditText) ViewBindings.findChildViewById(view, id);
                                                            if (inputSix != null) {
                                                                id = AppIds.formStepRowOne;
                                                                // Rows come after all six inputs, so a layout
                                                                // missing both an input and a row reports only the
                                                                // input.
                                                                LinearLayout rowOne =
                                                                        (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (rowOne != null) {
                                                                    id = AppIds.formStepRowTwo;
                                                                    LinearLayout rowTwo =
                                                                            (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (rowTwo != null) {
                                                                        // rowThree uses the shared formRowLayout id.
                                                                        // FormPanelLayoutBinding reads the same AppIds entry into
                                                                        // its rowTwo, so a change to that id touches both
                                                                        // bindings.
                                                                        id = AppIds.formRowLayout;
                                                                        LinearLayout rowThree =
                                                                                (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (rowThree != null) {
                                                                            // The stepper lookup also uses a shared id. The cast
                                                                            // fails if the view under it is not a StepperView.
                                                                            id = AppIds.stepper;
                                                                            StepperView stepper =
                                                                                    (StepperView) ViewBindings.findChildViewById(view, id);
                                                                            // A ClassCastException from the stepper cast
                                                                            // propagates straight out of bind. Only a null
                                                                            // result is turned into the missing-view message, so
                                                                            // a view of the wrong type under a present id never
                                                                            // produces that message.
                                                                            if (stepper != null) {
                                                                                id = AppIds.formStepScroll;
                                                                                // Lookup twenty of 26. On a null result the
                                                                                // exception names formStepScroll, even if labels are
                                                                                // missing too.
                                                                                ScrollView scrollView =
                                                                                        (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                if (scrollView != null) {
                                                                                    id = AppIds.formStepLabelOne;
                                                                                    // Labels are found from the root like every other
                                                                                    // view, so a label can sit inside the scroll view or
                                                                                    // outside it without changing the result.
                                                                                    TextView labelOne =
                                                                                            (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (labelOne != null) {
                                                                                        id = AppIds.formStepLabelTwo;
                                                                                        TextView labelTwo =
                                                                                                (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (labelTwo != null) {
                                                                                            id = AppIds.formStepLabelThree;
                                                                                            TextView labelThree =
                                                                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (labelThree != null) {
                                                                                                id = AppIds.formStepLabelFour;
                                                                                                TextView labelFour =
                                                                                                        (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (labelFour != null) {
                                                                                                    id = AppIds.formStepLabelFive;
                                                                                                    TextView labelFive =
                                                                                                            (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    // By this branch 24 lookups have passed. A missing
                                                                                                    // fifth label is reported here, and the sixth and
                                                                                                    // seventh labels are not checked.
                                                                                                    if (labelFive != null) {
                                                                                                        id = AppIds.formStepLabelSix;
                                                                                                        TextView labelSix =
                                                                                                                (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (labelSix != null) {
                                                                                                            id = AppIds.formStepLabelSeven;
                                                                                                            TextView labelSeven =
                                                                                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            // Only this branch returns. Every other path leaves
                                                                                                            // the nested ifs by skipping an if body and reaches
                                                                                                            // the code below, where id already holds the failed
                                                                                                            // id.
                                                                                                            if (labelSeven != null) {
                                                                                                                // The root is cast only after every child is found.
                                                                                                                // A wrong root type is therefore hit only when the
                                                                                                                // whole tree is otherwise complete, and it surfaces
                                                                                                                // as ClassCastException rather than the missing-view
                                                                                                                // message.
                                                                                                                return new FormStepLayoutBinding(
                                                                                                                        (ConstraintLayout) view,
                                                                                                                        buttonOne,
                                                                                                                        buttonTwo,
                                                                                                                        buttonThree,
                                                                                                                        titleText,
                                                                                                                        actionButton,
                                                                                                                        contentLayout,
                                                                                                                        cardOne,
                                                                                                                        cardTwo,
                                                                                                                        inputOne,
                                                                                                                        inputTwo,
                                                                                                                        inputThree,
                                                                                                                        inputFour,
                                                                                                                        inputFive,
                                                                                                                        inputSix,
                                                                                                                        rowOne,
                                                                                                                        rowTwo,
                                                                                                                        rowThree,
                                                                                                                        stepper,
                                                                                                                        scrollView,
                                                                                                                        labelOne,
                                                                                                                        labelTwo,
                                                                                                                        labelThree,
                                                                                                                        labelFour,
                                                                                                                        labelFive,
                                                                                                                        labelSix,
                                                                                                                        labelSeven
                                                                                                                );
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

        // getResourceName turns the failed id into its package:type/entry name. It throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not
        // forced to catch it. No binding object exists on this path, and the views found so far
        // are dropped with the local variables.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the form step layout and binds it.
     */
    public static FormStepLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so that layout params are generated for it. With attachToRoot
        // false, inflate returns the new root rather than parent, and that root is what bind must
        // receive.
        View root = inflater.inflate(AppLayouts.formStepLayout, parent, false);
        // When attachToParent is false the root stays detached, and the caller must place
        // getRoot() in a hierarchy itself. parent may then be null, in which case inflate creates
        // no layout params from it.
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the view has been attached, so a missing-view exception leaves the view
        // in parent.
        return bind(root);
    }

    /**
     * Returns the view that bind received, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        // Returns the field set once in the constructor, so repeated calls give the same object.
        // After inflate this is the newly inflated root, and after a direct bind it is the view
        // that was passed in.
        return rootView;
    }

}
