/*
 * Finds the views this class needs in the device-detail layout and keeps them in typed fields, so
 * callers read fields instead of searching the tree again. The two inflate methods build the view
 * tree from AppLayouts.listItem2 and hand its root to bind. bind looks up each required id under
 * that root in a fixed order. If every view is found, bind passes them all to the private
 * constructor. At the first id with no view, bind throws a NullPointerException naming that id.
 * The constructor only copies references into final fields, so a binding never changes after bind
 * returns and shares its views with the tree it came from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, called directly or by way of inflate, because the constructor
 * is private. Each one refers to the views of the single tree it was bound from, so binding the
 * same root twice yields two objects that point at the same views.
 */
public final class ActivityDevicesDetailBinding {
      /**
       * Every public field is final and non-null once construction succeeds, because bind returns
       * only after each lookup has found a view, so code reading these fields needs no null
       * checks. Field names do not always match the id constants they came from: deviceName is
       * looked up with resourceIdLabel1 and ivSellosMultibanda with resourceIdImageIcon5. Trace
       * the id in bind before renaming or changing layout ids.
       */
      public final TextView label18;
      public final TextView label17;
      public final TextView label16;
      public final TextView label15;
      public final Space spacerOne;
      public final ConstraintLayout footerLayout;
      public final TextView titleText;
      public final ConstraintLayout contentLayout;
      public final TextView discountPercent;
      public final FrameLayout frame1;
      public final TextView renewalPriceText;
      public final TextView fullPriceText;
      public final LinearLayout rowTwo;
      public final TextView deviceName;
      public final ImageView imageIcon1;
      public final ImageView imageIcon12;
      public final FrameLayout frame6;
      public final ImageView imageIcon11;
      public final FrameLayout frame5;
      public final ImageView ivSellosMultibanda;
      public final TextView label22;
      public final LinearLayout rowFive;
      public final FrameLayout frame12;
      public final ImageView imageIcon10;
      public final CardView cardView;
      public final LinearLayout rowFour;
      public final TextView mainCameraText;
      public final TextView screenSizeText;
      public final ImageView imageIcon3;
      public final MaterialCardView materialCard;
      public final ShimmerFrameLayout shimmerTwo;
      public final ImageView ivSellosMultibanda5g;
      public final TextView storageText;
      public final TextView label14;
      public final FrameLayout frame9;
      public final TextView label13;
      public final ImageView imageIcon8;
      public final ImageView imageIcon9;
      public final ImageView imageIcon2;
      public final ImageView imageIcon4;
      public final LinearLayout rightContainer;
      public final LinearLayout leftContainer;
      public final ConstraintLayout secondaryContent;
      public final TextView ramText;
      public final FrameLayout frame2;
      public final TextView frontCameraText;
      public final LinearLayout rowThree;
      public final Space spacerTwo;
      public final LinearLayout rowOne;
      public final FrameLayout frame7;
      public final ImageView iv5g;
      public final TextView label21;
  /**
   * The two buttons are found under resourceIdPrimaryButton and resourceIdSecondaryButton. This
   * class attaches no click listeners, so whoever holds the binding must set their behaviour.
   */
  public final Button primaryButton;
  public final Button secondaryButton;
      public final RecyclerView recyclerView;
      public final ShimmerFrameLayout shimmerOne;
      public final TextView label20;
      public final FrameLayout frame10;
      public final FrameLayout frame3;
      public final TextView processorText;
      public final FrameLayout frame11;
      public final TextView label19;
      public final FrameLayout frame4;
      public final FrameLayout frame8;
      public final TextView label12;
      public final TextView label11;
  /**
   * Exposed only through getRootView. It is the same object bind received, cast to
   * ConstraintLayout, not a child found by id.
   */
  private final ConstraintLayout rootView;

  /**
   * Parameter order differs from the order the fields are declared in, and many neighbouring
   * parameters share a type. A swapped argument in bind therefore still compiles but puts the
   * wrong view in a field. Keep the call in bind and this list in the same order when adding or
   * removing a view.
   */
  private ActivityDevicesDetailBinding(ConstraintLayout rootView, TextView titleText,
      Button primaryButton, Button secondaryButton, LinearLayout leftContainer, LinearLayout rightContainer,
      ConstraintLayout contentLayout, CardView cardView, MaterialCardView materialCard, FrameLayout frame1,
      FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, FrameLayout frame5, FrameLayout frame6,
                            ImageView imageIcon1, ImageView imageIcon2, ImageView imageIcon3, ImageView imageIcon4,
                            ImageView ivSellosMultibanda, ImageView ivSellosMultibanda5g, ImageView iv5g, ImageView imageIcon8,
                            ImageView imageIcon9, ImageView imageIcon10, ImageView imageIcon11, ImageView imageIcon12,
                            ConstraintLayout secondaryContent ,LinearLayout rowOne, LinearLayout rowTwo,
                            LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive,
                            ConstraintLayout footerLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerOne,
                            ShimmerFrameLayout shimmerTwo, FrameLayout frame7, FrameLayout frame8, FrameLayout frame9,
                            FrameLayout frame10, FrameLayout frame11, FrameLayout frame12, Space spacerOne,
                            Space spacerTwo, TextView deviceName, TextView fullPriceText, TextView renewalPriceText,
                            TextView discountPercent, TextView screenSizeText, TextView mainCameraText, TextView frontCameraText,
                            TextView ramText, TextView storageText, TextView processorText, TextView label11,
                            TextView label12, TextView label13, TextView label14, TextView label15,
                            TextView label16, TextView label17, TextView label18, TextView label19,
                            TextView label20, TextView label21, TextView label22) {
    // Each assignment only stores the reference it received; no view is copied, configured or
    // checked here, since bind has already rejected any missing view.
    this.rootView = rootView;
      this.label18 = label18;
      this.label17 = label17;
      this.label16 = label16;
      this.label15 = label15;
      this.spacerOne = spacerOne;
      this.footerLayout = footerLayout;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.discountPercent = discountPercent;
      this.frame1 = frame1;
      this.renewalPriceText = renewalPriceText;
      this.fullPriceText = fullPriceText;
      this.rowTwo = rowTwo;
      this.deviceName = deviceName;
      this.imageIcon1 = imageIcon1;
      this.imageIcon12 = imageIcon12;
      this.frame6 = frame6;
      this.imageIcon11 = imageIcon11;
      this.frame5 = frame5;
      this.ivSellosMultibanda = ivSellosMultibanda;
      this.label22 = label22;
      this.rowFive = rowFive;
      this.frame12 = frame12;
      this.imageIcon10 = imageIcon10;
      this.cardView = cardView;
      this.rowFour = rowFour;
      this.mainCameraText = mainCameraText;
      this.screenSizeText = screenSizeText;
      this.imageIcon3 = imageIcon3;
      this.materialCard = materialCard;
      this.shimmerTwo = shimmerTwo;
      this.ivSellosMultibanda5g = ivSellosMultibanda5g;
      this.storageText = storageText;
      this.label14 = label14;
      this.frame9 = frame9;
      this.label13 = label13;
      this.imageIcon8 = imageIcon8;
      this.imageIcon9 = imageIcon9;
      this.imageIcon2 = imageIcon2;
      this.imageIcon4 = imageIcon4;
      this.rightContainer = rightContainer;
      this.leftContainer = leftContainer;
      this.secondaryContent = secondaryContent;
      this.ramText = ramText;
      this.frame2 = frame2;
      this.frontCameraText = frontCameraText;
      this.rowThree = rowThree;
      this.spacerTwo = spacerTwo;
      this.rowOne = rowOne;
      this.frame7 = frame7;
      this.iv5g = iv5g;
      this.label21 = label21;
      this.primaryButton = primaryButton; 
      this.secondaryButton = secondaryButton;
      this.recyclerView = recyclerView;
      this.shimmerOne = shimmerOne;
      this.label20 = label20;
      this.frame10 = frame10;
      this.frame3 = frame3;
      this.processorText = processorText;
      this.frame11 = frame11;
      this.label19 = label19;
      this.frame4 = frame4;
      this.frame8 = frame8;
      this.label12 = label12;
      this.label11 = label11;
  }

  /**
   * Returns the outer layout itself, the view a caller attaches or displays; every other field
   * holds a descendant of it.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Overload for a root that will be attached later: with no parent the inflater builds no
   * container layout params, and nothing is added anywhere.
   */
  public static ActivityDevicesDetailBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch in the three-argument overload
    // never runs and its non-null parent rule is met.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException after inflation has already happened.
   */
  public static ActivityDevicesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params that
    // suit the parent's type from the root's layout attributes. The decision to attach is left to
    // the explicit addView below, and the value returned is the layout root rather than the
    // parent.
    View root = inflater.inflate(AppLayouts.listItem2, parent, false);
    // The root is added at the end of parent's children, carrying the layout params the inflater
    // produced.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id throws here too. In the
    // attached case the root stays in parent even though the exception propagates.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's root and a ConstraintLayout, since the cast in
   * the return throws ClassCastException otherwise. That cast runs only after every lookup has
   * succeeded.
   */
  public static ActivityDevicesDetailBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id that
    // failed and can be turned into the error message.
    int id;
    // The labelled block gives one exit for every failed lookup: each null check breaks out to the
    // error code after the block, and only falling through all checks reaches the return inside
    // it. Lookups run in written order and stop at the first missing view, so the exception names
    // only that id even if several are absent.
    missingId: {
      id = AppIds.resourceIdTitleText;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no descendant has the id. The cast assumes the found view has the
      // declared class and throws ClassCastException if the layout uses another widget for that
      // id.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
            // Both buttons are required like every other view, so a layout that omits either one
            // fails bind rather than leaving a field null.
            id = AppIds.resourceIdPrimaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
            id = AppIds.resourceIdSecondaryButton;
        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Set id before each lookup, never after: the error path reads whatever id held when the
      // break happened, so swapping the two lines would report the previous view's id instead of
      // the missing one.
      id = AppIds.resourceIdLeftContainer;
      LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }
      id = AppIds.resourceIdRightContainer;
      LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }
      id = AppIds.resourceIdContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = AppIds.resourceIdCardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = AppIds.resourceIdMaterialCard;
      MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }
      // The frames are looked up in two separate runs, frame1 to frame6 here and frame7 to frame12
      // later. Moving a run changes only which missing id is reported first, not the result when
      // all views are present.
      id = AppIds.resourceIdFrame1;
      FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame2;
      FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame3;
      FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame4;
      FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame5;
      FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame6;
      FrameLayout frame6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame6 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon1;
      ImageView imageIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon2;
      ImageView imageIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon3;
      ImageView imageIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon4;
      ImageView imageIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }
      // Image fields are named after their ids up to resourceIdImageIcon4. The ids
      // resourceIdImageIcon5, 6 and 7 are stored in ivSellosMultibanda, ivSellosMultibanda5g and
      // iv5g, and names follow the ids again from imageIcon8.
      id = AppIds.resourceIdImageIcon5;
      ImageView ivSellosMultibanda = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSellosMultibanda == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon6;
      ImageView ivSellosMultibanda5g = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSellosMultibanda5g == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon7;
      ImageView iv5g = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv5g == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon8;
      ImageView imageIcon8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon8 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon9;
      ImageView imageIcon9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon9 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon10;
      ImageView imageIcon10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon10 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon11;
      ImageView imageIcon11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon11 == null) {
        break missingId;
      }
      id = AppIds.resourceIdImageIcon12;
      ImageView imageIcon12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon12 == null) {
        break missingId;
      }
      // secondaryContent, contentLayout and footerLayout are inner ConstraintLayouts found by id.
      // They are always distinct from the root ConstraintLayout passed in as rootView, since only
      // descendants are searched.
      id = AppIds.resourceIdSecondaryContent;
      ConstraintLayout secondaryContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryContent == null) {
        break missingId;
      }
      id = AppIds.resourceIdRowOne;
      LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      id = AppIds.resourceIdRowTwo;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      id = AppIds.resourceIdRowThree;
      LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      id = AppIds.resourceIdRowFour;
      LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }
      id = AppIds.resourceIdRowFive;
      LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }
      id = AppIds.resourceIdFooterLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The RecyclerView is only found here; this class sets no adapter or layout manager on it,
      // so the caller must set both before it shows any items.
      id = AppIds.resourceIdRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Both ShimmerFrameLayout views are returned as found; starting or stopping their shimmer is
      // left to the caller.
      id = AppIds.resourceIdShimmerOne;
      ShimmerFrameLayout shimmerOne = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerOne == null) {
        break missingId;
      }
      id = AppIds.resourceIdShimmerTwo;
      ShimmerFrameLayout shimmerTwo = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTwo == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame7;
      FrameLayout frame7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame7 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame8;
      FrameLayout frame8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame8 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame9;
      FrameLayout frame9 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame9 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame10;
      FrameLayout frame10 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame10 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame11;
      FrameLayout frame11 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame11 == null) {
        break missingId;
      }
      id = AppIds.resourceIdFrame12;
      FrameLayout frame12 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame12 == null) {
        break missingId;
      }
      id = AppIds.resourceIdSpacerOne;
      Space spacerOne = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacerOne == null) {
        break missingId;
      }
      id = AppIds.resourceIdSpacerTwo;
      Space spacerTwo = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) {
        break missingId;
      }
      // Text ids resourceIdLabel1 to resourceIdLabel10 are stored under descriptive names such as
      // deviceName and processorText, while resourceIdLabel11 to resourceIdLabel22 keep names
      // matching their ids. The error message shows the id's resource name, not the field name.
      id = AppIds.resourceIdLabel1;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel2;
      TextView fullPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullPriceText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel3;
      TextView renewalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renewalPriceText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel4;
      TextView discountPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel5;
      TextView screenSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (screenSizeText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel6;
      TextView mainCameraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainCameraText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel7;
      TextView frontCameraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (frontCameraText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel8;
      TextView ramText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ramText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel9;
      TextView storageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel10;
      TextView processorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (processorText == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel11;
      TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel12;
      TextView label12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel13;
      TextView label13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel14;
      TextView label14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel15;
      TextView label15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel16;
      TextView label16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel17;
      TextView label17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label17 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel18;
      TextView label18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label18 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel19;
      TextView label19 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label19 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel20;
      TextView label20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }
      id = AppIds.resourceIdLabel21;
      TextView label21 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }
      // Last required lookup: if it succeeds, control falls through to the return, with every
      // local it uses declared and non-null.
      id = AppIds.resourceIdLabel22;
      TextView label22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label22 == null) {
        break missingId;
      }

      // Passing rootView cast to ConstraintLayout first makes the root the layout itself. The
      // remaining arguments must line up with the constructor's parameters by position: for
      // example, the twentieth argument, ivSellosMultibanda, fills the twentieth parameter of the
      // same name.
      return new ActivityDevicesDetailBinding((ConstraintLayout) rootView, titleText, primaryButton, secondaryButton, leftContainer, rightContainer, contentLayout,
              cardView, materialCard, frame1, frame2, frame3, frame4, frame5,
              frame6,
              imageIcon1, imageIcon2, imageIcon3, imageIcon4, ivSellosMultibanda,
              ivSellosMultibanda5g, iv5g, imageIcon8, imageIcon9, imageIcon10,
              imageIcon11, imageIcon12, secondaryContent, rowOne, rowTwo, rowThree, rowFour, rowFive,
              footerLayout, recyclerView, shimmerOne, shimmerTwo, frame7, frame8,
              frame9, frame10, frame11, frame12,
              spacerOne, spacerTwo, deviceName, fullPriceText, renewalPriceText, discountPercent, screenSizeText,
              mainCameraText, frontCameraText, ramText, storageText, processorText, label11, label12, label13, label14,
              label15, label16, label17, label18, label19, label20, label21, label22);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into the full package:type/entry name so the message identifies the missing view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a binding either holds every view or is never
    // created, so callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
