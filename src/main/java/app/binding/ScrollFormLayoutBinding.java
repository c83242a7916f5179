/*
 * Wraps an inflated scrolling form whose root is a ScrollView and exposes typed references to its
 * two buttons, seven images, five linear layouts, shimmer container, five text views and divider,
 * plus the root again as scrollContent. Callers get an instance from one of the two inflate
 * overloads, which build the tree and hand it to bind, or by calling bind directly on an existing
 * tree. bind looks up each view in a fixed order and throws at the first one that is absent, so it
 * never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ScrollFormLayoutBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AppCompatButton acbEvaluate;

  @NonNull
  public final AppCompatButton secondButton;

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
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  /**
   * Not looked up by id: bind casts the root view to ScrollView, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout llEvaluated;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final LinearLayout llOpinion;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final ShimmerFrameLayout sflShimmer;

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

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * The argument order must match the call at the end of bind; many parameters share a type, so
   * swapping two ImageView or TextView arguments would still compile and quietly bind the wrong
   * views.
   */
  private ScrollFormLayoutBinding(@NonNull ScrollView root, @NonNull AppCompatButton acbEvaluate,
      @NonNull AppCompatButton secondButton, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix, @NonNull ImageView imageSeven,
      @NonNull ScrollView scrollContent, @NonNull LinearLayout llEvaluated,
      @NonNull LinearLayout llInformation, @NonNull LinearLayout llOpinion,
      @NonNull LinearLayout llTerms, @NonNull LinearLayout layoutFive,
      @NonNull ShimmerFrameLayout sflShimmer, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull View vDivider) {
    this.root = root;
    this.acbEvaluate = acbEvaluate;
    this.secondButton = secondButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.scrollContent = scrollContent;
    this.llEvaluated = llEvaluated;
    this.llInformation = llInformation;
    this.llOpinion = llOpinion;
    this.llTerms = llTerms;
    this.layoutFive = layoutFive;
    this.sflShimmer = sflShimmer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.vDivider = vDivider;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the root takes no layout parameters from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than the parent, which bind needs
    // for its lookups.
    View root = inflater.inflate(ViewIds.scrollFormLayout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run from top to bottom, and id is reassigned before each one so that a break
      // carries the id that failed; a new lookup added without this assignment would report the
      // previous id.
      id = ResourceIds.scrollFirstButton;
      AppCompatButton acbEvaluate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbEvaluate == null) {
        break missingId;
      }

      id = ResourceIds.scrollSecondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.scrollImageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // commonImage is also looked up by StepperFormLayoutBinding, so renaming it affects both
      // bindings.
      id = ResourceIds.commonImage;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.scrollImageThree;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.scrollImageFour;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.scrollImageFive;
      ImageView imageFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.scrollImageSix;
      ImageView imageSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ResourceIds.scrollImageSeven;
      ImageView imageSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      // The root needs no lookup and so never breaks out of the block; if rootView is not a
      // ScrollView, this cast throws ClassCastException after the nine lookups above have passed.
      ScrollView scrollContent = (ScrollView) rootView;

      id = ResourceIds.scrollLayoutOne;
      LinearLayout llEvaluated = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEvaluated == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutTwo;
      LinearLayout llInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutThree;
      LinearLayout llOpinion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOpinion == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutFour;
      LinearLayout llTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutFive;
      LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = ResourceIds.scrollShimmer;
      // A view with this id of another class fails the cast with ClassCastException rather than
      // reaching the missing-view path.
      ShimmerFrameLayout sflShimmer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sflShimmer == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextOne;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // commonText is shared with StepperFormLayoutBinding, where it binds textEleven.
      id = ResourceIds.commonText;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextThree;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextFour;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextFive;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // commonDivider is shared with StepperFormLayoutBinding, where it binds dividerOne.
      id = ResourceIds.commonDivider;
      // No cast is needed here, because the field is typed as View.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast again here; the same cast already succeeded for scrollContent, so this
      // one cannot fail.
      return new ScrollFormLayoutBinding((ScrollView) rootView, acbEvaluate, secondButton, imageOne,
          imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, scrollContent,
          llEvaluated, llInformation, llOpinion, llTerms, layoutFive, sflShimmer, textOne, textTwo,
          textThree, textFour, textFive, vDivider);
    }
    // Example: if the first eight lookups succeed and scrollImageSeven is absent, id still equals
    // scrollImageSeven, getResourceName yields its package:type/entry name, and the message ends
    // with it. An id the resources do not know would make getResourceName throw its own
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
