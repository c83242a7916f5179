/*
 * Gives non-null typed access to forty-five child views of the stepper form layout and to its
 * RelativeLayout root. inflate builds the tree from ViewIds.stepperFormLayout, attaches it to the
 * parent only when asked, and passes the inflated view to bind. bind resolves one id after another
 * in a fixed order inside a labeled block. The first absent view leaves the block and is thrown by
 * resource name. Success returns a new instance whose private constructor only stores the views it
 * is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references for the stepper form layout, whose root is a RelativeLayout. The constructor is
 * private and bind checks every lookup, so all fields are non-null.
 */
public final class StepperFormLayoutBinding {
  /**
   * This is typed as RelativeLayout because bind casts the root to that type. getRoot returns this
   * same object.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * The fields are public final, so callers cannot swap a reference after bind. They can still
   * change each view's own state.
   */
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  /**
   * This is a ConstraintLayout, unlike the LinearLayout fields around it. The view under its id
   * must have that type, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutEight;

  /**
   * This is declared as the custom StepperView type, so callers reach its own methods without
   * casting.
   */
  @NonNull
  public final StepperView stepper;

  /**
   * This is found by id inside the root, unlike ScrollFormLayoutBinding, where the scroll view is the
   * root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  /**
   * Only dividerOne uses the shared commonDivider id. dividerTwo to dividerFour have
   * stepper-specific ids.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Parameters follow field order. Many share a type, so swapping two of the same type still
   * compiles but binds views to the wrong fields.
   */
  private StepperFormLayoutBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull CheckBox checkOne, @NonNull CheckBox checkTwo,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull CardView cardOne, @NonNull CardView cardTwo,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutFive,
      @NonNull LinearLayout layoutSix, @NonNull ConstraintLayout layoutSeven,
      @NonNull LinearLayout layoutEight, @NonNull StepperView stepper,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull TextView textSixteen, @NonNull TextView textSeventeen,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
    // The constructor only assigns and does no checks. The non-null guarantee comes from bind, the
    // only caller of this private constructor, which rejects every null before it gets here.
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.frameLayout = frameLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.stepper = stepper;
    this.scrollView = scrollView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  /**
   * This returns the root that bind cast to RelativeLayout. Every field refers to a view inside
   * this tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload here, unlike SignalStatusScrollBinding, so callers always
   * pass a parent argument. That parent may be null only when attachToParent is false.
   */
  @NonNull
  public static StepperFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The inflated view, not the
    // parent, is passed to bind.
    View root = inflater.inflate(ViewIds.stepperFormLayout, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated view itself, so getRoot returns that view even after it has been
    // added to parent.
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding all forty-five child ids. The first absent id, in field
   * order, is thrown as a NullPointerException with its resource name.
   */
  @NonNull
  public static StepperFormLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found. Code
    // after the block runs only on failure.
    missingId: {
      // If rootView is not a ViewGroup, ViewBindings.findChildViewById returns null for every id.
      // The error then names stepperFirstButton, although the real problem is the root.
      id = ResourceIds.stepperFirstButton;
      // Casting null succeeds, so the null check decides absence. A present view of the wrong
      // class throws ClassCastException instead of the missing-view error.
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.stepperSecondButton;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself. A root that carried one of these ids would not satisfy its own lookup.
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // When several ids are missing, the error names only the earliest in this sequence. For
      // example, if stepperCheckOne and stepperTextFive are both absent, the block breaks here and
      // the later lookup never runs.
      id = ResourceIds.stepperCheckOne;
      CheckBox checkOne = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = ResourceIds.stepperCheckTwo;
      CheckBox checkTwo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      // If an id appears more than once in the tree, findChildViewById returns the first match
      // among the root's children in order. Later duplicates are never bound.
      id = ResourceIds.stepperLayoutOne;
      ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.stepperLayoutTwo;
      ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.stepperLayoutThree;
      ConstraintLayout layoutThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = ResourceIds.stepperCardOne;
      CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      // Worked trace: if only stepperCardTwo is absent, the eight lookups before it pass and id
      // becomes stepperCardTwo. The lookup returns null and the break skips the remaining
      // thirty-six lookups. The message then names stepperCardTwo.
      id = ResourceIds.stepperCardTwo;
      CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.stepperFrame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // imageOne uses a stepper-specific id and imageTwo the shared one. A layout lacking only
      // commonImage therefore fails on the second image lookup, after stepperImageOne has passed.
      id = ResourceIds.stepperImageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // commonImage is also looked up by ScrollFormLayoutBinding, so changing it affects both bindings.
      id = ResourceIds.commonImage;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.stepperImageThree;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.stepperImageFour;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.stepperImageFive;
      ImageView imageFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      // Lookups keep field order even where the types alternate. layoutFour to layoutSix are
      // LinearLayouts, layoutSeven is a ConstraintLayout, and layoutEight is a LinearLayout again,
      // so the cast on each line must match its own field.
      id = ResourceIds.stepperLayoutFour;
      LinearLayout layoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = ResourceIds.stepperLayoutFive;
      LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = ResourceIds.stepperLayoutSix;
      LinearLayout layoutSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = ResourceIds.stepperLayoutSeven;
      ConstraintLayout layoutSeven = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = ResourceIds.stepperLayoutEight;
      // If layoutEight is missing, nineteen lookups have already succeeded. Their views are simply
      // dropped, since nothing is stored until the constructor runs.
      LinearLayout layoutEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      // The view under this id must be a StepperView or a subclass, or the cast throws.
      id = ResourceIds.stepper;
      StepperView stepper = (StepperView) ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = ResourceIds.stepperScroll;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are bound separately, and both ids are required.
      id = ResourceIds.stepperInputEdit;
      // The edit text is resolved before its TextInputLayout, so when both are absent the error
      // names stepperInputEdit.
      TextInputEditText inputEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ResourceIds.stepperInputLayout;
      // bind checks each id on its own and does not verify that inputEditText sits inside
      // inputLayout.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Any TextView subclass, such as a Button or an EditText, also passes these seventeen casts,
      // because each cast checks only that the view is a TextView.
      id = ResourceIds.stepperTextOne;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextThree;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextFour;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextFive;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextSix;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextSeven;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextEight;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextNine;
      TextView textNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextTen;
      TextView textTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      // commonText is shared with ScrollFormLayoutBinding, where it binds textTwo rather than an
      // eleventh text.
      id = ResourceIds.commonText;
      TextView textEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextTwelve;
      TextView textTwelve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextThirteen;
      TextView textThirteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextFourteen;
      TextView textFourteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextFifteen;
      TextView textFifteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextSixteen;
      TextView textSixteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = ResourceIds.stepperTextSeventeen;
      TextView textSeventeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      // commonDivider is shared with ScrollFormLayoutBinding, where it binds that form's only divider.
      id = ResourceIds.commonDivider;
      // Divider fields are plain View, so no cast can fail for them. Any view type under these ids
      // is accepted, and only absence is an error.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ResourceIds.stepperDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ResourceIds.stepperDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ResourceIds.stepperDividerFour;
      // Once this lookup passes, every local holds a non-null view, which is what lets the
      // constructor skip its own checks.
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A missing child is reported before a
      // root of the wrong type.
      return new StepperFormLayoutBinding((RelativeLayout) rootView, firstButton, secondButton, checkOne,
          checkTwo, layoutOne, layoutTwo, layoutThree, cardOne, cardTwo, frameLayout, imageOne,
          imageTwo, imageThree, imageFour, imageFive, layoutFour, layoutFive, layoutSix,
          layoutSeven, layoutEight, stepper, scrollView, inputEditText, inputLayout, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen,
          textSeventeen, dividerOne, dividerTwo, dividerThree, dividerFour);
    }
    // The message carries the package:type/entry name of the first missing view, taken from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // id here is always the one assigned just before the failing lookup, because each lookup
    // assigns id first. Moving an assignment after its lookup would report the previous view's
    // name instead. An id with no resource name makes getResourceName throw
    // Resources.NotFoundException before this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
