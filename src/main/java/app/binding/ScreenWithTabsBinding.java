/*
 * Binds a tabbed screen whose LinearLayout root holds two cards, six LinearLayout sections, a
 * RecyclerView, a TabLayout, a custom view pager, a ScrollView and five text views. bind walks
 * eighteen ID lookups in a fixed order. Two of them, topCardContent and footerContent, are
 * included layouts: their root views are handed to GifPlaceholderBinding2.bind and
 * InfoPanelBinding.bind, which check their own children and can throw before this method finishes.
 * sectionOne is the root itself rather than a looked-up child. The first ID here that cannot be
 * found ends the walk with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.google.android.material.tabs.TabLayout;

public final class ScreenWithTabsBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final CardView topCard;

  @NonNull public final GifPlaceholderBinding2 topCardContent;

  @NonNull public final CardView secondCard;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final InfoPanelBinding footerContent;

  @NonNull public final LinearLayout sectionOne;

  @NonNull public final LinearLayout sectionTwo;

  @NonNull public final LinearLayout sectionThree;

  @NonNull public final LinearLayout sectionFour;

  @NonNull public final LinearLayout sectionFive;

  @NonNull public final LinearLayout sectionSix;

  @NonNull public final RecyclerView itemList;

  @NonNull public final TabLayout tabs;

  @NonNull public final TextView subtitleText;

  @NonNull public final AppCompatTextView badgeText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView detailText;

  @NonNull public final ViewPagerCustomDuration viewPager;

  @NonNull public final ScrollView scroll;

  private ScreenWithTabsBinding(@NonNull LinearLayout rootView, @NonNull CardView topCard,
      @NonNull GifPlaceholderBinding2 topCardContent, @NonNull CardView secondCard,
      @NonNull AppCompatTextView titleText, @NonNull InfoPanelBinding footerContent,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionFive, @NonNull LinearLayout sectionSix,
      @NonNull RecyclerView itemList, @NonNull TabLayout tabs, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView badgeText, @NonNull TextView priceText,
      @NonNull TextView detailText, @NonNull ViewPagerCustomDuration viewPager,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.topCardContent = topCardContent;
    this.secondCard = secondCard;
    this.titleText = titleText;
    this.footerContent = footerContent;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.itemList = itemList;
    this.tabs = tabs;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.viewPager = viewPager;
    this.scroll = scroll;
  }

  /**
   * Unlike the other bind methods, this one carries no nullness annotations, but it follows the
   * same rule: it returns a complete binding or throws.
   */
  public static ScreenWithTabsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.topCard;
      CardView topCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = ResourceIds.topCardContent;
      // Looked up as a plain View because it is the root of an included layout;
      // GifPlaceholderBinding2 binds its children below.
      View topCardContent = ViewBindings.findChildViewById(rootView, id);
      if (topCardContent == null) {
        break missingId;
      }
      // A child missing inside the included layout makes the nested bind throw its own
      // NullPointerException. That exception passes straight through this method, and this
      // method's id is not used for its message.
      GifPlaceholderBinding2 binding_topCardContent = GifPlaceholderBinding2.bind(topCardContent);

      id = ResourceIds.secondCard;
      CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.tabsTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.footerContent;
      View footerContent = ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }
      // Same pattern as topCardContent: the footer must be found and then fully bound before the
      // remaining lookups run.
      InfoPanelBinding binding_footerContent = InfoPanelBinding.bind(footerContent);

      // sectionOne is the root LinearLayout, so sectionOne and rootView always refer to the same
      // view. A root of another type throws ClassCastException here, after both nested bindings
      // have already run.
      LinearLayout sectionOne = (LinearLayout) rootView;

      id = ResourceIds.sectionTwo;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = ResourceIds.sectionThree;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = ResourceIds.sectionFour;
      LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = ResourceIds.sectionFive;
      LinearLayout sectionFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = ResourceIds.sectionSix;
      LinearLayout sectionSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = ResourceIds.tabsItemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.tabsSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.badgeText;
      AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The view under this ID must be a ViewPagerCustomDuration or a subclass of it for the cast
      // to succeed.
      id = ResourceIds.viewPager;
      ViewPagerCustomDuration viewPager = (ViewPagerCustomDuration) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // scroll is found by ID below the root. Unlike ScrollListBinding, the root here is a
      // LinearLayout, not the ScrollView.
      id = ResourceIds.scroll;
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The nested bindings are stored, not the raw included views, so callers reach included
      // children through topCardContent and footerContent.
      return new ScreenWithTabsBinding((LinearLayout) rootView, topCard, binding_topCardContent,
          secondCard, titleText, binding_footerContent, sectionOne, sectionTwo, sectionThree,
          sectionFour, sectionFive, sectionSix, itemList, tabs, subtitleText, badgeText, priceText,
          detailText, viewPager, scroll);
    }
    // A missing view such as the TabLayout leaves id equal to ResourceIds.tabs, and the message
    // becomes the fixed prefix followed by that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
