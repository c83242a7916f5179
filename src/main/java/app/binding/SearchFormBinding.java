package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to the views of the search form layout. Instances come only from bind,
 * which throws unless every view listed here is present, so no field is ever null.
 */
public final class SearchFormBinding {
  /**
   * Kept private. Callers reach the root only through getRoot, which returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested bindings like this one wrap an included sub-layout rather than a single view. Their own
   * fields were checked by their own bind call.
   */
  @NonNull
  public final RowItemBinding headerBinding;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final DetailBinding2 infoBinding;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final ConstraintLayout sectionSix;

  @NonNull
  public final LinearLayout sectionSeven;

  @NonNull
  public final LinearLayout sectionEight;

  @NonNull
  public final ItemCardBinding2 footerBinding;

  @NonNull
  public final LinearLayout sectionNine;

  @NonNull
  public final ActionItemBinding2 actionBinding;

  @NonNull
  public final LinearLayout sectionTen;

  @NonNull
  public final LinearLayout sectionEleven;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final ShimmerBinding3 searchBinding;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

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

  @NonNull
  public final TextView tenthText;

  /**
   * Private so that the null checks in bind cannot be bypassed. Arguments are stored as given, in
   * the same order as the fields.
   */
  private SearchFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView autoCompleteText, @NonNull LinearLayout contentLayout,
      @NonNull RowItemBinding headerBinding, @NonNull ConstraintLayout topCard,
      @NonNull ConstraintLayout bottomCard, @NonNull DetailBinding2 infoBinding,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull View divider,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionFive, @NonNull ConstraintLayout sectionSix,
      @NonNull LinearLayout sectionSeven, @NonNull LinearLayout sectionEight,
      @NonNull ItemCardBinding2 footerBinding, @NonNull LinearLayout sectionNine,
      @NonNull ActionItemBinding2 actionBinding, @NonNull LinearLayout sectionTen,
      @NonNull LinearLayout sectionEleven, @NonNull TextInputLayout inputLayout,
      @NonNull RecyclerView recyclerView, @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull ShimmerBinding3 searchBinding, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText) {
    this.rootView = rootView;
    this.autoCompleteText = autoCompleteText;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.infoBinding = infoBinding;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.sectionEight = sectionEight;
    this.footerBinding = footerBinding;
    this.sectionNine = sectionNine;
    this.actionBinding = actionBinding;
    this.sectionTen = sectionTen;
    this.sectionEleven = sectionEleven;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.searchBinding = searchBinding;
    this.shimmerLayout = shimmerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  /**
   * Returns the view that was passed to bind. After inflate with attachToParent true, this is the
   * child added to the parent, not the parent itself.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets attachToParent false, and the view is added afterwards, so the
   * binding wraps the layout's own root rather than the parent. A non-null parent still supplies
   * layout parameters. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.searchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of the search form layout, because it is cast to NestedScrollView.
   * Each child is cast to its field's type, so a view with a matching id but a different class
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break the variable names the view that
    // came back null. Checks run in field order, and only the first absent view is reported even
    // if several are missing.
    missingId: {
      id = AppIds.searchAutoCompleteText;
      AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = AppIds.searchContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppIds.searchHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. It may still
      // throw for a view missing inside the included layout, and that message names the inner id
      // instead.
      RowItemBinding bindingheaderBinding = RowItemBinding.bind(headerBinding);

      id = AppIds.searchTopCard;
      ConstraintLayout topCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = AppIds.searchBottomCard;
      ConstraintLayout bottomCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = AppIds.searchInfo;
      View infoBinding = ViewBindings.findChildViewById(rootView, id);
      if (infoBinding == null) {
        break missingId;
      }
      DetailBinding2 bindinginfoBinding = DetailBinding2.bind(infoBinding);

      id = AppIds.searchLeftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = AppIds.searchRightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = AppIds.searchDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppIds.searchSectionOne;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = AppIds.searchSectionTwo;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = AppIds.searchSectionThree;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = AppIds.searchSectionFour;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = AppIds.searchSectionFive;
      LinearLayout sectionFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = AppIds.searchSectionSix;
      ConstraintLayout sectionSix = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = AppIds.searchSectionSeven;
      LinearLayout sectionSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = AppIds.searchSectionEight;
      LinearLayout sectionEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionEight == null) {
        break missingId;
      }

      id = AppIds.searchFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ItemCardBinding2 bindingfooterBinding = ItemCardBinding2.bind(footerBinding);

      id = AppIds.searchSectionNine;
      LinearLayout sectionNine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionNine == null) {
        break missingId;
      }

      id = AppIds.searchAction;
      View actionBinding = ViewBindings.findChildViewById(rootView, id);
      if (actionBinding == null) {
        break missingId;
      }
      ActionItemBinding2 bindingactionBinding = ActionItemBinding2.bind(actionBinding);

      id = AppIds.searchSectionTen;
      LinearLayout sectionTen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTen == null) {
        break missingId;
      }

      id = AppIds.searchSectionEleven;
      LinearLayout sectionEleven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionEleven == null) {
        break missingId;
      }

      id = AppIds.searchInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = AppIds.searchRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppIds.searchSeparatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = AppIds.searchSeparatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = AppIds.searchShimmerContent;
      View searchBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBinding == null) {
        break missingId;
      }
      // The content inside the shimmer gets its own binding, separate from the ShimmerFrameLayout
      // checked next.
      ShimmerBinding3 bindingsearchBinding = ShimmerBinding3.bind(searchBinding);

      id = AppIds.searchShimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppIds.searchFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = AppIds.searchSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = AppIds.searchThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = AppIds.searchFourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = AppIds.searchFifthText;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = AppIds.searchSixthText;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = AppIds.searchSeventhText;
      TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = AppIds.searchEighthText;
      TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = AppIds.searchNinthText;
      TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = AppIds.searchTenthText;
      TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Nested sections are passed as
      // their bindings, not as raw views.
      return new SearchFormBinding((NestedScrollView) rootView, autoCompleteText, contentLayout,
          bindingheaderBinding, topCard, bottomCard, bindinginfoBinding, leftIcon, rightIcon,
          divider, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix,
          sectionSeven, sectionEight, bindingfooterBinding, sectionNine, bindingactionBinding,
          sectionTen, sectionEleven, inputLayout, recyclerView, separatorOne, separatorTwo,
          bindingsearchBinding, shimmerLayout, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, and throws Resources.NotFoundException if the id is not a defined
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
