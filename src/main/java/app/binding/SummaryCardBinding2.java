/*
 * Binds the summaryCard layout. It finds twenty-four child views by ID under a ConstraintLayout
 * root and exposes them as final, typed fields. inflate builds the tree from
 * AppLayouts.summaryCard and passes it to bind, and bind may also be called directly on a tree
 * inflated elsewhere. The lookups run in a fixed order: the header, body, row and footer layouts
 * and the frame container, then the six icons, the two panels, the ten texts and the divider. The
 * first view not found stops the method with a NullPointerException naming its ID, so no instance
 * is built with a view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;
import resources.AppLayouts;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, and the class keeps no other state.
 */
public final class SummaryCardBinding2 {
  /**
   * The view handed to bind, cast to ConstraintLayout. It is private and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout panelLeft;

  @NonNull
  public final LinearLayout panelRight;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View divider;

  /**
   * Takes the root plus the twenty-four children in the order bind looks them up, which differs
   * from the field declaration order. Many parameters share a type: six ImageViews, ten TextViews,
   * and three ConstraintLayouts besides the root. The compiler will not catch two of them being
   * swapped, so keep this list and bind's call in step.
   */
  private SummaryCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull LinearLayout rowLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull FrameLayout frameContainer, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull LinearLayout panelLeft,
      @NonNull LinearLayout panelRight, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull View divider) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconSix = iconSix;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.panelLeft = panelLeft;
    this.panelRight = panelRight;
    this.rowLayout = rowLayout;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.divider = divider;
  }

  /**
   * Returns the same root that inflate or bind received. Every child field was found beneath it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView without a check. The inflater is never told to attach the view, but a non-null
   * parent still supplies layout parameters for the root.
   */
  @NonNull
  public static SummaryCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.summaryCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCardBinding2 bind(@NonNull View rootView) {
    // Reassigned before each lookup. After a break out of the labelled block, it names the view
    // that was not found.
    int id;
    // The labelled block takes the place of nested ifs. Each failed lookup breaks out to the error
    // path below, and the block is left normally only through the return at its end.
    missingId: {
      id = AppIds.summaryCardHeaderLayout;
      // findChildViewById searches beneath the root and returns null when no view has the ID. The
      // cast assumes that view is a ConstraintLayout, and any other type throws ClassCastException
      // before the null check runs.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppIds.summaryCardBodyLayout;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppIds.summaryCardRowLayout;
      LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = AppIds.summaryCardFooterLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppIds.summaryCardFrameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = AppIds.summaryCardIconOne;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = AppIds.summaryCardIconTwo;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = AppIds.summaryCardIconThree;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = AppIds.summaryCardIconFour;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = AppIds.summaryCardIconFive;
      ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = AppIds.summaryCardIconSix;
      ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = AppIds.summaryCardPanelLeft;
      LinearLayout panelLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }

      id = AppIds.summaryCardPanelRight;
      LinearLayout panelRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextOne;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextThree;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextFour;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextFive;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextSix;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextSeven;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextEight;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextNine;
      TextView textNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = AppIds.summaryCardTextTen;
      TextView textTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = AppIds.summaryCardDivider;
      // There is no cast here, so a view of any type with this ID is accepted as the divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The arguments follow the constructor's
      // parameter order, and rootView itself must be a ConstraintLayout or this cast throws.
      return new SummaryCardBinding2((ConstraintLayout) rootView, headerLayout, bodyLayout,
          rowLayout, footerLayout, frameContainer, iconOne, iconTwo, iconThree, iconFour, iconFive,
          iconSix, panelLeft, panelRight, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven, textEight, textNine, textTen, divider);
    }
    // Suppose the header, body and row layouts are found but the footer is not. The break leaves
    // id at AppIds.summaryCardFooterLayout, so the message names that resource, and views later in
    // the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
