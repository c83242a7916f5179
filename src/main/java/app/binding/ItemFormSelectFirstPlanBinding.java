/*
 * Inflates or wraps the item_form_select_first_plan layout. It exposes its two buttons, form
 * container, informative component, file loader, card, list layout, stepper and divider as final
 * fields, plus four nested bindings built from subtrees. inflate creates the view and hands it to
 * bind, which looks every child up by id in a fixed order. On the way, bind hands the header,
 * item_row, summary and notice subtrees to their own binding classes. The first null lookup ends
 * the chain, and a NullPointerException names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;
import androidx.viewbinding.ViewBindings;

import cl.wom.helpsection.ui.customview.FileLoaderView;
import cl.wom.transformacion.appwommobile.customview.InformativeComponent;
import cl.wom.transformacion.appwommobile.customview.StepperView;

public final class ItemFormSelectFirstPlanBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final ConstraintLayout formContainer;
    public final InformativeComponent infoComponent;
    public final FileLoaderView fileLoader;
    public final CardView cardView;
    public final ActionBarBinding headerBinding;
    public final FooterBinding itemRowBinding;
    public final FooterBinding3 summaryBinding;
    public final PriceBinding noticeBinding;
    public final LinearLayout listLayout;
    public final StepperView stepperView;
    public final View dividerView;

    /**
     * Arguments are positional. The two buttons share a type and could be swapped unnoticed, while
     * the four nested bindings all have distinct types, so swapping two of those would not
     * compile.
     */
    private ItemFormSelectFirstPlanBinding(ConstraintLayout rootLayout, AppCompatButton firstButton, AppCompatButton secondButton, ConstraintLayout formContainer, InformativeComponent infoComponent, FileLoaderView fileLoader, CardView cardView, ActionBarBinding headerBinding, FooterBinding itemRowBinding, FooterBinding3 summaryBinding, PriceBinding noticeBinding, LinearLayout listLayout, StepperView stepperView, View dividerView) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.formContainer = formContainer;
        this.infoComponent = infoComponent;
        this.fileLoader = fileLoader;
        this.cardView = cardView;
        this.headerBinding = headerBinding;
        this.itemRowBinding = itemRowBinding;
        this.summaryBinding = summaryBinding;
        this.noticeBinding = noticeBinding;
        this.listLayout = listLayout;
        this.stepperView = stepperView;
        this.dividerView = dividerView;
    }

    /**
     * Returns the view passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * There is no overload without a parent here. root must be non-null when attachToRoot is true,
     * because the attach is a plain addView call.
     */
    public static ItemFormSelectFirstPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating against root without attaching lets root supply layout params; addView below
        // does the attaching.
        View view = inflater.inflate(R.layout.item_form_select_first_plan, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFormSelectFirstPlanBinding bind(View rootView) {
        // id always holds the id of the latest lookup, so the throw at the end reports the first
        // view found missing.
        int id;
        id = R.id.first_button;
        // first_button and second_button must both be AppCompatButton or a subclass, or their
        // casts throw ClassCastException before the null checks.
        AppCompatButton _firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (_firstButton != null) {
            id = R.id.second_button;
            AppCompatButton _secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_secondButton != null) {
                id = R.id.form_container;
                ConstraintLayout _formContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (_formContainer != null) {
                    id = R.id.info_component;
                    InformativeComponent _infoComponent = (InformativeComponent) ViewBindings.findChildViewById(rootView, id);
                    if (_infoComponent != null) {
                        id = R.id.file_loader;
                        FileLoaderView _fileLoader = (FileLoaderView) ViewBindings.findChildViewById(rootView, id);
                        if (_fileLoader != null) {
                            id = R.id.card_view;
                            CardView _cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (_cardView != null) {
                                id = R.id.header;
                                // The raw header view is used only to build the nested binding.
                                // ActionBarBinding.bind runs immediately, so an exception from
                                // inside the header propagates with its own message before
                                // item_row is looked up.
                                View _headerBinding = ViewBindings.findChildViewById(rootView, id);
                                if (_headerBinding != null) {
                                    ActionBarBinding _headerBinding_;
                                    _headerBinding_ = ActionBarBinding.bind(_headerBinding);
                                    id = R.id.item_row;
                                    View _itemRowBinding = ViewBindings.findChildViewById(rootView, id);
                                    if (_itemRowBinding != null) {
                                        FooterBinding _itemRowBinding_;
                                        // item_row is bound with FooterBinding and summary with
                                        // FooterBinding3, and the fields hold those types under
                                        // the names itemRowBinding and summaryBinding.
                                        _itemRowBinding_ = FooterBinding.bind(_itemRowBinding);
                                        id = R.id.summary;
                                        View _summaryBinding = ViewBindings.findChildViewById(rootView, id);
                                        if (_summaryBinding != null) {
                                            FooterBinding3 _summaryBinding_;
                                            _summaryBinding_ = FooterBinding3.bind(_summaryBinding);
                                            id = R.id.notice;
                                            View _noticeBinding = ViewBindings.findChildViewById(rootView, id);
                                            if (_noticeBinding != null) {
                                                PriceBinding _noticeBinding_;
                                                // The notice subtree is bound with PriceBinding.
                                                // Like the other nested binds, any exception it
                                                // throws reaches the caller from here, not from the
                                                // shared throw below.
                                                _noticeBinding_ = PriceBinding.bind(_noticeBinding);
                                                id = R.id.list_layout;
                                                LinearLayout _listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (_listLayout != null) {
                                                    id = R.id.stepper_view;
                                                    // stepper_view must hold a StepperView, and the cast
                                                    // throws ClassCastException otherwise.
                                                    StepperView _stepperView = (StepperView) ViewBindings.findChildViewById(rootView, id);
                                                    if (_stepperView != null) {
                                                        id = R.id.divider_view;
                                                        // divider_view is fetched as a plain View with no
                                                        // cast, so any view class under that id is accepted.
                                                        View _dividerView = ViewBindings.findChildViewById(rootView, id);
                                                        if (_dividerView != null) {
                                                            // The root is cast only after every child and nested
                                                            // binding succeeded. A root that is not a
                                                            // ConstraintLayout throws ClassCastException at this
                                                            // point.
                                                            return new ItemFormSelectFirstPlanBinding((ConstraintLayout) rootView, _firstButton,
                                                                    _secondButton, _formContainer, _infoComponent,
                                                                    _fileLoader, _cardView, _headerBinding_,
                                                                    _itemRowBinding_, _summaryBinding_, _noticeBinding_,
                                                                    _listLayout, _stepperView, _dividerView);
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
        // getResourceName gives the package:type/entry form of the last id tried. It throws
        // Resources.NotFoundException instead if that id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
