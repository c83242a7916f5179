/*
 * Binds the nineteen required children of a form-step layout, whose root is a FrameLayout, into
 * final fields. inflate builds AppLayouts.formStep and passes its root to bind. bind checks every
 * id in a fixed order and returns only a complete binding, otherwise throwing with the first
 * missing id. Two of the children are included layouts stored as their own bindings. Several form
 * ids are also read by FormSummaryBinding, where the same ids fill fields with other names, such
 * as primaryButton instead of firstButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

import cl.wom.helpsection.ui.customview.FileLoaderView;
import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentErroneousChargeBinding {
    /**
     * The view given to bind, cast to FrameLayout; private and read through getRoot.
     */
    private final FrameLayout root;
    /**
     * The three buttons are the first three lookups, from formFirstButton, formSecondButton and
     * formThirdButton in that order.
     */
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    /**
     * Filled from the view under AppIds.formSearchInput and cast to TextInputEditText, so that id
     * must hold that class or a subclass.
     */
    public final TextInputEditText actvComment;
    public final FileLoaderView fileLoader;
    /**
     * cardOne comes from AppIds.formCard and cardTwo from AppIds.formCardTwo; the two are looked
     * up one after the other.
     */
    public final CardView cardOne;
    public final CardView cardTwo;
    /**
     * Holds what ThumbnailBinding.bind returns for the view under formRowOne. rowTwo likewise
     * holds StatRowBinding.bind's result for the view under formRowTwo.
     */
    public final ThumbnailBinding rowOne;
    public final StatRowBinding rowTwo;
    public final ImageView imageView;
    public final LinearLayout listContainer;
    public final StepperView stepper;
    /**
     * Looked up separately from actvComment, under AppIds.formInputLayout; bind does not check how
     * the two views relate in the tree.
     */
    public final TextInputLayout inputLayout;
    /**
     * The six labels are the last six lookups, in declaration order, and each is cast to TextView.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;

    /**
     * Private, so instances come only from bind; the arguments follow the same order as the fields
     * and the lookups.
     */
    private FragmentErroneousChargeBinding(FrameLayout root, AppCompatButton firstButton, AppCompatButton secondButton,
            AppCompatButton thirdButton, TextInputEditText actvComment, FileLoaderView fileLoader, CardView cardOne,
            CardView cardTwo, ThumbnailBinding rowOne, StatRowBinding rowTwo, ImageView imageView,
            LinearLayout listContainer, StepperView stepper, TextInputLayout inputLayout, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.actvComment = actvComment;
        this.fileLoader = fileLoader;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.stepper = stepper;
        this.inputLayout = inputLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Walks nineteen ids, each lookup nested in the success branch of the one before, so the
     * constructor runs only when every child is non-null. id is reassigned before each lookup and
     * keeps the failing one. Example: if the first twelve children are found but nothing exists
     * under AppIds.formInputLayout, the labels are never looked up and the exception names
     * formInputLayout.
     */
    public static FragmentErroneousChargeBinding bind(View view) {
        int id = AppIds.formFirstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = AppIds.formSecondButton;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = AppIds.formThirdButton;
                AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = AppIds.formSearchInput;
                    // A null result passes the cast and is caught by the check below. A non-null
                    // view of another class under this id throws ClassCastException instead of the
                    // missing-view exception.
                    TextInputEditText actvComment = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (actvComment != null) {
                        id = AppIds.formFileLoader;
                        FileLoaderView fileLoader = (FileLoaderView) ViewBindings.findChildViewById(view, id);
                        if (fileLoader != null) {
                            id = AppIds.formCard;
                            CardView cardOne = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardOne != null) {
                                id = AppIds.formCardTwo;
                                CardView cardTwo = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cardTwo != null) {
                                    id = AppIds.formRowOne;
                                    View rowOneView = ViewBindings.findChildViewById(view, id);
                                    // The include is checked for null before ThumbnailBinding.bind
                                    // runs, so its absence is reported here under formRowOne.
                                    if (rowOneView != null) {
                                        // Any exception from the nested bind propagates directly
                                        // and bypasses the message built at the end of this
                                        // method.
                                        ThumbnailBinding rowOne = ThumbnailBinding.bind(rowOneView);
                                        id = AppIds.formRowTwo;
                                        View rowTwoView = ViewBindings.findChildViewById(view, id);
                                        if (rowTwoView != null) {
                                            StatRowBinding rowTwo = StatRowBinding.bind(rowTwoView);
                                            id = AppIds.formImage;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = AppIds.formListContainer;
                                                LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (listContainer != null) {
                                                    id = AppIds.formStepper;
                                                    StepperView stepper = (StepperView) ViewBindings.findChildViewById(view, id);
                                                    if (stepper != null) {
                                                        id = AppIds.formInputLayout;
                                                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                        if (inputLayout != null) {
                                                            id = AppIds.formLabelOne;
                                                            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (labelOne != null) {
                                                                id = AppIds.formLabelTwo;
                                                                TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (labelTwo != null) {
                                                                    id = AppIds.formLabelThree;
                                                                    TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (labelThree != null) {
                                                                        id = AppIds.formLabelFour;
                                                                        TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (labelFour != null) {
                                                                            id = AppIds.formLabelFive;
                                                                            TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (labelFive != null) {
                                                                                // Last lookup; when it returns null, id names
                                                                                // AppIds.formLabelSix in the message.
                                                                                id = AppIds.formLabelSix;
                                                                                TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (labelSix != null) {
                                                                                    // The root is cast to FrameLayout only at this
                                                                                    // point, so a root of another class is detected
                                                                                    // after all nineteen children were found.
                                                                                    return new FragmentErroneousChargeBinding((FrameLayout) view, firstButton, secondButton,
                                                                                            thirdButton, actvComment, fileLoader, cardOne, cardTwo,
                                                                                            rowOne, rowTwo, imageView, listContainer, stepper, inputLayout,
                                                                                            labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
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
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentErroneousChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates AppLayouts.formStep with attachToParent false so parent can supply layout
        // parameters. It adds the view only when asked, then binds it, so a bind failure may occur
        // after attachment. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(AppLayouts.formStep, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
