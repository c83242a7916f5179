/*
 * Binds the thirteen required children of a summary layout into final fields, four of them
 * included sub-layouts that are kept as their own bindings. inflate creates the tree and calls
 * bind, and bind walks the ids in a fixed order. It either returns a complete binding or throws,
 * naming the first id it could not find. Each sub-binding is built as soon as its view is found,
 * so that nested bind runs before the outer layout's later lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

import cl.wom.helpsection.ui.customview.FileLoaderView;
import cl.wom.transformacion.appwommobile.customview.InformativeComponent;
import cl.wom.transformacion.appwommobile.customview.StepperView;

/**
 * Binding for the form summary layout. It mixes ids shared with FragmentErroneousChargeBinding (those prefixed
 * form) with summary-specific ones. A shared id can map to a different type per layout: formRowOne
 * feeds AnimatedItemBinding here but ThumbnailBinding in FragmentErroneousChargeBinding.
 */
public final class FormSummaryBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; private and exposed only through getRoot.
     */
    private final ConstraintLayout root;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout container;
    public final InformativeComponent infoPanel;
    public final FileLoaderView fileLoader;
    public final CardView card;
    /**
     * The four row fields hold what each included layout's own bind returns for the view found
     * under its id, not the views themselves. rowOne comes from AppIds.formRowOne and the other
     * three from summary ids.
     */
    public final AnimatedItemBinding rowOne;
    public final LinearCardBinding rowTwo;
    public final ButtonRowBinding rowThree;
    public final ButtonCardBinding rowFour;
    public final LinearLayout listContainer;
    public final StepperView stepper;
    /**
     * Typed as plain View, so no cast is applied and only absence can make its lookup fail.
     */
    public final View divider;

    private FormSummaryBinding(ConstraintLayout root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
            ConstraintLayout container, InformativeComponent infoPanel, FileLoaderView fileLoader, CardView card,
            AnimatedItemBinding rowOne, LinearCardBinding rowTwo, ButtonRowBinding rowThree, ButtonCardBinding rowFour,
            LinearLayout listContainer, StepperView stepper, View divider) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.infoPanel = infoPanel;
        this.fileLoader = fileLoader;
        this.card = card;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.listContainer = listContainer;
        this.stepper = stepper;
        this.divider = divider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup is nested in the success branch of the previous one, and id is updated before
     * every lookup, so the fall-through at the end knows which one failed. Example: with both
     * buttons, the container and infoPanel present but no view under AppIds.formFileLoader, the
     * chain stops there and later ids are never tried. The exception then names formFileLoader.
     */
    public static FormSummaryBinding bind(View view) {
        int id = AppIds.formFirstButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = AppIds.formSecondButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = AppIds.summaryContainer;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = AppIds.summaryInfoPanel;
                    InformativeComponent infoPanel = (InformativeComponent) ViewBindings.findChildViewById(view, id);
                    if (infoPanel != null) {
                        id = AppIds.formFileLoader;
                        FileLoaderView fileLoader = (FileLoaderView) ViewBindings.findChildViewById(view, id);
                        if (fileLoader != null) {
                            id = AppIds.formCard;
                            CardView card = (CardView) ViewBindings.findChildViewById(view, id);
                            if (card != null) {
                                id = AppIds.formRowOne;
                                // Included layouts are found first as a plain View, and only a
                                // non-null result is handed to the nested bind. A missing include
                                // is therefore reported by this method under the outer id.
                                View rowOneView = ViewBindings.findChildViewById(view, id);
                                if (rowOneView != null) {
                                    // Any exception thrown by AnimatedItemBinding.bind leaves this
                                    // method as is. The message at the end covers only the lookups
                                    // done in this method.
                                    AnimatedItemBinding rowOne = AnimatedItemBinding.bind(rowOneView);
                                    id = AppIds.summaryRowTwo;
                                    View rowTwoView = ViewBindings.findChildViewById(view, id);
                                    if (rowTwoView != null) {
                                        LinearCardBinding rowTwo = LinearCardBinding.bind(rowTwoView);
                                        id = AppIds.summaryRowThree;
                                        View rowThreeView = ViewBindings.findChildViewById(view, id);
                                        if (rowThreeView != null) {
                                            ButtonRowBinding rowThree = ButtonRowBinding.bind(rowThreeView);
                                            id = AppIds.summaryRowFour;
                                            View rowFourView = ViewBindings.findChildViewById(view, id);
                                            if (rowFourView != null) {
                                                ButtonCardBinding rowFour = ButtonCardBinding.bind(rowFourView);
                                                id = AppIds.formListContainer;
                                                LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (listContainer != null) {
                                                    id = AppIds.formStepper;
                                                    StepperView stepper = (StepperView) ViewBindings.findChildViewById(view, id);
                                                    if (stepper != null) {
                                                        id = AppIds.summaryDivider;
                                                        View divider = ViewBindings.findChildViewById(view, id);
                                                        if (divider != null) {
                                                            // The root is cast to ConstraintLayout only here, so
                                                            // a root of another class fails with
                                                            // ClassCastException after all thirteen children
                                                            // were found.
                                                            return new FormSummaryBinding((ConstraintLayout) view, primaryButton, secondaryButton, container,
                                                                    infoPanel, fileLoader, card, rowOne, rowTwo, rowThree, rowFour,
                                                                    listContainer, stepper, divider);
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
        // getResourceName gives the package:type/entry form of the failing id for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent can supply layout parameters, then adds the
        // view only when asked and binds it. A bind failure can therefore happen after the view is
        // already attached. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(AppLayouts.formSummary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
