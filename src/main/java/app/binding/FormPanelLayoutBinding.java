/*
 * Binds the views of one form panel layout to typed fields. inflate inflates the layout resource,
 * optionally adds it to a parent, then passes the new root to bind. bind fetches 22 views by id in
 * a nested chain where each lookup runs only after the one before it returned non-null, casts each
 * to its declared type, and hands the included action bar view to ActionBarBinding.bind. When
 * every lookup succeeds it calls the private constructor, which only stores the references;
 * otherwise it turns the failed id into a resource name and throws. The object keeps no other
 * state, and getRoot returns the root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;
import resources.AppLayouts;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of one form panel layout. An instance exists only after all 22 lookups in bind
 * succeed, so every public field is non-null. The root is available through getRoot.
 */
public final class FormPanelLayoutBinding {
    /**
     * Assigned from the view passed to bind, and only after the FrameLayout cast there succeeds.
     * getRoot is its only reader in this class, so callers reach the whole panel through that
     * accessor.
     */
    private final FrameLayout rootView;
    /**
     * The two buttons are the first lookups, buttonOne before buttonTwo. A layout missing either
     * one fails before any dropdown, input or field layout is checked.
     */
    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    /**
     * Cast to AutoCompleteTextView in bind. A view of another class under the same id throws
     * ClassCastException at that lookup, not the missing-view message.
     */
    public final AutoCompleteTextView dropdownOne;
    public final AutoCompleteTextView dropdownTwo;
    /**
     * The ConstraintLayout type is enforced only by the cast at its own lookup. Nothing here
     * checks how this view sits relative to cardView, the rows or the scroll view.
     */
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    /**
     * This is a binding of an included action bar layout, not a bare view. Its own children are
     * reached through it.
     */
    public final ActionBarBinding includedBinding;
    /**
     * rowOne and rowTwo are read from two different ids and never compared. If both ids resolved
     * to the same view, the two fields would simply hold the same reference.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    /**
     * The scroll view is looked up after both rows, so its absence is reported only when the
     * buttons, dropdowns, content, card, action bar and both rows all exist.
     */
    public final ScrollView scrollView;
    public final StepperView stepper;
    /**
     * inputOne to inputFour are assigned in lookup order, each from its own id. All four share one
     * type, so two ids swapped in AppIds would swap these fields without any error.
     */
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final TextInputEditText inputThree;
    public final TextInputEditText inputFour;
    /**
     * The TextInputEditText fields above and these TextInputLayout fields are separate lookups.
     * bind does not check which layout wraps which input.
     */
    public final TextInputLayout fieldOne;
    public final TextInputLayout fieldTwo;
    public final TextInputLayout fieldThree;
    public final TextInputLayout fieldFour;
    public final TextInputLayout fieldFive;
    /**
     * fieldSix is the last TextInputLayout looked up, so after it only the footer divider can
     * still fail.
     */
    public final TextInputLayout fieldSix;
    /**
     * A plain View, so no cast is applied. Any view type under that id is accepted.
     */
    public final View footerDivider;

    /**
     * The constructor is private, so bind is the only way to get an instance, and the non-null
     * guarantee rests on bind's checks alone. Many parameters share a type, six of them
     * TextInputLayout, so arguments swapped in the call in bind would still compile but fill the
     * wrong fields.
     */
    private FormPanelLayoutBinding(FrameLayout rootView,
                              AppCompatButton buttonOne,
                              AppCompatButton buttonTwo,
                              AutoCompleteTextView dropdownOne,
                              AutoCompleteTextView dropdownTwo,
                              ConstraintLayout contentLayout,
                              CardView cardView,
                              ActionBarBinding includedBinding,
                              LinearLayout rowOne,
                              LinearLayout rowTwo,
                              ScrollView scrollView,
                              StepperView stepper,
                              TextInputEditText inputOne,
                              TextInputEditText inputTwo,
                              TextInputEditText inputThree,
                              TextInputEditText inputFour,
                              TextInputLayout fieldOne,
                              TextInputLayout fieldTwo,
                              TextInputLayout fieldThree,
                              TextInputLayout fieldFour,
                              TextInputLayout fieldFive,
                              TextInputLayout fieldSix,
                              View footerDivider) {
        // Each field is final and assigned exactly once here. The references stay fixed for the
        // object's life, even if views are later removed from or replaced in the tree.
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.dropdownOne = dropdownOne;
        this.dropdownTwo = dropdownTwo;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.includedBinding = includedBinding;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.scrollView = scrollView;
        this.stepper = stepper;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.footerDivider = footerDivider;
    }

    /**
     * Binds an already inflated tree through 22 lookups in a fixed order: buttons, dropdowns,
     * content, card, included action bar, rows, scroll view, stepper, four inputs, six field
     * layouts and the footer divider. The first null result ends the chain, and the exception
     * names only that id. For example, if fieldTwo and the footer divider are both missing, only
     * fieldTwo is reported.
     */
    public static FormPanelLayoutBinding bind(View view) {
        // `id` is reassigned before every lookup so that the failure path below names the view
        // that came back null.
        int id;
        // Each lookup is nested inside the non-null branch of the one before it, so leaving any if
        // falls through to the throw with id still set by that lookup. For example, if dropdownTwo
        // is missing, id is formPanelDropdownTwo at the throw, and the content, card and every
        // later lookup never run.
        id = AppIds.formPanelButtonOne;
        // The cast comes before the null check. A null result passes the cast unharmed, but a view
        // of the wrong class under this id throws ClassCastException here.
        AppCompatButton buttonOne = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (buttonOne != null) {
            id = AppIds.formPanelButtonTwo;
            AppCompatButton buttonTwo = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (buttonTwo != null) {
                id = AppIds.formPanelDropdownOne;
                AutoCompleteTextView dropdownOne = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                if (dropdownOne != null) {
                    id = AppIds.formPanelDropdownTwo;
                    AutoCompleteTextView dropdownTwo =
                            (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                    if (dropdownTwo != null) {
                        id = AppIds.formPanelContent;
                        ConstraintLayout contentLayout =
                                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            // cardView is checked before the included action bar, so
                            // ActionBarBinding.bind runs only once the buttons, dropdowns, content
                            // layout and card are all present.
                            id = AppIds.formPanelCard;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardView != null) {
                                id = AppIds.formPanelActionBar;
                                // Fetched as a plain View because ActionBarBinding.bind binds the
                                // included layout's children. Its result is not null-checked here.
                                View includedView = ViewBindings.findChildViewById(view, id);
                                if (includedView != null) {
                                    // The include is bound before the rowOne lookup. Any exception
                                    // from ActionBarBinding.bind leaves this method unchanged,
                                    // since nothing here catches it, so the rows and every later
                                    // id are then never checked.
                                    ActionBarBinding includedBinding =
                                            ActionBarBinding.bind(includedView);
                                    id = AppIds.formPanelRowOne;
                                    LinearLayout rowOne =
                                            (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (rowOne != null) {
                                        // This is the shared formRowLayout id that
                                        // FormStepLayoutBinding reads into its rowThree. A change to
                                        // that id touches both bindings.
                                        id = AppIds.formRowLayout;
                                        LinearLayout rowTwo =
                                                (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (rowTwo != null) {
                                            id = AppIds.formPanelScroll;
                                            ScrollView scrollView =
                                                    (ScrollView) ViewBindings.findChildViewById(view, id);
                                            if (scrollView != null) {
                                                // This is the shared stepper id also used by
                                                // FormStepLayoutBinding. The cast fails if the view is
                                                // not a StepperView.
                                                id = AppIds.stepper;
                                                StepperView stepper =
                                                        (StepperView) ViewBindings.findChildViewById(view, id);
                                                if (stepper != null) {
                                                    id = AppIds.formPanelInputOne;
                                                    // The four inputs are bound before the six field
                                                    // layouts. A missing input is therefore reported
                                                    // even when field layouts are also missing.
                                                    TextInputEditText inputOne =
                                                            (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                    if (inputOne != null) {
                                                        id = AppIds.formPanelInputTwo;
                                                        TextInputEditText inputTwo =
                                                                (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                        if (inputTwo != null) {
                                                            id = AppIds.formPanelInputThree;
                                                            TextInputEditText inputThree =
                                                                    (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                            if (inputThree != null) {
                                                                id = AppIds.formPanelInputFour;
                                                                TextInputEditText inputFour =
                                                                        (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                if (inputFour != null) {
                                                                    // The six TextInputLayout lookups follow the same
                                                                    // chain. For example, if fieldThree is absent,
                                                                    // fieldOne and fieldTwo are found, id is left at
                                                                    // formPanelFieldThree, and fieldFour to fieldSix are
                                                                    // never searched.
                                                                    id = AppIds.formPanelFieldOne;
                                                                    TextInputLayout fieldOne =
                                                                            (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (fieldOne != null) {
                                                                        id = AppIds.formPanelFieldTwo;
                                                                        TextInputLayout fieldTwo =
                                                                                (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (fieldTwo != null) {
                                                                            id = AppIds.formPanelFieldThree;
                                                                            TextInputLayout fieldThree =
                                                                                    (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (fieldThree != null) {
                                                                                id = AppIds.formPanelFieldFour;
                                                                                TextInputLayout fieldFour =
                                                                                        (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (fieldFour != null) {
                                                                                    id = AppIds.formPanelFieldFive;
                                                                                    TextInputLayout fieldFive =
                                                                                            (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (fieldFive != null) {
                                                                                        id = AppIds.formPanelFieldSix;
                                                                                        TextInputLayout fieldSix =
                                                                                                (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (fieldSix != null) {
                                                                                            // The footer divider is the 22nd and last lookup,
                                                                                            // and the only one taken without a cast, matching
                                                                                            // its View field.
                                                                                            id = AppIds.formPanelFooterDivider;
                                                                                            View footerDivider =
                                                                                                    ViewBindings.findChildViewById(view, id);
                                                                                            if (footerDivider != null) {
                                                                                                // The root is cast only after every child is found.
                                                                                                // A root that is not a FrameLayout throws
                                                                                                // ClassCastException rather than the missing-view
                                                                                                // message.
                                                                                                return new FormPanelLayoutBinding(
                                                                                                        (FrameLayout) view,
                                                                                                        buttonOne,
                                                                                                        buttonTwo,
                                                                                                        dropdownOne,
                                                                                                        dropdownTwo,
                                                                                                        contentLayout,
                                                                                                        cardView,
                                                                                                        includedBinding,
                                                                                                        rowOne,
                                                                                                        rowTwo,
                                                                                                        scrollView,
                                                                                                        stepper,
                                                                                                        inputOne,
                                                                                                        inputTwo,
                                                                                                        inputThree,
                                                                                                        inputFour,
                                                                                                        fieldOne,
                                                                                                        fieldTwo,
                                                                                                        fieldThree,
                                                                                                        fieldFour,
                                                                                                        fieldFive,
                                                                                                        fieldSix,
                                                                                                        footerDivider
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

        // getResourceName turns the failed id into its package:type/entry name. It throws
        // Resources.NotFoundException for an id that is not a resource.
        String missingId = view.getResources().getResourceName(id);
        // Because this throw is the only other exit, bind either returns a fully filled binding or
        // throws. It never returns null, and callers need no null check on its result.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the form panel layout and binds it.
     */
    public static FormPanelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. With attachToRoot false, inflate returns the
        // new root instead of parent, and bind needs that root.
        View root = inflater.inflate(AppLayouts.formPanelLayout, parent, false);
        // With attachToParent false, attaching the returned root is left to the caller, for
        // example through getRoot.
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after addView. When attachToParent is true and a required view is missing, the
        // exception leaves the inflated root already added to parent.
        return bind(root);
    }

    /**
     * Returns the view that bind received, cast to FrameLayout.
     */
    public FrameLayout getRoot() {
        // Returns the same reference on every call. The field is final, so it always matches the
        // view that bind received, even after the layout's children change.
        return rootView;
    }
}
