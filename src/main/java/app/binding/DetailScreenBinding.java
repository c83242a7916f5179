package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import cl.wom.helpsection.ui.customview.FileLoaderView;
import cl.wom.transformacion.appwommobile.customview.StepperView;

/**
 * Holds the detail screen's views plus bindings for four included sections. All fourteen fields
 * are set only after every lookup succeeds.
 */
public final class DetailScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FileLoaderView fileLoader;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayoutCardBinding statusPanel;

  @NonNull
  public final ButtonRowBinding detailPanel;

  @NonNull
  public final ButtonCardBinding footerPanel;

  @NonNull
  public final DetailRowBinding actionPanel;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FileLoaderView fileLoader,
      @NonNull CardView card, @NonNull LinearLayoutCardBinding statusPanel,
      @NonNull ButtonRowBinding detailPanel, @NonNull ButtonCardBinding footerPanel,
      @NonNull DetailRowBinding actionPanel, @NonNull LinearLayout stepsLayout,
      @NonNull StepperView stepper, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.fileLoader = fileLoader;
    this.card = card;
    this.statusPanel = statusPanel;
    this.detailPanel = detailPanel;
    this.footerPanel = footerPanel;
    this.actionPanel = actionPanel;
    this.stepsLayout = stepsLayout;
    this.stepper = stepper;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build matching layout params, but it does not attach. The
    // returned view is therefore the layout root that bind needs, not parent.
    View root = inflater.inflate(ViewIds.viewIdDetailScreen, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // one. For example, a missing primary button is reported before a missing divider.
    missingId: {
      id = ResourceIds.resourceIdDetailPrimaryButton;
      // The generic lookup casts to the declared type. A view that has this id but another class
      // throws ClassCastException here rather than being reported as missing.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailSecondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailFileLoader;
      FileLoaderView fileLoader = ViewBindings.findChildViewById(rootView, id);
      if (fileLoader == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailStatusPanel;
      View statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }
      // Each included section is bound as soon as it is found. A missing child inside it aborts
      // this whole bind with the child's id, and later views here go unchecked.
      LinearLayoutCardBinding binding = LinearLayoutCardBinding.bind(statusPanel);

      id = ResourceIds.resourceIdDetailPanel;
      View detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }
      ButtonRowBinding binding2 = ButtonRowBinding.bind(detailPanel);

      id = ResourceIds.resourceIdDetailFooterPanel;
      View footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      ButtonCardBinding binding3 = ButtonCardBinding.bind(footerPanel);

      id = ResourceIds.resourceIdDetailActionPanel;
      View actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }
      DetailRowBinding binding4 = DetailRowBinding.bind(actionPanel);

      id = ResourceIds.resourceIdDetailStepsLayout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailStepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDetailDivider;
      // The divider is typed only as View, so a view of any class with this id satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not looked up. The cast throws ClassCastException unless the layout root
      // is a ConstraintLayout.
      return new DetailScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          contentLayout, fileLoader, card, binding, binding2, binding3, binding4, stepsLayout,
          stepper, titleText, divider);
    }
    // Reports the resource name of the first missing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
