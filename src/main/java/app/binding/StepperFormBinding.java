package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Holds the views of the stepperForm layout, each looked up once when bound. Every public field is
 * non-null because bind throws rather than return a partial binding. Included layouts
 * (headerSection, leftColumn, rightColumn, cardFrame) are exposed as their own binding objects,
 * not as plain views.
 */
public final class StepperFormBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final StepperHeaderBinding headerSection;

  @NonNull
  public final CardSectionBinding leftColumn;

  @NonNull
  public final CardTextBinding rightColumn;

  @NonNull
  public final LinearBinding cardFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerView;

  /**
   * Private so that instances come only from bind or inflate, after every required view has been
   * found.
   */
  private StepperFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull TextInputEditText amountInput, @NonNull ConstraintLayout formContainer,
      @NonNull CardView cardView, @NonNull FrameLayout contentFrame,
      @NonNull StepperHeaderBinding headerSection, @NonNull CardSectionBinding leftColumn,
      @NonNull CardTextBinding rightColumn, @NonNull LinearBinding cardFrame,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull StepperView stepper, @NonNull TextInputLayout amountLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.amountInput = amountInput;
    this.formContainer = formContainer;
    this.cardView = cardView;
    this.contentFrame = contentFrame;
    this.headerSection = headerSection;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.cardFrame = cardFrame;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.stepper = stepper;
    this.amountLayout = amountLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(ViewIds.stepperForm, parent, false);
    // The view is attached before bind runs, so if bind throws, the inflated view stays in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported below.
    int id;
    // id always holds the last id tried, so a failure names the first missing view in this order.
    // Reordering the lookups changes which id is reported when several are absent.
    missingId: {
      id = ResourceIds.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.amountInput;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The included layout is checked by its own bind, which throws for views missing inside it
      // before the later lookups here run.
      StepperHeaderBinding binding_headerSection = StepperHeaderBinding.bind(headerSection);

      id = ResourceIds.leftColumn;
      View leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }
      CardSectionBinding binding_leftColumn = CardSectionBinding.bind(leftColumn);

      id = ResourceIds.rightColumn;
      View rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }
      CardTextBinding binding_rightColumn = CardTextBinding.bind(rightColumn);

      id = ResourceIds.cardFrame;
      View cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }
      LinearBinding binding_cardFrame = LinearBinding.bind(cardFrame);

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = ResourceIds.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not the missing-view message.
      return new StepperFormBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          amountInput, formContainer, cardView, contentFrame, binding_headerSection,
          binding_leftColumn, binding_rightColumn, binding_cardFrame, contentLayout, footerLayout,
          stepper, amountLayout, titleText, subtitleText, hintText, dividerView);
    }
    // getResourceName gives the id's full resource name for the message. An id these resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
