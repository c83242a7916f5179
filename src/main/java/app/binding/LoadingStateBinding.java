/*
 * Maps R.layout.loading_state onto seventeen typed, required child handles under a
 * ConstraintLayout root. They are a button, a title, three cards, a progress bar, a frame, a
 * nested step-indicator binding, three images and six step texts. inflate produces the tree
 * unattached, attaches it on request and calls bind. bind resolves the ids strictly in field order
 * and either returns an instance holding every handle or throws on the first missing id, so it
 * never creates a partly bound instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.customview.DotProgressBar;

import resources.R;

public final class LoadingStateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final DotProgressBar progress;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A child binding over the subtree found at R.id.stepIndicator; the views inside that subtree
   * are reached through this field, not through the fields of this class.
   */
  @NonNull
  public final ActionCardBinding2 stepIndicator;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public final TextView stepThree;

  @NonNull
  public final TextView stepFour;

  @NonNull
  public final TextView stepFive;

  @NonNull
  public final TextView stepSix;

  private LoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView titleView,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull DotProgressBar progress, @NonNull FrameLayout contentFrame,
      @NonNull ActionCardBinding2 stepIndicator, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull TextView stepOne,
      @NonNull TextView stepTwo, @NonNull TextView stepThree, @NonNull TextView stepFour,
      @NonNull TextView stepFive, @NonNull TextView stepSix) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.progress = progress;
    this.contentFrame = contentFrame;
    this.stepIndicator = stepIndicator;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
    this.stepFive = stepFive;
    this.stepSix = stepSix;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every lookup below has the same shape: store the id, look it up, break on null. Keeping id
    // current is what lets the code after the block report the right name.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardOne;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      // cardTwo is filled from R.id.contentCard, so it is that id, not the field name, that must
      // exist in the layout.
      id = R.id.contentCard;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardThree;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.progress;
      DotProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      // Only presence is checked here; the typed views inside this subtree are resolved by
      // ActionCardBinding2.bind in the next step.
      View stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }
      // Called before the image and step lookups, so anything it throws is raised before those ids
      // are checked.
      ActionCardBinding2 stepIndicatorBinding = ActionCardBinding2.bind(stepIndicator);

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.stepOne;
      TextView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.stepThree;
      TextView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepFour;
      TextView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepFive;
      TextView stepFive = ViewBindings.findChildViewById(rootView, id);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.stepSix;
      TextView stepSix = ViewBindings.findChildViewById(rootView, id);
      if (stepSix == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (three CardViews, three ImageViews, six TextViews), so swapping two of them would
      // still compile but bind the wrong views.
      return new LoadingStateBinding((ConstraintLayout) rootView, actionButton, titleView, cardOne,
          cardTwo, cardThree, progress, contentFrame, stepIndicatorBinding, imageOne, imageTwo,
          imageThree, stepOne, stepTwo, stepThree, stepFour, stepFive, stepSix);
    }
    // For example, if every lookup up to stepFour succeeds and stepFive is absent, id is
    // R.id.stepFive and the exception names id/stepFive; stepSix is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
