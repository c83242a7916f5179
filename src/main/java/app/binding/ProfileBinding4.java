/*
 * Gives typed access to the views of the profile layout: a button, two frames, an image, seven
 * text labels and a divider under a ConstraintLayout root. inflate creates the tree, attaches it
 * if asked, and hands the root to bind. bind resolves all twelve children by id in declaration
 * order and builds the immutable binding only if none is absent. An absent child ends in a
 * NullPointerException naming its resource, and a root of another ViewGroup type fails at the cast
 * when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ProfileBinding4 {
  /**
   * Read through getRoot. It is set from the cast in bind, so it is always a ConstraintLayout
   * instance.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final ImageView imageView;

  /**
   * labelOne to labelSeven are looked up by ids of the same names, in that order. When several are
   * absent, the error names the lowest-numbered one.
   */
  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  public final AppCompatTextView labelSeven;

  public final View dividerView;

  private ProfileBinding4(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull ImageView imageView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelSix,
      @NonNull AppCompatTextView labelSeven, @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.imageView = imageView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Callers
   * without a parent pass null and false.
   */
  @NonNull
  public static ProfileBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, because with attach set the inflater would return
    // the parent and bind would receive the parent instead of the profile root. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Three ids differ from their field names: profileActionButton, profileImageView and
      // profileDividerView. Callers use the field name, while an error message shows the id's
      // entry name.
      id = R.id.profileActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // The value is assigned to an ImageView, so a view of an unrelated class under this id fails
      // with ClassCastException rather than returning null.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // This is the last lookup, and its result is a plain View, so a view of any class carrying
      // this id satisfies it.
      id = R.id.profileDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast happens here, after
      // them.
      return new ProfileBinding4((ConstraintLayout) rootView, actionButton, leftFrame, rightFrame,
          imageView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          dividerView);
    }
    // Reached only by a break. For example, if labelFive is the first absent child, id is
    // R.id.labelFive and the message ends with the entry name labelFive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
