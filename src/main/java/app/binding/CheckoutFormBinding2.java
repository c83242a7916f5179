/*
 * Holds typed references to each view a checkout form needs under a ScrollView root: one button,
 * two dropdowns, a card and a container, a StepperView, seven text inputs, nine input layouts,
 * five text views and a divider. inflate builds the tree from ViewIds.checkoutForm and passes it
 * to bind. bind looks up each id in a fixed order and either returns a fully populated instance or
 * throws. The fields are public and final, so once bind returns, each reference is non-null and
 * fixed for the life of the object. Callers that already hold an inflated tree may call bind
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckoutFormBinding2 {
  /**
   * This field is private and exposed only through getRoot, which types it as ScrollView. bind
   * casts the incoming view to this type when it constructs the instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AutoCompleteTextView firstDropdown;

  @NonNull
  public final AutoCompleteTextView secondDropdown;

  @NonNull
  public final CardView formCard;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final StepperView stepper;

  /**
   * The seven edit texts and the nine layouts that follow are each looked up by their own id, and
   * nothing in this class pairs an input with a layout.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputEditText seventhInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final TextInputLayout eighthInputLayout;

  @NonNull
  public final TextInputLayout ninthInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * The field is typed only as View, so bind requires just that some view carries the divider id,
   * whatever its class.
   */
  @NonNull
  public final View divider;

  /**
   * The constructor is private, so bind is the only entry point. It stores each argument unchanged
   * and checks nothing itself, relying on bind to have rejected nulls.
   */
  private CheckoutFormBinding2(@NonNull ScrollView rootView, @NonNull AppCompatButton primaryButton,
      @NonNull AutoCompleteTextView firstDropdown, @NonNull AutoCompleteTextView secondDropdown,
      @NonNull CardView formCard, @NonNull LinearLayout formContainer, @NonNull StepperView stepper,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputEditText sixthInput,
      @NonNull TextInputEditText seventhInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputLayout fifthInputLayout, @NonNull TextInputLayout sixthInputLayout,
      @NonNull TextInputLayout seventhInputLayout, @NonNull TextInputLayout eighthInputLayout,
      @NonNull TextInputLayout ninthInputLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.formCard = formCard;
    this.formContainer = formContainer;
    this.stepper = stepper;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInputLayout = seventhInputLayout;
    this.eighthInputLayout = eighthInputLayout;
    this.ninthInputLayout = ninthInputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.divider = divider;
  }

  /**
   * Returns the same object bind received, not a copy.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFormBinding2 bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id ends the search. A layout missing
      // several views therefore reports only the earliest one, starting with this button.
      id = ResourceIds.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The two dropdowns use checkout-specific ids. The button above and the card, container and
      // stepper below use ResourceIds constants that the order form also uses.
      id = ResourceIds.checkoutFirstDropdown;
      AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSecondDropdown;
      AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = ResourceIds.formCard;
      // findChildViewById infers CardView from the assignment. A view with this id but of another
      // class therefore throws ClassCastException here, not the missing-id error.
      CardView formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }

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

      id = ResourceIds.checkoutFirstInput;
      // Each TextInputEditText is fetched directly by its own id rather than through a layout, so
      // it is usable without touching the TextInputLayout fields.
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.checkoutThirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSixthInput;
      TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSeventhInput;
      TextInputEditText seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      // The nine layout ids are checked only after all seven inputs, so a missing input is
      // reported before any missing layout.
      id = ResourceIds.checkoutFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutThirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSixthInputLayout;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSeventhInputLayout;
      TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutEighthInputLayout;
      TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutNinthInputLayout;
      TextInputLayout ninthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthInputLayout == null) {
        break missingId;
      }

      // The five text views come after all inputs and layouts. A removed or renamed text id only
      // surfaces once every earlier id has been found.
      id = ResourceIds.checkoutTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.checkoutThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The divider is the last check. Reaching the constructor below means all 28 lookups
      // succeeded.
      id = ResourceIds.checkoutDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type, and it runs after all lookups. A
      // wrong root type therefore surfaces only once every child has been found.
      return new CheckoutFormBinding2((ScrollView) rootView, primaryButton, firstDropdown, secondDropdown, formCard, formContainer, stepper, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout, sixthInputLayout, seventhInputLayout, eighthInputLayout, ninthInputLayout, titleText, subtitleText, thirdText, fourthText, fifthText, divider);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a binding with views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. The parent, if given, only supplies layout params
    // for the root, and the tree stays detached until the optional addView.
    View root = inflater.inflate(ViewIds.checkoutForm, parent, false);
    // Attaching happens after inflation and before bind. Passing attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is the same whether or not the root was attached, because attaching does not
    // change the child views that bind looks up.
    return bind(root);
  }
}
