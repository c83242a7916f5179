/*
 * Binds an inflated detail-form layout rooted at a FrameLayout and exposes its children as typed
 * fields: text views, barriers and guidelines, radio buttons in a group, shimmer placeholders,
 * text inputs, an error card, an address button and two nested sub-layouts wrapped by
 * SummaryBinding3. inflate creates the tree and passes it to bind. bind finds each required child
 * by id in a fixed sequence, binds the two sub-layouts as it reaches them, and builds the instance
 * only when every child is present. All fields are final and set once in the private constructor,
 * so a binding never changes which views it holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.components.buttons.addressbutton.AddressButton;
import cl.wom.components.buttons.iconbutton.IconButton;
import cl.wom.components.errors.GenericErrorCard;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailFormBinding {
  /**
   * Holds the view found under ResourceIds.detailAddressButton.
   */
  @NonNull
  public final AddressButton storeSelector;

  /**
   * Wraps the sub-view found under ResourceIds.detailFirstSection.
   */
  @NonNull
  public final SummaryBinding3 viewExpressPk;

  /**
   * Wraps the sub-view found under ResourceIds.detailSecondSection.
   */
  @NonNull
  public final SummaryBinding3 viewNormalPk;

  /**
   * This is rootView itself, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Holds the view found under ResourceIds.detailIconButton.
   */
  @NonNull
  public final IconButton btnEditStore;

  @NonNull
  public final RadioButton secondRadio;

  /**
   * Holds the view found under ResourceIds.detailSecondInput, the edit field paired with
   * txtPickerRun.
   */
  @NonNull
  public final TextInputEditText txtPickerRunField;

  /**
   * Holds the view found under ResourceIds.detailSecondInputLayout.
   */
  @NonNull
  public final TextInputLayout txtPickerRun;

  @NonNull
  public final View secondDivider;

  /**
   * Holds the view found under ResourceIds.detailContentLayout.
   */
  @NonNull
  public final LinearLayout containerDatesPk;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Holds the view found under ResourceIds.detailContentGroup.
   */
  @NonNull
  public final Group groupPickerForm;

  /**
   * Holds the view found under ResourceIds.detailScrollView.
   */
  @NonNull
  public final NestedScrollView pickupScrollContent;

  /**
   * Holds the view found under ResourceIds.detailText1.
   */
  @NonNull
  public final TextView tvStoreFilled;

  /**
   * Holds the view found under ResourceIds.detailText2.
   */
  @NonNull
  public final TextView tvPickupError;

  /**
   * Holds the view found under ResourceIds.detailText3.
   */
  @NonNull
  public final TextView tvPickupEmpty;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  /**
   * Holds the view found under ResourceIds.detailErrorCard.
   */
  @NonNull
  public final GenericErrorCard pkErrorContainer;

  /**
   * Holds the view found under ResourceIds.detailFirstInput, the edit field paired with
   * firstInputLayout.
   */
  @NonNull
  public final TextInputEditText txtPickerNameField;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view found under ResourceIds.detailFirstShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerInfoStore;

  /**
   * Holds the view found under ResourceIds.detailSecondShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerDatesPk;

  /**
   * Parameters arrive in exactly the order bind passes them, and several are stored under other
   * names, for example detailText1 becomes tvStoreFilled and contentLayout becomes
   * containerDatesPk. Many share a type (seven TextViews, two of each barrier, guideline, radio
   * button, shimmer and input), so swapping two of them in either list still compiles but wires
   * the wrong views.
   */
  private DetailFormBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull Barrier startBarrier, @NonNull Barrier endBarrier, @NonNull IconButton iconButton,
      @NonNull LinearLayout contentLayout, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull Group contentGroup,
      @NonNull NestedScrollView scrollView, @NonNull GenericErrorCard errorCard,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioGroup, @NonNull ShimmerFrameLayout firstShimmer,
      @NonNull ShimmerFrameLayout secondShimmer, @NonNull AddressButton addressButton,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4, @NonNull TextView detailText5, @NonNull TextView detailText6,
      @NonNull TextView detailText7, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull SummaryBinding3 firstSection,
      @NonNull SummaryBinding3 secondSection) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.btnEditStore = iconButton;
    this.containerDatesPk = contentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.groupPickerForm = contentGroup;
    this.pickupScrollContent = scrollView;
    this.pkErrorContainer = errorCard;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.shimmerInfoStore = firstShimmer;
    this.shimmerDatesPk = secondShimmer;
    this.storeSelector = addressButton;
    this.tvStoreFilled = detailText1;
    this.tvPickupError = detailText2;
    this.tvPickupEmpty = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.firstInputLayout = firstInputLayout;
    this.txtPickerNameField = firstInput;
    this.txtPickerRun = secondInputLayout;
    this.txtPickerRunField = secondInput;
    this.viewExpressPk = firstSection;
    this.viewNormalPk = secondSection;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent before bind runs, so if bind throws, the inflated view is
    // already attached to parent.
    View root = inflater.inflate(ViewIds.detailForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for failure: every null lookup breaks to the throw below,
    // and the only normal way out is the return.
    missingId: {
      // Lookups stop at the first null. For example, if the title, both barriers and the icon
      // button are found but detailContentLayout is not, the break leaves id equal to
      // ResourceIds.detailContentLayout, and that resource's name appears in the exception.
      id = ResourceIds.detailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailStartBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = ResourceIds.detailEndBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = ResourceIds.detailIconButton;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = ResourceIds.detailContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.detailStartGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detailEndGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detailContentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.detailErrorCard;
      GenericErrorCard errorCard = ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstRadio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondRadio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = ResourceIds.detailRadioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstShimmer;
      ShimmerFrameLayout firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondShimmer;
      ShimmerFrameLayout secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = ResourceIds.detailAddressButton;
      AddressButton addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = ResourceIds.detailText1;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = ResourceIds.detailText2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = ResourceIds.detailText3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = ResourceIds.detailText4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = ResourceIds.detailText5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = ResourceIds.detailText6;
      TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = ResourceIds.detailText7;
      TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstSection;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      // SummaryBinding3.bind runs right after this sub-view's null check and before the next
      // lookup. Nothing here catches what it throws, so any such exception leaves bind before
      // detailSecondSection is searched.
      SummaryBinding3 binding_firstSection = SummaryBinding3.bind(firstSection);

      id = ResourceIds.detailSecondSection;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      SummaryBinding3 binding_secondSection = SummaryBinding3.bind(secondSection);

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // FrameLayout therefore throws ClassCastException rather than the missing-id exception.
      return new DetailFormBinding((FrameLayout) rootView, titleText, startBarrier, endBarrier,
          iconButton, contentLayout, firstDivider, secondDivider, startGuideline, endGuideline,
          contentGroup, scrollView, errorCard, firstRadio, secondRadio, radioGroup, firstShimmer,
          secondShimmer, addressButton, detailText1, detailText2, detailText3, detailText4,
          detailText5, detailText6, detailText7, firstInputLayout, firstInput, secondInputLayout,
          secondInput, binding_firstSection, binding_secondSection);
    }
    // This is reached only through a break. getResourceName turns the stored id into its resource
    // name for the message, and an id with no matching resource would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
