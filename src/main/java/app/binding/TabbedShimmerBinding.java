/*
 * Binds the AppLayouts.tabbedShimmer layout to typed fields: a ConstraintLayout root with three
 * CardView, twelve FrameLayout, one LinearLayout, four ShimmerFrameLayout, a TabLayout and a
 * ViewPagerCustomDuration. inflate builds the tree and passes its root to bind, which runs
 * twenty-two id lookups in a fixed order and throws on the first miss. containerLayout does not
 * come from a child lookup: bind casts the root itself, so containerLayout and rootLayout refer to
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabbedShimmerBinding {
  /**
   * Returned by getRoot; bind stores the same root object here and in containerLayout.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Same object as the root, not a separate child, so anything done to it is done to the root view
   * itself.
   */
  public final ConstraintLayout containerLayout;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final CardView cardThree;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final FrameLayout frameFour;

  public final FrameLayout frameFive;

  public final FrameLayout frameSix;

  public final FrameLayout frameSeven;

  public final FrameLayout frameEight;

  public final FrameLayout frameNine;

  public final FrameLayout frameTen;

  public final FrameLayout frameEleven;

  public final FrameLayout frameTwelve;

  public final LinearLayout linearContainer;

  public final ShimmerFrameLayout shimmerOne;

  public final ShimmerFrameLayout shimmerTwo;

  public final ShimmerFrameLayout shimmerThree;

  public final ShimmerFrameLayout shimmerFour;

  public final TabLayout tabLayout;

  /**
   * Typed as ViewPagerCustomDuration, so the view under tabbedViewPager must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  public final ViewPagerCustomDuration viewPager;

  /**
   * Only assigns the twenty-four arguments; it is private and called from bind once every lookup
   * has returned a view.
   */
  private TabbedShimmerBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout,
      CardView cardOne, CardView cardTwo, CardView cardThree, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive,
      FrameLayout frameSix, FrameLayout frameSeven, FrameLayout frameEight, FrameLayout frameNine,
      FrameLayout frameTen, FrameLayout frameEleven, FrameLayout frameTwelve,
      LinearLayout linearContainer, ShimmerFrameLayout shimmerOne, ShimmerFrameLayout shimmerTwo,
      ShimmerFrameLayout shimmerThree, ShimmerFrameLayout shimmerFour, TabLayout tabLayout,
      ViewPagerCustomDuration viewPager) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.frameSeven = frameSeven;
    this.frameEight = frameEight;
    this.frameNine = frameNine;
    this.frameTen = frameTen;
    this.frameEleven = frameEleven;
    this.frameTwelve = frameTwelve;
    this.linearContainer = linearContainer;
    this.shimmerOne = shimmerOne;
    this.shimmerTwo = shimmerTwo;
    this.shimmerThree = shimmerThree;
    this.shimmerFour = shimmerFour;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it directly; with
   * false, the inflater uses parent only to build the root's layout params.
   */
  public static TabbedShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.tabbedShimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabbedShimmerBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of another type ends in ClassCastException
    // before a missing-view check can report anything.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    // Each step records its id before searching, so a break carries the id of the first missing
    // view to the handler after the block.
    missingId: {
      // The three cards are checked first; if cardTwo and frameFive were both absent, the message
      // names the cardTwo id, because the search stops at the first failure.
      id = AppIds.tabbedCardOne;
      CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = AppIds.tabbedCardTwo;
      CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = AppIds.tabbedCardThree;
      CardView cardThree = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      // The twelve frame lookups run in numeric order, one through twelve, and each is required,
      // so a layout that drops any of them cannot be bound.
      id = AppIds.tabbedFrameOne;
      FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameTwo;
      FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameThree;
      FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameFour;
      FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameFive;
      FrameLayout frameFive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFive == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameSix;
      FrameLayout frameSix = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSix == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameSeven;
      FrameLayout frameSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSeven == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameEight;
      FrameLayout frameEight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEight == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameNine;
      FrameLayout frameNine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameNine == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameTen;
      FrameLayout frameTen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTen == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameEleven;
      FrameLayout frameEleven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEleven == null) {
        break missingId;
      }

      id = AppIds.tabbedFrameTwelve;
      FrameLayout frameTwelve = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwelve == null) {
        break missingId;
      }

      id = AppIds.tabbedLinearContainer;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // The four shimmer containers are checked after the linear container, and none of them is
      // optional.
      id = AppIds.tabbedShimmerOne;
      ShimmerFrameLayout shimmerOne = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerOne == null) {
        break missingId;
      }

      id = AppIds.tabbedShimmerTwo;
      ShimmerFrameLayout shimmerTwo = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTwo == null) {
        break missingId;
      }

      id = AppIds.tabbedShimmerThree;
      ShimmerFrameLayout shimmerThree = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerThree == null) {
        break missingId;
      }

      id = AppIds.tabbedShimmerFour;
      ShimmerFrameLayout shimmerFour = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFour == null) {
        break missingId;
      }

      // The tab layout and view pager are the last two lookups, so their absence is reported only
      // when all twenty earlier views were found.
      id = AppIds.tabbedTabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppIds.tabbedViewPager;
      ViewPagerCustomDuration viewPager = (ViewPagerCustomDuration) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedShimmerBinding((ConstraintLayout) rootView, containerLayout, cardOne, cardTwo,
          cardThree, frameOne, frameTwo, frameThree, frameFour, frameFive, frameSix, frameSeven,
          frameEight, frameNine, frameTen, frameEleven, frameTwelve, linearContainer, shimmerOne,
          shimmerTwo, shimmerThree, shimmerFour, tabLayout, viewPager);
    }
    // getResourceName turns the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
