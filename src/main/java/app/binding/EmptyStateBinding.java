/*
 * Inflates or wraps a layout rooted in a RelativeLayout and exposes its views as final fields.
 * These are a shimmer container, a long run of card, frame and linear layout views, and five
 * further views: a title, an action button, a divider, a message and a hint. inflate creates the
 * tree and passes it to bind, which fetches each child by id in one fixed order and builds the
 * object only if every lookup succeeds. The first group is checked with nested null checks and the
 * last five inside a labelled block left with break. Both routes end at the same throw, which
 * names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources.R;
import app.resources4.AppIds;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds references only. Every field is final and set once by the private constructor, and nothing
 * is checked again after bind returns.
 */
public final class EmptyStateBinding {
    /**
     * Same object as contentLayout, and the value getRoot returns.
     */
    private final RelativeLayout rootLayout;
    /**
     * A ShimmerFrameLayout from the Shimmer library. It is the first view bind looks for, so a
     * layout without it fails before any other lookup runs.
     */
    public final ShimmerFrameLayout shimmerContainer;
    /**
     * The four CardView fields from cardTop to cardExtra are filled from ids card_top,
     * card_middle, card_bottom and card_extra, in that order.
     */
    public final CardView cardTop;
    public final CardView cardMiddle;
    public final CardView cardBottom;
    public final CardView cardExtra;
    public final FrameLayout frameHeader;
    public final FrameLayout frameTitle;
    public final FrameLayout frameSubtitle;
    public final FrameLayout frameAvatar;
    public final FrameLayout frameImage;
    public final FrameLayout frameBadge;
    public final CardView cardFooter;
    public final FrameLayout frameLeft;
    public final FrameLayout frameRight;
    public final FrameLayout frameRowOne;
    public final FrameLayout frameRowTwo;
    public final FrameLayout frameRowThree;
    public final FrameLayout frameRowFour;
    public final FrameLayout frameRowFive;
    public final FrameLayout frameRowSix;
    public final FrameLayout frameRowSeven;
    public final FrameLayout frameRowEight;
    public final FrameLayout frameRowNine;
    public final FrameLayout frameRowTen;
    public final FrameLayout frameBlockA;
    public final FrameLayout frameBlockB;
    public final FrameLayout frameBlockC;
    public final FrameLayout frameBlockD;
    public final FrameLayout frameBlockE;
    public final FrameLayout frameBlockF;
    /**
     * The six linear fields need a LinearLayout or subclass under their ids, because bind casts
     * each lookup to LinearLayout.
     */
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final LinearLayout linearThree;
    public final LinearLayout linearFour;
    public final LinearLayout linearFive;
    public final LinearLayout linearSix;
    public final FrameLayout frameSeven;
    public final FrameLayout frameEight;
    public final FrameLayout frameNine;
    public final FrameLayout frameTen;
    /**
     * The only CardView among the later fields. It sits between frameTen and frameEleven in both
     * the field list and the constructor.
     */
    public final CardView cardLast;
    public final FrameLayout frameEleven;
    public final FrameLayout frameTwelve;
    public final FrameLayout frameThirteen;
    public final FrameLayout frameFourteen;
    public final FrameLayout frameFifteen;
    public final FrameLayout frameSixteen;
    public final FrameLayout frameSeventeen;
    public final FrameLayout frameEighteen;
    public final FrameLayout frameNineteen;
    /**
     * Filled from a cast of the root itself, not from a lookup, so it is the same RelativeLayout
     * as rootLayout.
     */
    public final RelativeLayout contentLayout;

  /**
   * This field and the four after it are filled from ids in AppIds rather than R, in the order
   * title, action button, divider, message, hint.
   */
  public final TextView titleText;

  /**
   * Typed as android.widget.Button, so any Button subclass found under its id is accepted.
   */
  public final Button actionButton;

  /**
   * Kept as a plain View, so the only requirement on the view under this id is that it exists.
   */
  public final View divider;

  public final TextView messageText;

  public final TextView hintText;

    /**
     * Arguments are positional and most share the FrameLayout type, so two swapped frames would
     * still compile and bind the wrong views. contentLayout comes third here although its field is
     * declared after all the frames; bind passes its arguments in this parameter order, not the
     * field order.
     */
    private EmptyStateBinding(RelativeLayout rootLayout, ShimmerFrameLayout shimmerContainer, RelativeLayout contentLayout, CardView cardTop, CardView cardMiddle, CardView cardBottom, CardView cardExtra, FrameLayout frameHeader, FrameLayout frameTitle, FrameLayout frameSubtitle, FrameLayout frameAvatar, FrameLayout frameImage, FrameLayout frameBadge, CardView cardFooter, FrameLayout frameLeft, FrameLayout frameRight, FrameLayout frameRowOne, FrameLayout frameRowTwo, FrameLayout frameRowThree, FrameLayout frameRowFour, FrameLayout frameRowFive, FrameLayout frameRowSix, FrameLayout frameRowSeven, FrameLayout frameRowEight, FrameLayout frameRowNine, FrameLayout frameRowTen, FrameLayout frameBlockA, FrameLayout frameBlockB, FrameLayout frameBlockC, FrameLayout frameBlockD, FrameLayout frameBlockE, FrameLayout frameBlockF, LinearLayout linearOne, LinearLayout linearTwo, LinearLayout linearThree, LinearLayout linearFour, LinearLayout linearFive, LinearLayout linearSix, FrameLayout frameSeven, FrameLayout frameEight, FrameLayout frameNine, FrameLayout frameTen, CardView cardLast, FrameLayout frameEleven, FrameLayout frameTwelve, FrameLayout frameThirteen, FrameLayout frameFourteen, FrameLayout frameFifteen, FrameLayout frameSixteen, FrameLayout frameSeventeen, FrameLayout frameEighteen, FrameLayout frameNineteen, TextView titleText, Button actionButton,
      View divider, TextView messageText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.shimmerContainer = shimmerContainer;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.cardExtra = cardExtra;
        this.frameHeader = frameHeader;
        this.frameTitle = frameTitle;
        this.frameSubtitle = frameSubtitle;
        this.frameAvatar = frameAvatar;
        this.frameImage = frameImage;
        this.frameBadge = frameBadge;
        this.cardFooter = cardFooter;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.frameRowOne = frameRowOne;
        this.frameRowTwo = frameRowTwo;
        this.frameRowThree = frameRowThree;
        this.frameRowFour = frameRowFour;
        this.frameRowFive = frameRowFive;
        this.frameRowSix = frameRowSix;
        this.frameRowSeven = frameRowSeven;
        this.frameRowEight = frameRowEight;
        this.frameRowNine = frameRowNine;
        this.frameRowTen = frameRowTen;
        this.frameBlockA = frameBlockA;
        this.frameBlockB = frameBlockB;
        this.frameBlockC = frameBlockC;
        this.frameBlockD = frameBlockD;
        this.frameBlockE = frameBlockE;
        this.frameBlockF = frameBlockF;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.linearSix = linearSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.frameNine = frameNine;
        this.frameTen = frameTen;
        this.cardLast = cardLast;
        this.frameEleven = frameEleven;
        this.frameTwelve = frameTwelve;
        this.frameThirteen = frameThirteen;
        this.frameFourteen = frameFourteen;
        this.frameFifteen = frameFifteen;
        this.frameSixteen = frameSixteen;
        this.frameSeventeen = frameSeventeen;
        this.frameEighteen = frameEighteen;
        this.frameNineteen = frameNineteen;
        // Assignment order does not matter here, since every field is final and assigned exactly
        // once before the constructor returns.
        this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.messageText = messageText;
    this.hintText = hintText;
    }

  /**
   * The returned RelativeLayout is the same object held in contentLayout.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is no overload without a parent. parent must be non-null when attachToParent is true,
   * because the attach is a plain addView call on it.
   */
  public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource comes from a different R class than the R.id values bind reads.
    // Inflating with parent but false lets parent supply layout params, and addView does the
    // attaching afterwards.
    View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.dialog_bam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already added to parent stays attached.
    return bind(root);
  }

    /**
     * Every lookup goes through ViewBindings.findChildViewById, which searches beneath rootView.
     * Each if passes control one level deeper only when its view was found, so reaching the
     * constructor proves all fifty nested views and all five notice views exist.
     */
    public static EmptyStateBinding bind(View rootView) {
        // id is reassigned before each lookup and never after a failure, so at the throw it always
        // holds the id that came back null.
        int id;
        id = R.id.shimmer_container;
        // A view with this id but of another class throws ClassCastException at the cast, not the
        // missing-view NullPointerException. The same holds for every typed lookup below.
        ShimmerFrameLayout _shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (_shimmerContainer != null) {
            // The root is cast only after the shimmer container is found. A layout lacking
            // shimmer_container therefore reports that id even if its root is not a
            // RelativeLayout, while a wrong root type with the shimmer present throws
            // ClassCastException here.
            RelativeLayout _contentLayout = (RelativeLayout) rootView;
            // The four CardViews are checked top, middle, bottom, extra. If card_middle and
            // card_extra are both absent, only card_middle is named, because the chain stops at
            // the first failure.
            id = R.id.card_top;
            CardView _cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (_cardTop != null) {
                id = R.id.card_middle;
                CardView _cardMiddle = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (_cardMiddle != null) {
                    id = R.id.card_bottom;
                    CardView _cardBottom = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (_cardBottom != null) {
                        id = R.id.card_extra;
                        CardView _cardExtra = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (_cardExtra != null) {
                            // The six frames from frame_header to frame_badge are all FrameLayout.
                            // The casts accept any FrameLayout under these ids, and the compiler
                            // cannot catch two of them passed to the constructor in each other's
                            // places.
                            id = R.id.frame_header;
                            FrameLayout _frameHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (_frameHeader != null) {
                                id = R.id.frame_title;
                                FrameLayout _frameTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (_frameTitle != null) {
                                    id = R.id.frame_subtitle;
                                    FrameLayout _frameSubtitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (_frameSubtitle != null) {
                                        id = R.id.frame_avatar;
                                        FrameLayout _frameAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (_frameAvatar != null) {
                                            id = R.id.frame_image;
                                            FrameLayout _frameImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (_frameImage != null) {
                                                id = R.id.frame_badge;
                                                FrameLayout _frameBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (_frameBadge != null) {
                                                    // card_footer breaks the run of frames with a
                                                    // CardView cast. A FrameLayout placed under this id
                                                    // would throw ClassCastException rather than bind.
                                                    id = R.id.card_footer;
                                                    CardView _cardFooter = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                    if (_cardFooter != null) {
                                                        // frame_left and frame_right come before the
                                                        // numbered rows. Reordering any of these checks
                                                        // changes which id is named when several are
                                                        // missing, but not whether bind succeeds.
                                                        id = R.id.frame_left;
                                                        FrameLayout _frameLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (_frameLeft != null) {
                                                            id = R.id.frame_right;
                                                            FrameLayout _frameRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (_frameRight != null) {
                                                                // The ten row frames are checked in ascending order.
                                                                // With frame_row_four missing, id equals
                                                                // R.id.frame_row_four at the throw, and the message
                                                                // ends with that entry name, whatever rows after it
                                                                // are also absent.
                                                                id = R.id.frame_row_one;
                                                                FrameLayout _frameRowOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (_frameRowOne != null) {
                                                                    id = R.id.frame_row_two;
                                                                    FrameLayout _frameRowTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (_frameRowTwo != null) {
                                                                        id = R.id.frame_row_three;
                                                                        FrameLayout _frameRowThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (_frameRowThree != null) {
                                                                            id = R.id.frame_row_four;
                                                                            FrameLayout _frameRowFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (_frameRowFour != null) {
                                                                                id = R.id.frame_row_five;
                                                                                FrameLayout _frameRowFive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (_frameRowFive != null) {
                                                                                    id = R.id.frame_row_six;
                                                                                    FrameLayout _frameRowSix = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (_frameRowSix != null) {
                                                                                        // Each lookup is an independent search from
                                                                                        // rootView, so the work bind does grows with both
                                                                                        // the number of ids checked and the size of the
                                                                                        // tree.
                                                                                        id = R.id.frame_row_seven;
                                                                                        FrameLayout _frameRowSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (_frameRowSeven != null) {
                                                                                            id = R.id.frame_row_eight;
                                                                                            FrameLayout _frameRowEight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (_frameRowEight != null) {
                                                                                                id = R.id.frame_row_nine;
                                                                                                FrameLayout _frameRowNine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (_frameRowNine != null) {
                                                                                                    id = R.id.frame_row_ten;
                                                                                                    FrameLayout _frameRowTen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (_frameRowTen != null) {
                                                                                                        // The six block frames A to F follow the rows. As
                                                                                                        // with every step here, a null result skips all
                                                                                                        // deeper checks and reaches the shared throw through
                                                                                                        // the closing braces.
                                                                                                        id = R.id.frame_block_a;
                                                                                                        FrameLayout _frameBlockA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (_frameBlockA != null) {
                                                                                                            id = R.id.frame_block_b;
                                                                                                            FrameLayout _frameBlockB = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (_frameBlockB != null) {
                                                                                                                id = R.id.frame_block_c;
                                                                                                                FrameLayout _frameBlockC = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (_frameBlockC != null) {
                                                                                                                    id = R.id.frame_block_d;
                                                                                                                    FrameLayout _frameBlockD = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (_frameBlockD != null) {
                                                                                                                        id = R.id.frame_block_e;
                                                                                                                        FrameLayout _frameBlockE = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (_frameBlockE != null) {
                                                                                                                            id = R.id.frame_block_f;
                                                                                                                            FrameLayout _frameBlockF = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (_frameBlockF != null) {
                                                                                                                                // The six LinearLayout lookups need their views to
                                                                                                                                // be a LinearLayout or subclass. A different
                                                                                                                                // ViewGroup under one of these ids fails the cast
                                                                                                                                // with ClassCastException.
                                                                                                                                id = R.id.linear_one;
                                                                                                                                LinearLayout _linearOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (_linearOne != null) {
                                                                                                                                    id = R.id.linear_two;
                                                                                                                                    LinearLayout _linearTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (_linearTwo != null) {
                                                                                                                                        id = R.id.linear_three;
                                                                                                                                        LinearLayout _linearThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (_linearThree != null) {
                                                                                                                                            id = R.id.linear_four;
                                                                                                                                            LinearLayout _linearFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (_linearFour != null) {
                                                                                                                                                id = R.id.linear_five;
                                                                                                                                                LinearLayout _linearFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (_linearFive != null) {
                                                                                                                                                    id = R.id.linear_six;
                                                                                                                                                    LinearLayout _linearSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (_linearSix != null) {
                                                                                                                                                        // frame_seven to frame_ten resume the FrameLayout
                                                                                                                                                        // run after the linear layouts. Their constructor
                                                                                                                                                        // parameters also follow linearSix, so any new
                                                                                                                                                        // lookup must be matched by a parameter and an
                                                                                                                                                        // argument in the same position.
                                                                                                                                                        id = R.id.frame_seven;
                                                                                                                                                        FrameLayout _frameSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (_frameSeven != null) {
                                                                                                                                                            id = R.id.frame_eight;
                                                                                                                                                            FrameLayout _frameEight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (_frameEight != null) {
                                                                                                                                                                id = R.id.frame_nine;
                                                                                                                                                                FrameLayout _frameNine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (_frameNine != null) {
                                                                                                                                                                    id = R.id.frame_ten;
                                                                                                                                                                    FrameLayout _frameTen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (_frameTen != null) {
                                                                                                                                                                        // card_last is the last CardView cast. The nine
                                                                                                                                                                        // frames after it close the nested part of the
                                                                                                                                                                        // chain.
                                                                                                                                                                        id = R.id.card_last;
                                                                                                                                                                        CardView _cardLast = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (_cardLast != null) {
                                                                                                                                                                            // frame_eleven to frame_nineteen follow in numeric
                                                                                                                                                                            // order. Adding a view between them means another
                                                                                                                                                                            // nested if, another closing brace and another
                                                                                                                                                                            // constructor argument in the matching place.
                                                                                                                                                                            id = R.id.frame_eleven;
                                                                                                                                                                            FrameLayout _frameEleven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (_frameEleven != null) {
                                                                                                                                                                                id = R.id.frame_twelve;
                                                                                                                                                                                FrameLayout _frameTwelve = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (_frameTwelve != null) {
                                                                                                                                                                                    id = R.id.frame_thirteen;
                                                                                                                                                                                    FrameLayout _frameThirteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (_frameThirteen != null) {
                                                                                                                                                                                        id = R.id.frame_fourteen;
                                                                                                                                                                                        FrameLayout _frameFourteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (_frameFourteen != null) {
                                                                                                                                                                                            id = R.id.frame_fifteen;
                                                                                                                                                                                            FrameLayout _frameFifteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (_frameFifteen != null) {
                                                                                                                                                                                                id = R.id.frame_sixteen;
                                                                                                                                                                                                FrameLayout _frameSixteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (_frameSixteen != null) {
                                                                                                                                                                                                    id = R.id.frame_seventeen;
                                                                                                                                                                                                    FrameLayout _frameSeventeen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (_frameSeventeen != null) {
                                                                                                                                                                                                        id = R.id.frame_eighteen;
                                                                                                                                                                                                        FrameLayout _frameEighteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (_frameEighteen != null) {
                                                                                                                                                                                                            id = R.id.frame_nineteen;
                                                                                                                                                                                                            FrameLayout _frameNineteen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            // frame_nineteen is the last nested check. Only when
                                                                                                                                                                                                            // it succeeds does control enter the labelled block
                                                                                                                                                                                                            // for the notice views.
                                                                                                                                                                                                            if (_frameNineteen != null) {
                                                                                                                                                                                                                // Then the notice's five views; the first of them missing leaves the block and is named.
                                                                                                                                                                                                                missingId: {
                                                                                                                                                                                                                  // These lookups rely on the generic return type of
                                                                                                                                                                                                                  // findChildViewById. The declared type of each local
                                                                                                                                                                                                                  // becomes an implicit cast that throws
                                                                                                                                                                                                                  // ClassCastException on a mismatch, just like the
                                                                                                                                                                                                                  // explicit casts above.
                                                                                                                                                                                                                  id = AppIds.empty_state_title_text;
                                                                                                                                                                                                                  TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                  if (titleText == null) {
                                                                                                                                                                                                                    // break missingId leaves the labelled block with id
                                                                                                                                                                                                                    // still set, skips the return inside it, and falls
                                                                                                                                                                                                                    // through the closing braces to the throw.
                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                  }

                                                                                                                                                                                                                  id = AppIds.empty_state_action_button;
                                                                                                                                                                                                                  // A null action button stops the block even though
                                                                                                                                                                                                                  // the title was already found. That title is
                                                                                                                                                                                                                  // discarded and only the button id is reported.
                                                                                                                                                                                                                  Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                  if (actionButton == null) {
                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                  }

                                                                                                                                                                                                                  id = AppIds.empty_state_divider;
                                                                                                                                                                                                                  // No cast narrows this lookup beyond View, so only
                                                                                                                                                                                                                  // the null check can stop bind here.
                                                                                                                                                                                                                  View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                  if (divider == null) {
                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                  }

                                                                                                                                                                                                                  id = AppIds.empty_state_message_text;
                                                                                                                                                                                                                  // The message text is checked before the hint, so if
                                                                                                                                                                                                                  // both are missing the message id is the one named.
                                                                                                                                                                                                                  TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                  if (messageText == null) {
                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                  }

                                                                                                                                                                                                                  id = AppIds.empty_state_hint_text;
                                                                                                                                                                                                                  // hint_text is the last lookup. If it alone is
                                                                                                                                                                                                                  // missing, the message names it and every view found
                                                                                                                                                                                                                  // so far is discarded.
                                                                                                                                                                                                                  TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                  if (hintText == null) {
                                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                                  }

                                                                                                                                                                                                                // Reached only after all five notice views were
                                                                                                                                                                                                                // found. The root goes in twice, once freshly cast
                                                                                                                                                                                                                // for rootLayout and once as the earlier cast
                                                                                                                                                                                                                // _contentLayout, so both fields refer to the same
                                                                                                                                                                                                                // view.
                                                                                                                                                                                                                return new EmptyStateBinding(
                                                                                                                                                                                                                        (RelativeLayout) rootView, _shimmerContainer,
                                                                                                                                                                                                                        _contentLayout, _cardTop, _cardMiddle, _cardBottom,
                                                                                                                                                                                                                        _cardExtra, _frameHeader, _frameTitle,
                                                                                                                                                                                                                        _frameSubtitle, _frameAvatar, _frameImage,
                                                                                                                                                                                                                        _frameBadge, _cardFooter, _frameLeft, _frameRight,
                                                                                                                                                                                                                        _frameRowOne, _frameRowTwo, _frameRowThree,
                                                                                                                                                                                                                        _frameRowFour, _frameRowFive, _frameRowSix,
                                                                                                                                                                                                                        _frameRowSeven, _frameRowEight, _frameRowNine,
                                                                                                                                                                                                                        _frameRowTen, _frameBlockA, _frameBlockB,
                                                                                                                                                                                                                        _frameBlockC, _frameBlockD, _frameBlockE,
                                                                                                                                                                                                                        _frameBlockF, _linearOne, _linearTwo,
                                                                                                                                                                                                                        _linearThree, _linearFour, _linearFive, _linearSix,
                                                                                                                                                                                                                        _frameSeven, _frameEight, _frameNine,
                                                                                                                                                                                                                        _frameTen, _cardLast, _frameEleven, _frameTwelve,
                                                                                                                                                                                                                        _frameThirteen, _frameFourteen, _frameFifteen,
                                                                                                                                                                                                                        _frameSixteen, _frameSeventeen, _frameEighteen,
                                                                                                                                                                                                                        _frameNineteen, titleText, actionButton, divider,
                                                                                                                                                                                                                        messageText, hintText);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its package:type/entry form for the message, and throws
        // Resources.NotFoundException if the id cannot be resolved, which would replace the
        // missing-view error. This local shares its name with the block label, which Java allows
        // because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException even though no null was dereferenced. Callers that
        // catch it must read the message to learn which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
