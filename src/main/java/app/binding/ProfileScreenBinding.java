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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * Holds the profile screen's views. Of its forty-two public fields, four are nested bindings: the
 * form, progress, info and list header sections. All fields are set only when every lookup
 * succeeds.
 */
public final class ProfileScreenBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final InputFieldBinding formSection;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final ConstraintLayout bodySection;

  @NonNull
  public final ConstraintLayout footerSection;

  @NonNull
  public final ConstraintLayout summarySection;

  @NonNull
  public final ConstraintLayout detailSection;

  @NonNull
  public final ConstraintLayout extraSection;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ActionRowBinding2 progressSection;

  @NonNull
  public final ButtonImageThreeTextBinding infoSection;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  /**
   * This is the same object as the root view, so contentScroll and getRoot return one view.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final IconRowBinding listHeaderSection;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final RecyclerView listThird;

  @NonNull
  public final ShimmerFrameLayout shimmerFirst;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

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
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  private ProfileScreenBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatButton primaryButton, @NonNull InputFieldBinding formSection,
      @NonNull ConstraintLayout headerSection, @NonNull ConstraintLayout bodySection,
      @NonNull ConstraintLayout footerSection, @NonNull ConstraintLayout summarySection,
      @NonNull ConstraintLayout detailSection, @NonNull ConstraintLayout extraSection,
      @NonNull ConstraintLayout bottomSection, @NonNull AppCompatButton secondaryButton,
      @NonNull FrameLayout adContainer, @NonNull FlexboxLayout tagsLayout,
      @NonNull ActionRowBinding2 progressSection,
      @NonNull ButtonImageThreeTextBinding infoSection, @NonNull FrameLayout mediaContainer,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull NestedScrollView contentScroll, @NonNull IconRowBinding listHeaderSection,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull RecyclerView listThird, @NonNull ShimmerFrameLayout shimmerFirst,
      @NonNull ShimmerFrameLayout shimmerSecond, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix,
      @NonNull View dividerSeven) {
    this.rootView = rootView;
    this.card = card;
    this.primaryButton = primaryButton;
    this.formSection = formSection;
    this.headerSection = headerSection;
    this.bodySection = bodySection;
    this.footerSection = footerSection;
    this.summarySection = summarySection;
    this.detailSection = detailSection;
    this.extraSection = extraSection;
    this.bottomSection = bottomSection;
    this.secondaryButton = secondaryButton;
    this.adContainer = adContainer;
    this.tagsLayout = tagsLayout;
    this.progressSection = progressSection;
    this.infoSection = infoSection;
    this.mediaContainer = mediaContainer;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.contentScroll = contentScroll;
    this.listHeaderSection = listHeaderSection;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
  }

  /**
   * Returns the same object as contentScroll.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false keeps the returned view the scroll root
    // that bind casts.
    View root = inflater.inflate(ViewIds.viewIdProfileScreen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Forty-one lookups run in field order, so the error names the earliest missing one.
    // Reordering them changes which id a broken layout reports.
    missingId: {
      id = ResourceIds.resourceIdProfileCard;
      // The lookup casts to the declared type. A view with this id but another class throws
      // ClassCastException here, not the missing-view error.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfilePrimaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileFormSection;
      View formSection = ViewBindings.findChildViewById(rootView, id);
      if (formSection == null) {
        break missingId;
      }
      // InputFieldBinding.bind casts the form section's root to LinearLayout. A form section of
      // another class throws ClassCastException, and a form missing its input views throws with
      // that inner id.
      InputFieldBinding binding = InputFieldBinding.bind(formSection);

      id = ResourceIds.resourceIdProfileHeaderSection;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileBodySection;
      ConstraintLayout bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileFooterSection;
      ConstraintLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileSummarySection;
      ConstraintLayout summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDetailSection;
      ConstraintLayout detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileExtraSection;
      ConstraintLayout extraSection = ViewBindings.findChildViewById(rootView, id);
      if (extraSection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileBottomSection;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileSecondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileAdContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileProgressSection;
      View progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }
      // The progress section is bound right away. Any missing child inside it ends this bind with
      // the child's id before later views are checked.
      ActionRowBinding2 binding2 = ActionRowBinding2.bind(progressSection);

      id = ResourceIds.resourceIdProfileInfoSection;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      // Like the other included sections, the info section's own missing views surface from its
      // bind, not from the message at the end of this method.
      ButtonImageThreeTextBinding binding3 = ButtonImageThreeTextBinding.bind(infoSection);

      id = ResourceIds.resourceIdProfileMediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileIconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileIconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The root is cast partway through the sequence. A root that is not a NestedScrollView
      // throws ClassCastException after the first twenty-one lookups pass and before the rest run.
      // That error does not go through the missing-id message.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = ResourceIds.resourceIdProfileListHeaderSection;
      View listHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderSection == null) {
        break missingId;
      }
      // This is the fourth nested binding and the last. It is bound after the root cast, so a
      // wrong root type is reported before any problem inside this section.
      IconRowBinding binding4 = IconRowBinding.bind(listHeaderSection);

      id = ResourceIds.resourceIdProfileListFirst;
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileListSecond;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileListThird;
      RecyclerView listThird = ViewBindings.findChildViewById(rootView, id);
      if (listThird == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileShimmerFirst;
      // Both shimmer layouts are required here even though only loading states may show them.
      ShimmerFrameLayout shimmerFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFirst == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileShimmerSecond;
      ShimmerFrameLayout shimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecond == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileTextSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The dividers are typed only as View, so any view class carrying these ids is accepted.
      id = ResourceIds.resourceIdProfileDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdProfileDividerSeven;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      // contentScroll is passed twice, as the root and as its own field. binding through binding4
      // map to the form, progress, info and list header sections in that order.
      return new ProfileScreenBinding(contentScroll, card, primaryButton, binding, headerSection,
          bodySection, footerSection, summarySection, detailSection, extraSection, bottomSection,
          secondaryButton, adContainer, tagsLayout, binding2, binding3, mediaContainer, iconStart,
          iconEnd, rowOne, rowTwo, rowThree, contentScroll, binding4, listFirst, listSecond,
          listThird, shimmerFirst, shimmerSecond, textOne, textTwo, textThree, textFour, textFive,
          textSix, textSeven, dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive,
          dividerSix, dividerSeven);
    }
    // id holds the last id tried, which is the one whose lookup returned null. getResourceName
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
