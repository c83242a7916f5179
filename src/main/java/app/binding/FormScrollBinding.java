/*
 * Binds a form in a ScrollView to its thirty-six required children: one button, two auto-complete
 * fields, two check boxes, two cards, two linear layouts, a StepperView, seven TextInputEditText
 * fields, nine TextInputLayout wrappers, nine text views and a divider. inflate builds the tree
 * from ViewIds.formScroll, optionally attaches it to a parent and passes the root to bind. bind
 * searches for the children in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException. All fields are final and set once by the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScrollBinding {
   /**
    * The root view that bind received, cast to ScrollView. getRoot returns it.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final AppCompatButton button;

   /**
    * Declared as AutoCompleteTextView, so the adapter and dropdown methods are available on this
    * field without a cast.
    */
   @NonNull
   public final AutoCompleteTextView firstAutoComplete;

   @NonNull
   public final AutoCompleteTextView secondAutoComplete;

   @NonNull
   public final CheckBox firstCheckBox;

   @NonNull
   public final CheckBox secondCheckBox;

   @NonNull
   public final CardView firstCard;

   @NonNull
   public final CardView secondCard;

   @NonNull
   public final LinearLayout firstLayout;

   @NonNull
   public final LinearLayout secondLayout;

   /**
    * bind casts the view found under formStepperView to this custom class, so the layout must
    * declare StepperView or a subclass under that id.
    */
   @NonNull
   public final StepperView stepperView;

   /**
    * There are seven edit text fields but nine input layout fields, so an edit text and an input
    * layout with the same ordinal cannot be assumed to belong together.
    */
   @NonNull
   public final TextInputEditText firstEditText;

   @NonNull
   public final TextInputEditText secondEditText;

   @NonNull
   public final TextInputEditText thirdEditText;

   @NonNull
   public final TextInputEditText fourthEditText;

   @NonNull
   public final TextInputEditText fifthEditText;

   @NonNull
   public final TextInputEditText sixthEditText;

   @NonNull
   public final TextInputEditText seventhEditText;

   /**
    * Each of the nine input layouts is found under its own id; none is derived from an edit text
    * field.
    */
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
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final TextView thirdText;

   @NonNull
   public final TextView fourthText;

   @NonNull
   public final TextView fifthText;

   @NonNull
   public final TextView sixthText;

   @NonNull
   public final TextView seventhText;

   @NonNull
   public final TextView eighthText;

   @NonNull
   public final TextView ninthText;

   /**
    * Declared as plain View, so bind stores whatever view has the divider id without any cast.
    */
   @NonNull
   public final View dividerView;

   /**
    * The parameter order must match the argument order in bind exactly. Many neighbouring
    * parameters share a type, so swapping two of them still compiles but wires the wrong views
    * into the fields.
    */
   private FormScrollBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton button,
           @NonNull AutoCompleteTextView firstAutoComplete,
           @NonNull AutoCompleteTextView secondAutoComplete, @NonNull CheckBox firstCheckBox,
           @NonNull CheckBox secondCheckBox, @NonNull CardView firstCard,
           @NonNull CardView secondCard, @NonNull LinearLayout firstLayout,
           @NonNull LinearLayout secondLayout, @NonNull StepperView stepperView,
           @NonNull TextInputEditText firstEditText, @NonNull TextInputEditText secondEditText,
           @NonNull TextInputEditText thirdEditText, @NonNull TextInputEditText fourthEditText,
           @NonNull TextInputEditText fifthEditText, @NonNull TextInputEditText sixthEditText,
           @NonNull TextInputEditText seventhEditText, @NonNull TextInputLayout firstInputLayout,
           @NonNull TextInputLayout secondInputLayout,
           @NonNull TextInputLayout thirdInputLayout,
           @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputLayout fifthInputLayout,
           @NonNull TextInputLayout sixthInputLayout, @NonNull TextInputLayout seventhInputLayout,
           @NonNull TextInputLayout eighthInputLayout, @NonNull TextInputLayout ninthInputLayout,
           @NonNull TextView firstText, @NonNull TextView secondText,
           @NonNull TextView thirdText, @NonNull TextView fourthText,
           @NonNull TextView fifthText, @NonNull TextView sixthText,
           @NonNull TextView seventhText, @NonNull TextView eighthText,
           @NonNull TextView ninthText, @NonNull View dividerView) {
      this.rootView = rootView;
      this.button = button;
      this.firstAutoComplete = firstAutoComplete;
      this.secondAutoComplete = secondAutoComplete;
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.stepperView = stepperView;
      this.firstEditText = firstEditText;
      this.secondEditText = secondEditText;
      this.thirdEditText = thirdEditText;
      this.fourthEditText = fourthEditText;
      this.fifthEditText = fifthEditText;
      this.sixthEditText = sixthEditText;
      this.seventhEditText = seventhEditText;
      this.firstInputLayout = firstInputLayout;
      this.secondInputLayout = secondInputLayout;
      this.thirdInputLayout = thirdInputLayout;
      this.fourthInputLayout = fourthInputLayout;
      this.fifthInputLayout = fifthInputLayout;
      this.sixthInputLayout = sixthInputLayout;
      this.seventhInputLayout = seventhInputLayout;
      this.eighthInputLayout = eighthInputLayout;
      this.ninthInputLayout = ninthInputLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
      this.seventhText = seventhText;
      this.eighthText = eighthText;
      this.ninthText = ninthText;
      this.dividerView = dividerView;
   }

   /**
    * Each of the thirty-six steps sets id before its search, so the error path after the block
    * always has the id of the lookup that failed.
    */
   @NonNull
   public static FormScrollBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      // A break skips the constructor call and continues at the getResourceName line, so no partly
      // built binding is ever returned.
      missingId: {
        id = ResourceIds.formButton;
        // findChildViewById searches the root's children and their subtrees. The cast throws
        // ClassCastException, not the missing-view exception, if the id names a view of another
        // type.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        // The auto-complete fields come next, first before second.
        id = ResourceIds.formFirstAutoComplete;
        AutoCompleteTextView firstAutoComplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstAutoComplete == null) {
          break missingId;
        }

        id = ResourceIds.formSecondAutoComplete;
        AutoCompleteTextView secondAutoComplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondAutoComplete == null) {
          break missingId;
        }

        // Check boxes, then cards, then linear layouts follow, each pair in first-then-second
        // order. If two of these views are missing, only the one searched first is named.
        id = ResourceIds.formFirstCheckBox;
        CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBox == null) {
          break missingId;
        }

        id = ResourceIds.formSecondCheckBox;
        CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (secondCheckBox == null) {
          break missingId;
        }

        id = ResourceIds.formFirstCard;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
          break missingId;
        }

        id = ResourceIds.formSecondCard;
        CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
          break missingId;
        }

        id = ResourceIds.formFirstLayout;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout == null) {
          break missingId;
        }

        id = ResourceIds.formSecondLayout;
        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
          break missingId;
        }

        // The stepper is a custom view. If the layout declares a different class under this id,
        // the cast throws ClassCastException.
        id = ResourceIds.formStepperView;
        StepperView stepperView = (StepperView) ViewBindings.findChildViewById(rootView, id);
        if (stepperView == null) {
          break missingId;
        }

        // All seven edit texts are searched before any input layout. So a missing edit text is
        // reported even when an input layout is missing too.
        id = ResourceIds.formFirstEditText;
        TextInputEditText firstEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (firstEditText == null) {
          break missingId;
        }

        id = ResourceIds.formSecondEditText;
        TextInputEditText secondEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (secondEditText == null) {
          break missingId;
        }

        id = ResourceIds.formThirdEditText;
        TextInputEditText thirdEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (thirdEditText == null) {
          break missingId;
        }

        id = ResourceIds.formFourthEditText;
        TextInputEditText fourthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (fourthEditText == null) {
          break missingId;
        }

        id = ResourceIds.formFifthEditText;
        TextInputEditText fifthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (fifthEditText == null) {
          break missingId;
        }

        id = ResourceIds.formSixthEditText;
        TextInputEditText sixthEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (sixthEditText == null) {
          break missingId;
        }

        id = ResourceIds.formSeventhEditText;
        TextInputEditText seventhEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (seventhEditText == null) {
          break missingId;
        }

        // The input layouts are searched in order from one to nine.
        id = ResourceIds.formFirstInputLayout;
        TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formSecondInputLayout;
        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formThirdInputLayout;
        TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formFourthInputLayout;
        TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formFifthInputLayout;
        TextInputLayout fifthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (fifthInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formSixthInputLayout;
        TextInputLayout sixthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (sixthInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formSeventhInputLayout;
        TextInputLayout seventhInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (seventhInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formEighthInputLayout;
        TextInputLayout eighthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (eighthInputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formNinthInputLayout;
        TextInputLayout ninthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (ninthInputLayout == null) {
          break missingId;
        }

        // The nine text views are searched next, each before the divider.
        id = ResourceIds.formFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = ResourceIds.formSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        id = ResourceIds.formThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
          break missingId;
        }

        id = ResourceIds.formFourthText;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
          break missingId;
        }

        id = ResourceIds.formFifthText;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
          break missingId;
        }

        id = ResourceIds.formSixthText;
        TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sixthText == null) {
          break missingId;
        }

        id = ResourceIds.formSeventhText;
        TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (seventhText == null) {
          break missingId;
        }

        id = ResourceIds.formEighthText;
        TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (eighthText == null) {
          break missingId;
        }

        id = ResourceIds.formNinthText;
        TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ninthText == null) {
          break missingId;
        }

        // The divider is the last lookup and needs no cast, because its field is a plain View.
        id = ResourceIds.formDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
          break missingId;
        }

        // The root is cast to ScrollView only here. A root of the wrong type therefore raises
        // ClassCastException only after every child has been found.
        return new FormScrollBinding((ScrollView) rootView, button, firstAutoComplete,
            secondAutoComplete, firstCheckBox, secondCheckBox, firstCard, secondCard,
            firstLayout, secondLayout, stepperView, firstEditText, secondEditText, thirdEditText,
            fourthEditText, fifthEditText, sixthEditText, seventhEditText, firstInputLayout,
            secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout,
            sixthInputLayout, seventhInputLayout, eighthInputLayout, ninthInputLayout, firstText,
            secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
            ninthText, dividerView);
      }
      // For example, with formSecondCard absent, the break leaves id at
      // ResourceIds.formSecondCard, and the message ends with that resource's full name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while attachToParent is false gives the root layout params for that parent
      // without adding it; addView adds it only on request. parent must be non-null whenever
      // attachToParent is true.
      View root = inflater.inflate(ViewIds.formScroll, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The freshly inflated root goes through the same thirty-six checks as a view passed
      // straight to bind.
      return bind(root);
   }

   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }
}
