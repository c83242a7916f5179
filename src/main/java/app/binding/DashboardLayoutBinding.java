/*
 * Maps a dashboard layout whose root is a NestedScrollView onto typed, final references, so
 * callers can reach each child without doing their own lookups. The static bind method resolves
 * every child by its ResourceIds entry in a fixed order. It hands each included sub-layout to that
 * layout's own binding class's bind. Only after every lookup has passed its null check does bind
 * call the private constructor, which just stores the references. The first lookup that fails
 * stops the walk and raises a NullPointerException naming that view's resource, so none of the
 * views already found are kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds no logic beyond construction, and within this class bind is the only caller of the private
 * constructor. All fields are final, so an instance stays tied to the one view tree it was built
 * from; binding a new tree means calling bind again.
 */
public final class DashboardLayoutBinding {
  /**
   * Private handle on the root passed to bind; it is the same object as scrollView, because bind
   * passes that cast root for both constructor parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * ConstraintLayout helper looked up first, under ResourceIds.barrier; because it comes first, a
   * layout lacking it fails before any other lookup runs.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Nested binding built by calling CardItemBinding17.bind on the view found at
   * ResourceIds.includedHeaderCard, so the header's inner views are resolved by that class rather
   * than here. The next four binding fields are built the same way from the summary, stats, chart
   * and footer includes.
   */
  @NonNull
  public final CardItemBinding17 headerBinding;

  @NonNull
  public final CardItemBinding15 summaryBinding;

  @NonNull
  public final MaterialCardBinding2 statsBinding;

  @NonNull
  public final CardItemBinding16 chartBinding;

  @NonNull
  public final DialogBinding2 footerBinding;

  /**
   * Public reference to the root itself, not a child lookup: bind casts rootView to
   * NestedScrollView, so this field and the private rootView field always refer to the same
   * object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found at ResourceIds.scrollContent; field names here do not always match resource names, so
   * check the mapping in bind before renaming either side.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * detailLayout and actionLayout are the other two ConstraintLayouts, looked up right after
   * scrollContent under IDs that match their field names.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * The eleven card fields are filled in order from the includedAction card IDs, firstCard from
   * includedActionPrimaryCard through eleventhCard from includedActionRateCard.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView fifthCard;

  @NonNull
  public final MaterialCardView sixthCard;

  @NonNull
  public final MaterialCardView seventhCard;

  @NonNull
  public final MaterialCardView eighthCard;

  @NonNull
  public final MaterialCardView ninthCard;

  @NonNull
  public final MaterialCardView tenthCard;

  @NonNull
  public final MaterialCardView eleventhCard;

  /**
   * Despite its name, this field is built by ButtonRowBinding.bind from the view at
   * ResourceIds.includedCardPremium.
   */
  @NonNull
  public final ButtonRowBinding itemBinding;

  /**
   * frame1 through frame7 come, in that order, from badgeCardFrame, actionPremiumCardFrame and the
   * five frames from actionPrimaryFrame to actionShareStrataFrame.
   */
  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final FrameLayout frame6;

  @NonNull
  public final FrameLayout frame7;

  /**
   * The ten shimmer fields sit between frame7 and frame8 in the lookup order: shimmer1 to shimmer5
   * come from actionShareAcrossFrame through actionShareVaultFrame, and shimmer6 to shimmer10 from
   * buttonRateFrame through buttonLowFrame.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  @NonNull
  public final ShimmerFrameLayout shimmer3;

  @NonNull
  public final ShimmerFrameLayout shimmer4;

  @NonNull
  public final ShimmerFrameLayout shimmer5;

  @NonNull
  public final ShimmerFrameLayout shimmer6;

  @NonNull
  public final ShimmerFrameLayout shimmer7;

  @NonNull
  public final ShimmerFrameLayout shimmer8;

  @NonNull
  public final ShimmerFrameLayout shimmer9;

  @NonNull
  public final ShimmerFrameLayout shimmer10;

  /**
   * frame8 resumes the FrameLayout run; frame8 to frame14 cover the button frames from
   * buttonHighFrame through buttonAccessFrame.
   */
  @NonNull
  public final FrameLayout frame8;

  @NonNull
  public final FrameLayout frame9;

  @NonNull
  public final FrameLayout frame10;

  @NonNull
  public final FrameLayout frame11;

  @NonNull
  public final FrameLayout frame12;

  @NonNull
  public final FrameLayout frame13;

  @NonNull
  public final FrameLayout frame14;

  /**
   * frame15 and frame16 are the title and icon card frames. frame17 to frame27 are the
   * includedCard start, incoming, auto, outgoing and dead frames. frame28 to frame36 are the nine
   * includedStatsCardFrame IDs.
   */
  @NonNull
  public final FrameLayout frame15;

  @NonNull
  public final FrameLayout frame16;

  @NonNull
  public final FrameLayout frame17;

  @NonNull
  public final FrameLayout frame18;

  @NonNull
  public final FrameLayout frame19;

  @NonNull
  public final FrameLayout frame20;

  @NonNull
  public final FrameLayout frame21;

  @NonNull
  public final FrameLayout frame22;

  @NonNull
  public final FrameLayout frame23;

  @NonNull
  public final FrameLayout frame24;

  @NonNull
  public final FrameLayout frame25;

  @NonNull
  public final FrameLayout frame26;

  @NonNull
  public final FrameLayout frame27;

  @NonNull
  public final FrameLayout frame28;

  @NonNull
  public final FrameLayout frame29;

  @NonNull
  public final FrameLayout frame30;

  @NonNull
  public final FrameLayout frame31;

  @NonNull
  public final FrameLayout frame32;

  @NonNull
  public final FrameLayout frame33;

  @NonNull
  public final FrameLayout frame34;

  @NonNull
  public final FrameLayout frame35;

  @NonNull
  public final FrameLayout frame36;

  /**
   * From here on, the image, row, list and text fields use resource IDs with the same names as the
   * fields; bannerBinding is the exception.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout tagRow;

  /**
   * bind only finds this list and sets no adapter or layout manager on it, so configuring it is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding from PlanCardBinding.bind on the includedBannerCard view; it is the last
   * include resolved, after recyclerView.
   */
  @NonNull
  public final PlanCardBinding bannerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Only stores each argument and runs no lookups or checks of its own, so the non-null guarantee
   * comes entirely from bind. The arguments are positional and many share a type, so swapping two
   * FrameLayout arguments in the call would still compile and silently mis-wire the fields.
   */
  private DashboardLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull CardItemBinding17 headerBinding, @NonNull CardItemBinding15 summaryBinding,
      @NonNull MaterialCardBinding2 statsBinding, @NonNull CardItemBinding16 chartBinding,
      @NonNull DialogBinding2 footerBinding, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull ConstraintLayout actionLayout, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull MaterialCardView fourthCard, @NonNull MaterialCardView fifthCard,
      @NonNull MaterialCardView sixthCard, @NonNull MaterialCardView seventhCard,
      @NonNull MaterialCardView eighthCard, @NonNull MaterialCardView ninthCard,
      @NonNull MaterialCardView tenthCard, @NonNull MaterialCardView eleventhCard,
      @NonNull ButtonRowBinding itemBinding, @NonNull FrameLayout frame1,
      @NonNull FrameLayout frame2, @NonNull FrameLayout frame3, @NonNull FrameLayout frame4,
      @NonNull FrameLayout frame5, @NonNull FrameLayout frame6, @NonNull FrameLayout frame7,
      @NonNull ShimmerFrameLayout shimmer1, @NonNull ShimmerFrameLayout shimmer2,
      @NonNull ShimmerFrameLayout shimmer3, @NonNull ShimmerFrameLayout shimmer4,
      @NonNull ShimmerFrameLayout shimmer5, @NonNull ShimmerFrameLayout shimmer6,
      @NonNull ShimmerFrameLayout shimmer7, @NonNull ShimmerFrameLayout shimmer8,
      @NonNull ShimmerFrameLayout shimmer9, @NonNull ShimmerFrameLayout shimmer10,
      @NonNull FrameLayout frame8, @NonNull FrameLayout frame9, @NonNull FrameLayout frame10,
      @NonNull FrameLayout frame11, @NonNull FrameLayout frame12, @NonNull FrameLayout frame13,
      @NonNull FrameLayout frame14, @NonNull FrameLayout frame15, @NonNull FrameLayout frame16,
      @NonNull FrameLayout frame17, @NonNull FrameLayout frame18, @NonNull FrameLayout frame19,
      @NonNull FrameLayout frame20, @NonNull FrameLayout frame21, @NonNull FrameLayout frame22,
      @NonNull FrameLayout frame23, @NonNull FrameLayout frame24, @NonNull FrameLayout frame25,
      @NonNull FrameLayout frame26, @NonNull FrameLayout frame27, @NonNull FrameLayout frame28,
      @NonNull FrameLayout frame29, @NonNull FrameLayout frame30, @NonNull FrameLayout frame31,
      @NonNull FrameLayout frame32, @NonNull FrameLayout frame33, @NonNull FrameLayout frame34,
      @NonNull FrameLayout frame35, @NonNull FrameLayout frame36, @NonNull ImageView iconImage,
      @NonNull ImageView avatarImage, @NonNull LinearLayout actionRow,
      @NonNull LinearLayout tagRow, @NonNull RecyclerView recyclerView,
      @NonNull PlanCardBinding bannerBinding, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView footnoteText) {
    // Assignment order follows parameter order, which follows the lookup order in bind; keeping
    // all three aligned makes a mismatch easy to spot.
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerBinding = headerBinding;
    this.summaryBinding = summaryBinding;
    this.statsBinding = statsBinding;
    this.chartBinding = chartBinding;
    this.footerBinding = footerBinding;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.actionLayout = actionLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
    this.ninthCard = ninthCard;
    this.tenthCard = tenthCard;
    this.eleventhCard = eleventhCard;
    this.itemBinding = itemBinding;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
    this.shimmer7 = shimmer7;
    this.shimmer8 = shimmer8;
    this.shimmer9 = shimmer9;
    this.shimmer10 = shimmer10;
    this.frame8 = frame8;
    this.frame9 = frame9;
    this.frame10 = frame10;
    this.frame11 = frame11;
    this.frame12 = frame12;
    this.frame13 = frame13;
    this.frame14 = frame14;
    this.frame15 = frame15;
    this.frame16 = frame16;
    this.frame17 = frame17;
    this.frame18 = frame18;
    this.frame19 = frame19;
    this.frame20 = frame20;
    this.frame21 = frame21;
    this.frame22 = frame22;
    this.frame23 = frame23;
    this.frame24 = frame24;
    this.frame25 = frame25;
    this.frame26 = frame26;
    this.frame27 = frame27;
    this.frame28 = frame28;
    this.frame29 = frame29;
    this.frame30 = frame30;
    this.frame31 = frame31;
    this.frame32 = frame32;
    this.frame33 = frame33;
    this.frame34 = frame34;
    this.frame35 = frame35;
    this.frame36 = frame36;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.actionRow = actionRow;
    this.tagRow = tagRow;
    this.recyclerView = recyclerView;
    this.bannerBinding = bannerBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
  }

  /**
   * Resolves each child under rootView in a fixed sequence inside the labeled block missingId.
   * Before each lookup, id is set to that view's resource ID, so when a lookup returns null the
   * break leaves id holding exactly the ID that failed. On success the method returns the new
   * binding from inside the block, so the code after the block runs only after a break.
   */
  @NonNull
  public static DashboardLayoutBinding bind(@NonNull View rootView) {
    // Seeded with the first ID so the error path has the right ID even if the very first lookup
    // fails.
    int id = ResourceIds.barrier;

    // Any missing view leaves this block and is reported by its resource name below.
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself, which is why the
      // root is later taken by cast instead of by lookup. A null result is the only failure this
      // method checks for.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Included layouts are fetched as a plain View first. Their null check runs before the
      // nested bind, so a missing include is reported under its own ID rather than failing inside
      // the nested binding class.
      id = ResourceIds.includedHeaderCard;
      View includedHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderCard == null) {
        break missingId;
      }
      // Any exception thrown by a nested bind leaves this method unchanged and skips the
      // missing-view message below.
      CardItemBinding17 headerBinding = CardItemBinding17.bind(includedHeaderCard);

      id = ResourceIds.includedSummaryCard;
      View includedSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (includedSummaryCard == null) {
        break missingId;
      }
      CardItemBinding15 summaryBinding = CardItemBinding15.bind(includedSummaryCard);

      id = ResourceIds.includedStatsCard;
      View includedStatsCard = ViewBindings.findChildViewById(rootView, id);
      if (includedStatsCard == null) {
        break missingId;
      }
      MaterialCardBinding2 statsBinding = MaterialCardBinding2.bind(includedStatsCard);

      id = ResourceIds.includedChartCard;
      View includedChartCard = ViewBindings.findChildViewById(rootView, id);
      if (includedChartCard == null) {
        break missingId;
      }
      CardItemBinding16 chartBinding = CardItemBinding16.bind(includedChartCard);

      id = ResourceIds.includedFooterCard;
      View includedFooterCard = ViewBindings.findChildViewById(rootView, id);
      if (includedFooterCard == null) {
        break missingId;
      }
      DialogBinding2 footerBinding = DialogBinding2.bind(includedFooterCard);

      // The cast comes after five successful lookups, so a ViewGroup root of another type is only
      // detected here, where it throws ClassCastException instead of the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.scrollContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The typed variable requires the found view to be a MaterialCardView; a view of another
      // class under this ID throws ClassCastException at the assignment instead of taking the
      // break.
      id = ResourceIds.includedActionPrimaryCard;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionSecondaryCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionTertiaryCard;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionQuaternaryCard;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionShareStrataCard;
      MaterialCardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionShareAcrossCard;
      MaterialCardView sixthCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionShareTextCard;
      MaterialCardView seventhCard = ViewBindings.findChildViewById(rootView, id);
      if (seventhCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionShareQrCard;
      MaterialCardView eighthCard = ViewBindings.findChildViewById(rootView, id);
      if (eighthCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionShareFilesCard;
      MaterialCardView ninthCard = ViewBindings.findChildViewById(rootView, id);
      if (ninthCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionShareVaultCard;
      MaterialCardView tenthCard = ViewBindings.findChildViewById(rootView, id);
      if (tenthCard == null) {
        break missingId;
      }

      id = ResourceIds.includedActionRateCard;
      MaterialCardView eleventhCard = ViewBindings.findChildViewById(rootView, id);
      if (eleventhCard == null) {
        break missingId;
      }

      // Same include pattern as the header: a null check on the plain view, then
      // ButtonRowBinding.bind on it.
      id = ResourceIds.includedCardPremium;
      View includedCardPremium = ViewBindings.findChildViewById(rootView, id);
      if (includedCardPremium == null) {
        break missingId;
      }
      ButtonRowBinding itemBinding = ButtonRowBinding.bind(includedCardPremium);

      id = ResourceIds.badgeCardFrame;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = ResourceIds.actionPremiumCardFrame;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = ResourceIds.actionPrimaryFrame;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = ResourceIds.actionSecondaryFrame;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = ResourceIds.actionTertiaryFrame;
      FrameLayout frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = ResourceIds.actionQuaternaryFrame;
      FrameLayout frame6 = ViewBindings.findChildViewById(rootView, id);
      if (frame6 == null) {
        break missingId;
      }

      id = ResourceIds.actionShareStrataFrame;
      FrameLayout frame7 = ViewBindings.findChildViewById(rootView, id);
      if (frame7 == null) {
        break missingId;
      }

      // The variable type switches to ShimmerFrameLayout for ten IDs here, then back to
      // FrameLayout at buttonHighFrame. Changing the view class of any of these IDs in the layout
      // means changing the matching variable, field and constructor parameter types together.
      id = ResourceIds.actionShareAcrossFrame;
      ShimmerFrameLayout shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = ResourceIds.actionShareTextFrame;
      ShimmerFrameLayout shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = ResourceIds.actionShareQrFrame;
      ShimmerFrameLayout shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = ResourceIds.actionShareFilesFrame;
      ShimmerFrameLayout shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = ResourceIds.actionShareVaultFrame;
      ShimmerFrameLayout shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = ResourceIds.buttonRateFrame;
      ShimmerFrameLayout shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      id = ResourceIds.buttonDefaultFrame;
      ShimmerFrameLayout shimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer7 == null) {
        break missingId;
      }

      id = ResourceIds.buttonPremiumFrame;
      ShimmerFrameLayout shimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer8 == null) {
        break missingId;
      }

      id = ResourceIds.buttonStandardFrame;
      ShimmerFrameLayout shimmer9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer9 == null) {
        break missingId;
      }

      id = ResourceIds.buttonLowFrame;
      ShimmerFrameLayout shimmer10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer10 == null) {
        break missingId;
      }

      id = ResourceIds.buttonHighFrame;
      FrameLayout frame8 = ViewBindings.findChildViewById(rootView, id);
      if (frame8 == null) {
        break missingId;
      }

      id = ResourceIds.buttonUnlimitedFrame;
      FrameLayout frame9 = ViewBindings.findChildViewById(rootView, id);
      if (frame9 == null) {
        break missingId;
      }

      id = ResourceIds.buttonFastFrame;
      FrameLayout frame10 = ViewBindings.findChildViewById(rootView, id);
      if (frame10 == null) {
        break missingId;
      }

      id = ResourceIds.buttonOfflineFrame;
      FrameLayout frame11 = ViewBindings.findChildViewById(rootView, id);
      if (frame11 == null) {
        break missingId;
      }

      id = ResourceIds.buttonLiveFrame;
      FrameLayout frame12 = ViewBindings.findChildViewById(rootView, id);
      if (frame12 == null) {
        break missingId;
      }

      id = ResourceIds.buttonAutomationFrame;
      FrameLayout frame13 = ViewBindings.findChildViewById(rootView, id);
      if (frame13 == null) {
        break missingId;
      }

      id = ResourceIds.buttonAccessFrame;
      FrameLayout frame14 = ViewBindings.findChildViewById(rootView, id);
      if (frame14 == null) {
        break missingId;
      }

      id = ResourceIds.titleCardFrame;
      FrameLayout frame15 = ViewBindings.findChildViewById(rootView, id);
      if (frame15 == null) {
        break missingId;
      }

      id = ResourceIds.iconCardFrame;
      FrameLayout frame16 = ViewBindings.findChildViewById(rootView, id);
      if (frame16 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardStartFrame;
      FrameLayout frame17 = ViewBindings.findChildViewById(rootView, id);
      if (frame17 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardIncomingFrame;
      FrameLayout frame18 = ViewBindings.findChildViewById(rootView, id);
      if (frame18 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardAutoFrame2;
      FrameLayout frame19 = ViewBindings.findChildViewById(rootView, id);
      if (frame19 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardAutoFrame3;
      FrameLayout frame20 = ViewBindings.findChildViewById(rootView, id);
      if (frame20 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardAutoFrame4;
      FrameLayout frame21 = ViewBindings.findChildViewById(rootView, id);
      if (frame21 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardOutgoingFrame2;
      FrameLayout frame22 = ViewBindings.findChildViewById(rootView, id);
      if (frame22 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardOutgoingFrame3;
      FrameLayout frame23 = ViewBindings.findChildViewById(rootView, id);
      if (frame23 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardOutgoingFrame4;
      FrameLayout frame24 = ViewBindings.findChildViewById(rootView, id);
      if (frame24 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardDeadFrame2;
      FrameLayout frame25 = ViewBindings.findChildViewById(rootView, id);
      if (frame25 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardDeadFrame3;
      FrameLayout frame26 = ViewBindings.findChildViewById(rootView, id);
      if (frame26 == null) {
        break missingId;
      }

      id = ResourceIds.includedCardDeadFrame4;
      FrameLayout frame27 = ViewBindings.findChildViewById(rootView, id);
      if (frame27 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame;
      FrameLayout frame28 = ViewBindings.findChildViewById(rootView, id);
      if (frame28 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame2;
      FrameLayout frame29 = ViewBindings.findChildViewById(rootView, id);
      if (frame29 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame3;
      FrameLayout frame30 = ViewBindings.findChildViewById(rootView, id);
      if (frame30 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame4;
      FrameLayout frame31 = ViewBindings.findChildViewById(rootView, id);
      if (frame31 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame5;
      FrameLayout frame32 = ViewBindings.findChildViewById(rootView, id);
      if (frame32 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame6;
      FrameLayout frame33 = ViewBindings.findChildViewById(rootView, id);
      if (frame33 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame7;
      FrameLayout frame34 = ViewBindings.findChildViewById(rootView, id);
      if (frame34 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame8;
      FrameLayout frame35 = ViewBindings.findChildViewById(rootView, id);
      if (frame35 == null) {
        break missingId;
      }

      id = ResourceIds.includedStatsCardFrame9;
      FrameLayout frame36 = ViewBindings.findChildViewById(rootView, id);
      if (frame36 == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.tagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked for null before PlanCardBinding.bind is called, like every earlier include, so its
      // absence is reported under includedBannerCard.
      id = ResourceIds.includedBannerCard;
      View includedBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (includedBannerCard == null) {
        break missingId;
      }
      PlanCardBinding bannerBinding = PlanCardBinding.bind(includedBannerCard);

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // scrollView is passed twice, filling both the private root field and the public scrollView
      // field with the same object. Reaching this line means every direct lookup above returned
      // non-null.
      return new DashboardLayoutBinding(scrollView, barrier, headerBinding,
          summaryBinding, statsBinding, chartBinding, footerBinding, scrollView,
          contentLayout, detailLayout, actionLayout, firstCard, secondCard, thirdCard, fourthCard,
          fifthCard, sixthCard, seventhCard, eighthCard, ninthCard, tenthCard, eleventhCard,
          itemBinding, frame1, frame2, frame3, frame4, frame5, frame6, frame7, shimmer1, shimmer2,
          shimmer3, shimmer4, shimmer5, shimmer6, shimmer7, shimmer8, shimmer9, shimmer10, frame8,
          frame9, frame10, frame11, frame12, frame13, frame14, frame15, frame16, frame17, frame18,
          frame19, frame20, frame21, frame22, frame23, frame24, frame25, frame26, frame27, frame28,
          frame29, frame30, frame31, frame32, frame33, frame34, frame35, frame36, iconImage,
          avatarImage, actionRow, tagRow, recyclerView, bannerBinding, titleText, subtitleText,
          captionText, footnoteText);
    }
    // Reached only through a break, so id holds the last ID assigned, which is the one whose
    // lookup failed. For example, if detailLayout is absent, the lookups from actionLayout onward
    // never run, id still equals ResourceIds.detailLayout, and the message ends with that
    // resource's full package:type/entry name from getResourceName.
    String name = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception; a caller that wants to recover must catch it explicitly,
    // and nothing found before the failure is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
