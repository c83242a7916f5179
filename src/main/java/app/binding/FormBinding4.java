/*
 * Binds an inflated form layout rooted at a ConstraintLayout and exposes its submit button, card,
 * inner form layout, options list, stepper, two text inputs with their layouts, a divider, and
 * four nested sub-layouts, each wrapped by its own binding class. inflate produces the tree and
 * calls bind. bind resolves the children in a fixed order, wraps each nested sub-view as soon as
 * it is found, and constructs the binding only if nothing is missing; otherwise it throws with the
 * name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding4 {
  @NonNull
  public final CardView cardView;

  /**
   * Wraps the sub-view found under ResourceIds.formButtonRow, bound through
   * LinearCardBinding2.bind.
   */
  @NonNull
  public final LinearCardBinding2 buttonRow;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * The root passed to bind, returned by getRoot; a different object from formLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AnimatedItemBinding headerSection;

  @NonNull
  public final LinearCardBinding footerSection;

  /**
   * A ConstraintLayout found beneath the root under ResourceIds.formLayout, not the root itself.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final StepperView stepper;

  /**
   * Wraps the sub-view found under ResourceIds.formSummarySection, bound through
   * ButtonRowBinding.bind.
   */
  @NonNull
  public final ButtonRowBinding summarySection;

  /**
   * Arguments must follow bind's order. firstInput and secondInput share a type, as do the two
   * input layouts and the two ConstraintLayouts, so a swap there compiles but binds the wrong
   * view.
   */
  private FormBinding4(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton submitButton,
      @NonNull ConstraintLayout formLayout, @NonNull CardView cardView,
      @NonNull AnimatedItemBinding headerSection, @NonNull LinearCardBinding2 buttonRow,
      @NonNull LinearCardBinding footerSection, @NonNull ButtonRowBinding summarySection,
      @NonNull LinearLayout optionsLayout, @NonNull StepperView stepper,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull View titleDivider) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.cardView = cardView;
    this.headerSection = headerSection;
    this.buttonRow = buttonRow;
    this.footerSection = footerSection;
    this.summarySection = summarySection;
    this.optionsLayout = optionsLayout;
    this.stepper = stepper;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.titleDivider = titleDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent is used for addView and must be non-null. The add also
    // happens before bind, so a failed bind leaves the view attached.
    View root = inflater.inflate(ViewIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
    int id;
    // If the submit button, form layout and card are found but formHeaderSection is missing, id is
    // ResourceIds.formHeaderSection when the break fires, and that name is what the exception
    // reports.
    missingId: {
      id = ResourceIds.formSubmitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.formLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.formCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.formHeaderSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup starts, and any exception it raises passes
      // straight out of this method.
      AnimatedItemBinding binding_headerSection = AnimatedItemBinding.bind(headerSection);

      id = ResourceIds.formButtonRow;
      View buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      LinearCardBinding2 binding_buttonRow = LinearCardBinding2.bind(buttonRow);

      id = ResourceIds.formFooterSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      LinearCardBinding binding_footerSection = LinearCardBinding.bind(footerSection);

      id = ResourceIds.formSummarySection;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      ButtonRowBinding binding_summarySection = ButtonRowBinding.bind(summarySection);

      id = ResourceIds.formOptionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.formStepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = ResourceIds.formFirstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.formSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.formFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.formSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.formTitleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all fifteen values are in hand; a root of
      // another type throws ClassCastException here.
      return new FormBinding4((ConstraintLayout) rootView, submitButton, formLayout, cardView,
          binding_headerSection, binding_buttonRow, binding_footerSection, binding_summarySection,
          optionsLayout, stepper, firstInput, secondInput, firstInputLayout, secondInputLayout,
          titleDivider);
    }
    // Only a break reaches this point, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
