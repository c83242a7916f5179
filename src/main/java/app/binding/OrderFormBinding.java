/*
 * Binds an order form under a ConstraintLayout root. The form has two buttons, three dropdowns, an
 * inner ConstraintLayout and a CardView, three included sections with their own binding classes, a
 * LinearLayout container, a StepperView, three input layouts and a divider. inflate builds the
 * tree from ViewIds.orderForm and calls bind. bind resolves sixteen children in field order,
 * binding each include as soon as its root is found, and throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.google.android.material.textfield.TextInputLayout;

public final class OrderFormBinding {
  /**
   * The root is the view bind received. formLayout is a separate ConstraintLayout found under it
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The secondary button is looked up first, ahead of the primary one, so its id is the one
   * reported if both are missing.
   */
  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AutoCompleteTextView firstDropdown;

  @NonNull
  public final AutoCompleteTextView secondDropdown;

  @NonNull
  public final AutoCompleteTextView thirdDropdown;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final CardView formCard;

  /**
   * Three fields hold nested binding objects rather than views, built from the include roots that
   * are found by id.
   */
  @NonNull
  public final AnimatedItemBinding action;

  @NonNull
  public final LinearDetailBinding linearCard;

  @NonNull
  public final ButtonRowBinding buttonRow;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final StepperView stepper;

  /**
   * Only the three input layouts are exposed. There are no TextInputEditText fields, so the inputs
   * are reached through these layouts.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final View divider;

  /**
   * The constructor is private, and only bind calls it, after every argument has passed its null
   * check.
   */
  private OrderFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton primaryButton,
      @NonNull AutoCompleteTextView firstDropdown, @NonNull AutoCompleteTextView secondDropdown,
      @NonNull AutoCompleteTextView thirdDropdown,
      @NonNull ConstraintLayout formLayout, @NonNull CardView formCard,
      @NonNull AnimatedItemBinding action, @NonNull LinearDetailBinding linearCard,
      @NonNull ButtonRowBinding buttonRow, @NonNull LinearLayout formContainer,
      @NonNull StepperView stepper, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.thirdDropdown = thirdDropdown;
    this.formLayout = formLayout;
    this.formCard = formCard;
    this.action = action;
    this.linearCard = linearCard;
    this.buttonRow = buttonRow;
    this.formContainer = formContainer;
    this.stepper = stepper;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // ResourceIds.primaryButton, formCard, formContainer and stepper are the same constants the
      // checkout form uses, so both layouts must give those views these ids.
      id = ResourceIds.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.orderFirstDropdown;
      AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = ResourceIds.orderSecondDropdown;
      AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = ResourceIds.orderThirdDropdown;
      AutoCompleteTextView thirdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdown == null) {
        break missingId;
      }

      id = ResourceIds.orderFormLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.formCard;
      CardView formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }

      // An include is checked in two steps. Its root must exist here, and then
      // AnimatedItemBinding.bind checks the views inside it, throwing with an inner id if one is
      // absent.
      id = ResourceIds.actionInclude;
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      // If this nested bind throws, none of the lookups after it run.
      AnimatedItemBinding binding_action = AnimatedItemBinding.bind(action);

      id = ResourceIds.linearCardInclude;
      View linearCard = ViewBindings.findChildViewById(rootView, id);
      if (linearCard == null) {
        break missingId;
      }
      LinearDetailBinding binding_linearCard = LinearDetailBinding.bind(linearCard);

      id = ResourceIds.buttonRowInclude;
      View buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      ButtonRowBinding binding_buttonRow = ButtonRowBinding.bind(buttonRow);

      id = ResourceIds.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = ResourceIds.orderFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.orderSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.orderThirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // The divider id is specific to this form, unlike the ids it shares with the checkout form.
      // Once it passes, all sixteen lookups have succeeded.
      id = ResourceIds.orderDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The include roots are not stored. Only the bindings built from them are passed on,
      // alongside the plain views.
      return new OrderFormBinding((ConstraintLayout) rootView, secondaryButton, primaryButton, firstDropdown, secondDropdown, thirdDropdown, formLayout, formCard, binding_action, binding_linearCard, binding_buttonRow, formContainer, stepper, firstInputLayout, secondInputLayout, thirdInputLayout, divider);
    }
    // Resolves the failed id left by the labeled block into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only as the source of layout params. Attaching, if
    // requested, happens before bind and needs a non-null parent.
    View root = inflater.inflate(ViewIds.orderForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
