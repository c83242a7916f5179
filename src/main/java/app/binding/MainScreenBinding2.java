/*
 * Gives typed access to the views of a screen layout whose root is a SwipeRefreshLayout, mixing
 * plain views with many included sub-layouts that each get their own binding object. Both inflate
 * overloads funnel into bind. bind walks a fixed list of ids under the root, stops at the first
 * one not found and throws a NullPointerException naming it; otherwise it builds the instance
 * through the private constructor. Included sub-layouts are found as plain views and then wrapped
 * by their binding class's bind. Every field is final and assigned once in the constructor, so the
 * references never change after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding2 {
   /**
    * This is the same instance as refreshLayout; it is private so the root is reached through
    * getRoot with its SwipeRefreshLayout type.
    */
   @androidx.annotation.NonNull
   private final SwipeRefreshLayout rootView;

   /**
    * This field is declared first but is taken as the sixth constructor parameter and looked up
    * sixth in bind, so field order says nothing about lookup or argument order.
    */
   @androidx.annotation.NonNull
   public final LinearLayoutCompat actionBar;

   @androidx.annotation.NonNull
   public final ProfileDetailBinding toolbarBar;

   @androidx.annotation.NonNull
   public final GuidelineRowBinding navHeader;

   @androidx.annotation.NonNull
   public final DetailPanelBinding3 profileSection;

   /**
    * balanceRow and balanceRowAlt share the type RowItemBinding2 but come from different ids, each
    * with its own binding instance. Swapping their positions in the constructor or its call would
    * still compile.
    */
   @androidx.annotation.NonNull
   public final RowItemBinding2 balanceRow;

   @androidx.annotation.NonNull
   public final RowItemBinding2 balanceRowAlt;

   @androidx.annotation.NonNull
   public final SettingsRowBinding settingsRow;

   @androidx.annotation.NonNull
   public final ButtonPanelBinding5 filterSection;

   @androidx.annotation.NonNull
   public final ButtonPanelBinding6 sortSection;

   @androidx.annotation.NonNull
   public final HeaderBinding5 searchBar;

   @androidx.annotation.NonNull
   public final ActionPanelBinding3 listHeader;

   @androidx.annotation.NonNull
   public final FooterBinding footerSection;

   @androidx.annotation.NonNull
   public final ConstraintLayout mainContainer;

   /**
    * This is looked up with ResourceIds.mainSummaryCard, not an id matching the field name. The
    * same holds for titleText, subtitleText, counterText and panelDivider below, so renaming a
    * field leaves the looked-up id unchanged.
    */
   @androidx.annotation.NonNull
   public final CardView summaryCard;

   @androidx.annotation.NonNull
   public final DetailCardBinding chartSection;

   @androidx.annotation.NonNull
   public final DetailBinding legendSection;

   @androidx.annotation.NonNull
   public final GifLabelBinding tabSection;

   @androidx.annotation.NonNull
   public final ConstraintLayout detailContainer;

   @androidx.annotation.NonNull
   public final ConstraintLayout secondaryContainer;

   @androidx.annotation.NonNull
   public final CardView infoCard;

   @androidx.annotation.NonNull
   public final SpinnerPanelBinding bannerSection2;

   @androidx.annotation.NonNull
   public final FrameLayout overlayFrame;

   /**
    * The three icon fields are adjacent ImageView parameters in the constructor as well, so a
    * reordering among them would compile and silently swap the images.
    */
   @androidx.annotation.NonNull
   public final ImageView iconPrimary;

   @androidx.annotation.NonNull
   public final ImageView iconSecondary;

   @androidx.annotation.NonNull
   public final ImageView iconTertiary;

   @androidx.annotation.NonNull
   public final ShimmerCardsBinding statusSection;

   @androidx.annotation.NonNull
   public final ImageView badgeIcon;

   @androidx.annotation.NonNull
   public final CardFooterBinding itemOne;

   @androidx.annotation.NonNull
   public final ActionCardBinding4 itemTwo;

   @androidx.annotation.NonNull
   public final ItemCardBinding7 itemThree;

   @androidx.annotation.NonNull
   public final ItemFourBinding itemFour;

   @androidx.annotation.NonNull
   public final ButtonRowBinding4 itemFive;

   @androidx.annotation.NonNull
   public final LinearLayout leftColumn;

   @androidx.annotation.NonNull
   public final LinearLayout rightColumn;

   @androidx.annotation.NonNull
   public final NestedScrollView contentScroll;

   /**
    * This is not looked up by id; bind takes it from the root cast, so it is the object getRoot
    * returns.
    */
   @androidx.annotation.NonNull
   public final SwipeRefreshLayout refreshLayout;

   @androidx.annotation.NonNull
   public final TextView titleText;

   /**
    * Typed as AppCompatTextView, unlike the plain TextView fields, so bind's cast requires that
    * class or a subclass in the layout. The same applies to secondaryText and subtitleText.
    */
   @androidx.annotation.NonNull
   public final AppCompatTextView primaryText;

   @androidx.annotation.NonNull
   public final AppCompatTextView secondaryText;

   @androidx.annotation.NonNull
   public final TextView captionText;

   @androidx.annotation.NonNull
   public final TextView hintText;

   @androidx.annotation.NonNull
   public final TextView footerText;

   @androidx.annotation.NonNull
   public final AppCompatTextView subtitleText;

   @androidx.annotation.NonNull
   public final TextView counterText;

   @androidx.annotation.NonNull
   public final View panelDivider;

   /**
    * The constructor is private, so only bind creates instances. Parameters are positional, and
    * many share types, such as the ConstraintLayout, CardView, ImageView, LinearLayout and
    * TextView runs. Their order also differs from the field declarations, so any change here must
    * be mirrored exactly in the call at the end of bind or views are silently swapped.
    */
   private MainScreenBinding2(@androidx.annotation.NonNull SwipeRefreshLayout rootView,
       @androidx.annotation.NonNull ProfileDetailBinding toolbarBar,
       @androidx.annotation.NonNull GuidelineRowBinding navHeader,
       @androidx.annotation.NonNull DetailPanelBinding3 profileSection,
       @androidx.annotation.NonNull RowItemBinding2 balanceRow,
       @androidx.annotation.NonNull RowItemBinding2 balanceRowAlt,
       @androidx.annotation.NonNull LinearLayoutCompat actionBar,
       @androidx.annotation.NonNull SettingsRowBinding settingsRow,
       @androidx.annotation.NonNull ButtonPanelBinding5 filterSection,
       @androidx.annotation.NonNull ButtonPanelBinding6 sortSection,
       @androidx.annotation.NonNull HeaderBinding5 searchBar,
       @androidx.annotation.NonNull ActionPanelBinding3 listHeader,
       @androidx.annotation.NonNull FooterBinding footerSection,
       @androidx.annotation.NonNull ConstraintLayout mainContainer,
       @androidx.annotation.NonNull CardView summaryCard,
       @androidx.annotation.NonNull DetailCardBinding chartSection,
       @androidx.annotation.NonNull DetailBinding legendSection,
       @androidx.annotation.NonNull GifLabelBinding tabSection,
       @androidx.annotation.NonNull ConstraintLayout detailContainer,
       @androidx.annotation.NonNull ConstraintLayout secondaryContainer,
       @androidx.annotation.NonNull CardView infoCard,
       @androidx.annotation.NonNull SpinnerPanelBinding bannerSection2,
       @androidx.annotation.NonNull FrameLayout overlayFrame,
       @androidx.annotation.NonNull ImageView iconPrimary,
       @androidx.annotation.NonNull ImageView iconSecondary,
       @androidx.annotation.NonNull ImageView iconTertiary,
       @androidx.annotation.NonNull ShimmerCardsBinding statusSection,
       @androidx.annotation.NonNull ImageView badgeIcon,
       @androidx.annotation.NonNull CardFooterBinding itemOne,
       @androidx.annotation.NonNull ActionCardBinding4 itemTwo,
       @androidx.annotation.NonNull ItemCardBinding7 itemThree,
       @androidx.annotation.NonNull ItemFourBinding itemFour,
       @androidx.annotation.NonNull ButtonRowBinding4 itemFive,
       @androidx.annotation.NonNull LinearLayout leftColumn,
       @androidx.annotation.NonNull LinearLayout rightColumn,
       @androidx.annotation.NonNull NestedScrollView contentScroll,
       @androidx.annotation.NonNull SwipeRefreshLayout refreshLayout,
       @androidx.annotation.NonNull TextView titleText,
       @androidx.annotation.NonNull AppCompatTextView primaryText,
       @androidx.annotation.NonNull AppCompatTextView secondaryText,
       @androidx.annotation.NonNull TextView captionText, @androidx.annotation.NonNull TextView hintText,
       @androidx.annotation.NonNull TextView footerText,
       @androidx.annotation.NonNull AppCompatTextView subtitleText,
       @androidx.annotation.NonNull TextView counterText, @androidx.annotation.NonNull View panelDivider) {
    this.rootView = rootView;
    this.toolbarBar = toolbarBar;
    this.navHeader = navHeader;
    this.profileSection = profileSection;
    this.balanceRow = balanceRow;
    this.balanceRowAlt = balanceRowAlt;
    this.actionBar = actionBar;
    this.settingsRow = settingsRow;
    this.filterSection = filterSection;
    this.sortSection = sortSection;
    this.searchBar = searchBar;
    this.listHeader = listHeader;
    this.footerSection = footerSection;
    this.mainContainer = mainContainer;
    this.summaryCard = summaryCard;
    this.chartSection = chartSection;
    this.legendSection = legendSection;
    this.tabSection = tabSection;
    this.detailContainer = detailContainer;
    this.secondaryContainer = secondaryContainer;
    this.infoCard = infoCard;
    this.bannerSection2 = bannerSection2;
    this.overlayFrame = overlayFrame;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.statusSection = statusSection;
    this.badgeIcon = badgeIcon;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.contentScroll = contentScroll;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.panelDivider = panelDivider;
  }

  /**
   * Returns the SwipeRefreshLayout at the top of the tree, the same object as refreshLayout.
   */
  @androidx.annotation.NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching: the inflater has no container to build layout
   * parameters for the root, and the returned root is not attached anywhere.
   */
  @androidx.annotation.NonNull
  public static MainScreenBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes false, so it returns the inflated root rather than the parent,
   * which bind needs for its SwipeRefreshLayout cast; attaching then happens through addView. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @androidx.annotation.NonNull
  public static MainScreenBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public, so an already inflated tree can be bound directly; rootView must be this layout's
   * SwipeRefreshLayout root, since it is cast to that type partway through.
   */
  @androidx.annotation.NonNull
  public static MainScreenBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block exits normally only through the return at its end. Every break skips to
    // the throw below, carrying just id, because the found views are locals of the block.
    missingId: {
      id = ResourceIds.toolbarBar;
      View toolbarBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBar == null) {
        break missingId;
      }
      // Each included sub-layout follows this pattern: the container is found as a plain View,
      // checked for null, then handed to its binding class, so that class's bind never receives
      // null. Whatever it throws propagates unchanged.
      ProfileDetailBinding binding_toolbarBar = ProfileDetailBinding.bind(toolbarBar);

      id = ResourceIds.navHeader;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      GuidelineRowBinding binding_navHeader = GuidelineRowBinding.bind(navHeader);

      id = ResourceIds.profileSection;
      View profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }
      DetailPanelBinding3 binding_profileSection = DetailPanelBinding3.bind(profileSection);

      id = ResourceIds.balanceRow;
      View balanceRow = ViewBindings.findChildViewById(rootView, id);
      if (balanceRow == null) {
        break missingId;
      }
      RowItemBinding2 binding_balanceRow = RowItemBinding2.bind(balanceRow);

      id = ResourceIds.balanceRowAlt;
      View balanceRowAlt = ViewBindings.findChildViewById(rootView, id);
      if (balanceRowAlt == null) {
        break missingId;
      }
      RowItemBinding2 binding_balanceRowAlt = RowItemBinding2.bind(balanceRowAlt);

      id = ResourceIds.actionBar;
      // A view of the wrong widget class throws ClassCastException here; it is not caught, so it
      // bypasses the missing-id message.
      LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.settingsRow;
      View settingsRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRow == null) {
        break missingId;
      }
      SettingsRowBinding binding_settingsRow = SettingsRowBinding.bind(settingsRow);

      id = ResourceIds.filterSection;
      View filterSection = ViewBindings.findChildViewById(rootView, id);
      if (filterSection == null) {
        break missingId;
      }
      ButtonPanelBinding5 binding_filterSection = ButtonPanelBinding5.bind(filterSection);

      id = ResourceIds.sortSection;
      View sortSection = ViewBindings.findChildViewById(rootView, id);
      if (sortSection == null) {
        break missingId;
      }
      ButtonPanelBinding6 binding_sortSection = ButtonPanelBinding6.bind(sortSection);

      id = ResourceIds.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      HeaderBinding5 binding_searchBar = HeaderBinding5.bind(searchBar);

      id = ResourceIds.listHeader;
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }
      ActionPanelBinding3 binding_listHeader = ActionPanelBinding3.bind(listHeader);

      id = ResourceIds.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      FooterBinding binding_footerSection = FooterBinding.bind(footerSection);

      id = ResourceIds.mainContainer;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so with both the mainSummaryCard view and the infoCard
      // view absent, the exception names mainSummaryCard, the earlier one.
      id = ResourceIds.mainSummaryCard;
      CardView summaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ResourceIds.chartSection;
      View chartSection = ViewBindings.findChildViewById(rootView, id);
      if (chartSection == null) {
        break missingId;
      }
      DetailCardBinding binding_chartSection = DetailCardBinding.bind(chartSection);

      id = ResourceIds.legendSection;
      View legendSection = ViewBindings.findChildViewById(rootView, id);
      if (legendSection == null) {
        break missingId;
      }
      DetailBinding binding_legendSection = DetailBinding.bind(legendSection);

      id = ResourceIds.tabSection;
      View tabSection = ViewBindings.findChildViewById(rootView, id);
      if (tabSection == null) {
        break missingId;
      }
      GifLabelBinding binding_tabSection = GifLabelBinding.bind(tabSection);

      id = ResourceIds.detailContainer;
      ConstraintLayout detailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = ResourceIds.secondaryContainer;
      ConstraintLayout secondaryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = ResourceIds.infoCard;
      CardView infoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ResourceIds.bannerSection2;
      View bannerSection2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerSection2 == null) {
        break missingId;
      }
      SpinnerPanelBinding binding_bannerSection2 = SpinnerPanelBinding.bind(bannerSection2);

      id = ResourceIds.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ResourceIds.iconPrimary;
      ImageView iconPrimary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = ResourceIds.iconSecondary;
      ImageView iconSecondary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = ResourceIds.iconTertiary;
      ImageView iconTertiary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTertiary == null) {
        break missingId;
      }

      id = ResourceIds.statusSection;
      View statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }
      ShimmerCardsBinding binding_statusSection = ShimmerCardsBinding.bind(statusSection);

      id = ResourceIds.badgeIcon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemOne;
      View itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }
      // The five item fields have five distinct binding types, so the compiler rejects a
      // positional swap between them, unlike the same-typed balance rows above.
      CardFooterBinding binding_itemOne = CardFooterBinding.bind(itemOne);

      id = ResourceIds.itemTwo;
      View itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }
      ActionCardBinding4 binding_itemTwo = ActionCardBinding4.bind(itemTwo);

      id = ResourceIds.itemThree;
      View itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }
      ItemCardBinding7 binding_itemThree = ItemCardBinding7.bind(itemThree);

      id = ResourceIds.itemFour;
      View itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }
      ItemFourBinding binding_itemFour = ItemFourBinding.bind(itemFour);

      id = ResourceIds.itemFive;
      View itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }
      ButtonRowBinding4 binding_itemFive = ButtonRowBinding4.bind(itemFive);

      id = ResourceIds.leftColumn;
      LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ResourceIds.rightColumn;
      LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = ResourceIds.contentScroll;
      // This scroll view is a child found under the root, distinct from the root itself, which is
      // why it needs a lookup.
      NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // The root is cast, not looked up, after every earlier lookup has passed and before the text
      // views are checked. For example, a root of another type with all earlier views present
      // throws ClassCastException here, even when the mainTitleText view is also missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ResourceIds.mainTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.primaryText;
      AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.mainSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.mainCounterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.mainPanelDivider;
      View panelDivider = ViewBindings.findChildViewById(rootView, id);
      if (panelDivider == null) {
        break missingId;
      }

      // refreshLayout fills both the first parameter (the private root) and the refreshLayout
      // parameter, making getRoot() and refreshLayout the same object. Every other argument must
      // line up with the constructor's order, not the field order.
      return new MainScreenBinding2(refreshLayout, binding_toolbarBar, binding_navHeader,
          binding_profileSection, binding_balanceRow, binding_balanceRowAlt, actionBar,
          binding_settingsRow, binding_filterSection, binding_sortSection, binding_searchBar,
          binding_listHeader, binding_footerSection, mainContainer, summaryCard,
          binding_chartSection, binding_legendSection, binding_tabSection, detailContainer,
          secondaryContainer, infoCard, binding_bannerSection2, overlayFrame, iconPrimary,
          iconSecondary, iconTertiary, binding_statusSection, badgeIcon, binding_itemOne,
          binding_itemTwo, binding_itemThree, binding_itemFour, binding_itemFive, leftColumn,
          rightColumn, contentScroll, refreshLayout, titleText, primaryText, secondaryText,
          captionText, hintText, footerText, subtitleText, counterText, panelDivider);
    }
    // getResourceName turns the first missing id into its package:type/entry name for the message.
    // For example, a screen lacking the footerText view reports that entry even if
    // mainSubtitleText is also absent, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
