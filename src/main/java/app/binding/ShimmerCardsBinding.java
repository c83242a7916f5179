/*
 * Binds the children of an inflated layout whose root is a ScrollView to typed final fields: three
 * CardViews, fifty-eight FrameLayouts and six ShimmerFrameLayouts. bind casts the root and looks
 * up each child by its ResourceIds constant through one of three typed helpers. It passes the
 * results straight to the private constructor, which only stores them. Each helper throws through
 * missing when a child is absent, so a binding is built only when every child exists. There is no
 * inflate or getRoot here; callers pass an already inflated root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every public field is final and set once by the constructor. Since bind is the only caller and
 * every helper rejects null, no field of a returned instance is null.
 */
public final class ShimmerCardsBinding {
    /**
     * Field declaration order differs from the constructor's parameter order. Only the parameter
     * order, which bind's arguments follow, decides which view lands in which field.
     */
    public final CardView cardBottom;
    public final CardView cardMiddle;
    public final CardView cardTop;
    /**
     * The frames fall into three name groups: frameF to frameZ (21), frameUpperA to frameUpperZ
     * (26) and frameA0 to frameK0 (11). bind fetches each one with requireFrame.
     */
    public final FrameLayout frameA0;
    public final FrameLayout frameB0;
    public final FrameLayout frameC0;
    public final FrameLayout frameD0;
    public final FrameLayout frameE0;
    public final FrameLayout frameF;
    public final FrameLayout frameF0;
    public final FrameLayout frameG;
    public final FrameLayout frameG0;
    public final FrameLayout frameH;
    public final FrameLayout frameH0;
    public final FrameLayout frameI;
    public final FrameLayout frameI0;
    public final FrameLayout frameJ;
    public final FrameLayout frameJ0;
    public final FrameLayout frameK;
    public final FrameLayout frameK0;
    public final FrameLayout frameL;
    public final FrameLayout frameM;
    public final FrameLayout frameN;
    public final FrameLayout frameO;
    public final FrameLayout frameP;
    public final FrameLayout frameQ;
    public final FrameLayout frameR;
    public final FrameLayout frameS;
    public final FrameLayout frameT;
    public final FrameLayout frameU;
    public final FrameLayout frameUpperA;
    public final FrameLayout frameUpperB;
    public final FrameLayout frameUpperC;
    public final FrameLayout frameUpperD;
    public final FrameLayout frameUpperE;
    public final FrameLayout frameUpperF;
    public final FrameLayout frameUpperG;
    public final FrameLayout frameUpperH;
    public final FrameLayout frameUpperI;
    public final FrameLayout frameUpperJ;
    public final FrameLayout frameUpperK;
    public final FrameLayout frameUpperL;
    public final FrameLayout frameUpperM;
    public final FrameLayout frameUpperN;
    public final FrameLayout frameUpperO;
    public final FrameLayout frameUpperP;
    public final FrameLayout frameUpperQ;
    public final FrameLayout frameUpperR;
    public final FrameLayout frameUpperS;
    public final FrameLayout frameUpperT;
    public final FrameLayout frameUpperU;
    public final FrameLayout frameUpperV;
    public final FrameLayout frameUpperW;
    public final FrameLayout frameUpperX;
    public final FrameLayout frameUpperY;
    public final FrameLayout frameUpperZ;
    public final FrameLayout frameV;
    public final FrameLayout frameW;
    public final FrameLayout frameX;
    public final FrameLayout frameY;
    public final FrameLayout frameZ;
    /**
     * Fetched with requireShimmer, so each must be a ShimmerFrameLayout in the inflated layout or
     * the cast in that helper throws.
     */
    public final ShimmerFrameLayout shimmerL0;
    public final ShimmerFrameLayout shimmerM0;
    public final ShimmerFrameLayout shimmerN0;
    public final ShimmerFrameLayout shimmerO0;
    public final ShimmerFrameLayout shimmerP0;
    public final ShimmerFrameLayout shimmerQ0;
    /**
     * Holds the same ScrollView object as scrollView, because bind passes the cast root for both.
     */
    private final ScrollView rootScroll;
    public final ScrollView scrollView;

    /**
     * Sixty-nine positional parameters, most of them FrameLayout. The compiler catches a wrong
     * count or a type group out of place, but not two FrameLayouts swapped, which would silently
     * bind each field to the other's view. When adding or removing a child, change this list and
     * bind's argument list together, in the same position.
     */
    private ShimmerCardsBinding(
            ScrollView rootScroll, ScrollView scrollView,
            CardView cardTop, CardView cardMiddle, CardView cardBottom,
            FrameLayout frameF, FrameLayout frameG, FrameLayout frameH, FrameLayout frameI, FrameLayout frameJ, FrameLayout frameK, FrameLayout frameL,
            FrameLayout frameM, FrameLayout frameN, FrameLayout frameO, FrameLayout frameP, FrameLayout frameQ, FrameLayout frameR, FrameLayout frameS,
            FrameLayout frameT, FrameLayout frameU, FrameLayout frameV, FrameLayout frameW, FrameLayout frameX, FrameLayout frameY, FrameLayout frameZ,
            FrameLayout frameUpperA, FrameLayout frameUpperB, FrameLayout frameUpperC, FrameLayout frameUpperD, FrameLayout frameUpperE,
            FrameLayout frameUpperF, FrameLayout frameUpperG, FrameLayout frameUpperH, FrameLayout frameUpperI, FrameLayout frameUpperJ,
            FrameLayout frameUpperK, FrameLayout frameUpperL, FrameLayout frameUpperM, FrameLayout frameUpperN, FrameLayout frameUpperO,
            FrameLayout frameUpperP, FrameLayout frameUpperQ, FrameLayout frameUpperR, FrameLayout frameUpperS, FrameLayout frameUpperT,
            FrameLayout frameUpperU, FrameLayout frameUpperV, FrameLayout frameUpperW, FrameLayout frameUpperX, FrameLayout frameUpperY,
            FrameLayout frameUpperZ,
            FrameLayout frameA0, FrameLayout frameB0, FrameLayout frameC0, FrameLayout frameD0, FrameLayout frameE0, FrameLayout frameF0,
            FrameLayout frameG0, FrameLayout frameH0, FrameLayout frameI0, FrameLayout frameJ0, FrameLayout frameK0,
            ShimmerFrameLayout shimmerL0, ShimmerFrameLayout shimmerM0, ShimmerFrameLayout shimmerN0,
            ShimmerFrameLayout shimmerO0, ShimmerFrameLayout shimmerP0, ShimmerFrameLayout shimmerQ0) {
        // The constructor only stores references; it does no lookup or check of its own, so all
        // validation must happen in bind before this runs.
        this.rootScroll = rootScroll;
        this.scrollView = scrollView;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        // Each field is assigned exactly once, so the order of these assignments has no effect;
        // only the pairing of parameter to field matters.
        this.frameF = frameF;
        this.frameG = frameG;
        this.frameH = frameH;
        this.frameI = frameI;
        this.frameJ = frameJ;
        this.frameK = frameK;
        this.frameL = frameL;
        this.frameM = frameM;
        this.frameN = frameN;
        this.frameO = frameO;
        this.frameP = frameP;
        this.frameQ = frameQ;
        this.frameR = frameR;
        this.frameS = frameS;
        this.frameT = frameT;
        this.frameU = frameU;
        this.frameV = frameV;
        this.frameW = frameW;
        this.frameX = frameX;
        this.frameY = frameY;
        this.frameZ = frameZ;
        this.frameUpperA = frameUpperA;
        this.frameUpperB = frameUpperB;
        this.frameUpperC = frameUpperC;
        this.frameUpperD = frameUpperD;
        this.frameUpperE = frameUpperE;
        this.frameUpperF = frameUpperF;
        this.frameUpperG = frameUpperG;
        this.frameUpperH = frameUpperH;
        this.frameUpperI = frameUpperI;
        this.frameUpperJ = frameUpperJ;
        this.frameUpperK = frameUpperK;
        this.frameUpperL = frameUpperL;
        this.frameUpperM = frameUpperM;
        this.frameUpperN = frameUpperN;
        this.frameUpperO = frameUpperO;
        this.frameUpperP = frameUpperP;
        this.frameUpperQ = frameUpperQ;
        this.frameUpperR = frameUpperR;
        this.frameUpperS = frameUpperS;
        this.frameUpperT = frameUpperT;
        this.frameUpperU = frameUpperU;
        this.frameUpperV = frameUpperV;
        this.frameUpperW = frameUpperW;
        this.frameUpperX = frameUpperX;
        this.frameUpperY = frameUpperY;
        this.frameUpperZ = frameUpperZ;
        this.frameA0 = frameA0;
        this.frameB0 = frameB0;
        this.frameC0 = frameC0;
        this.frameD0 = frameD0;
        this.frameE0 = frameE0;
        this.frameF0 = frameF0;
        this.frameG0 = frameG0;
        this.frameH0 = frameH0;
        this.frameI0 = frameI0;
        this.frameJ0 = frameJ0;
        this.frameK0 = frameK0;
        // The six shimmer layouts are the last parameters, matching the last six arguments in
        // bind.
        this.shimmerL0 = shimmerL0;
        this.shimmerM0 = shimmerM0;
        this.shimmerN0 = shimmerN0;
        this.shimmerO0 = shimmerO0;
        this.shimmerP0 = shimmerP0;
        this.shimmerQ0 = shimmerQ0;
    }

    /**
     * Java evaluates arguments left to right. When several children are absent, the exception
     * names the first in argument order: cards, then frames, then shimmer layouts.
     */
    public static ShimmerCardsBinding bind(View rootView) {
        // A root that is not a ScrollView fails here with ClassCastException before any child is
        // searched.
        ScrollView scrollView = (ScrollView) rootView;

        // Each lookup searches rootView's descendants by id through
        // ViewBindings.findChildViewById. The three helpers differ only in the class they cast to.
        return new ShimmerCardsBinding(
                scrollView,
                scrollView,
                // cards
                requireCardView(rootView, ResourceIds.cardTop),
                requireCardView(rootView, ResourceIds.cardMiddle),
                requireCardView(rootView, ResourceIds.cardBottom),
                // frames
                requireFrame(rootView, ResourceIds.frameF),
                requireFrame(rootView, ResourceIds.frameG),
                requireFrame(rootView, ResourceIds.frameH),
                requireFrame(rootView, ResourceIds.frameI),
                requireFrame(rootView, ResourceIds.frameJ),
                requireFrame(rootView, ResourceIds.frameK),
                requireFrame(rootView, ResourceIds.frameL),
                requireFrame(rootView, ResourceIds.frameM),
                requireFrame(rootView, ResourceIds.frameN),
                requireFrame(rootView, ResourceIds.frameO),
                requireFrame(rootView, ResourceIds.frameP),
                requireFrame(rootView, ResourceIds.frameQ),
                requireFrame(rootView, ResourceIds.frameR),
                requireFrame(rootView, ResourceIds.frameS),
                requireFrame(rootView, ResourceIds.frameT),
                requireFrame(rootView, ResourceIds.frameU),
                requireFrame(rootView, ResourceIds.frameV),
                requireFrame(rootView, ResourceIds.frameW),
                requireFrame(rootView, ResourceIds.frameX),
                requireFrame(rootView, ResourceIds.frameY),
                requireFrame(rootView, ResourceIds.frameZ),
                requireFrame(rootView, ResourceIds.frameUpperA),
                requireFrame(rootView, ResourceIds.frameUpperB),
                requireFrame(rootView, ResourceIds.frameUpperC),
                requireFrame(rootView, ResourceIds.frameUpperD),
                requireFrame(rootView, ResourceIds.frameUpperE),
                requireFrame(rootView, ResourceIds.frameUpperF),
                requireFrame(rootView, ResourceIds.frameUpperG),
                requireFrame(rootView, ResourceIds.frameUpperH),
                requireFrame(rootView, ResourceIds.frameUpperI),
                requireFrame(rootView, ResourceIds.frameUpperJ),
                requireFrame(rootView, ResourceIds.frameUpperK),
                requireFrame(rootView, ResourceIds.frameUpperL),
                requireFrame(rootView, ResourceIds.frameUpperM),
                requireFrame(rootView, ResourceIds.frameUpperN),
                requireFrame(rootView, ResourceIds.frameUpperO),
                requireFrame(rootView, ResourceIds.frameUpperP),
                requireFrame(rootView, ResourceIds.frameUpperQ),
                requireFrame(rootView, ResourceIds.frameUpperR),
                requireFrame(rootView, ResourceIds.frameUpperS),
                requireFrame(rootView, ResourceIds.frameUpperT),
                requireFrame(rootView, ResourceIds.frameUpperU),
                requireFrame(rootView, ResourceIds.frameUpperV),
                requireFrame(rootView, ResourceIds.frameUpperW),
                requireFrame(rootView, ResourceIds.frameUpperX),
                requireFrame(rootView, ResourceIds.frameUpperY),
                requireFrame(rootView, ResourceIds.frameUpperZ),
                requireFrame(rootView, ResourceIds.frameA0),
                requireFrame(rootView, ResourceIds.frameB0),
                requireFrame(rootView, ResourceIds.frameC0),
                requireFrame(rootView, ResourceIds.frameD0),
                requireFrame(rootView, ResourceIds.frameE0),
                requireFrame(rootView, ResourceIds.frameF0),
                requireFrame(rootView, ResourceIds.frameG0),
                requireFrame(rootView, ResourceIds.frameH0),
                requireFrame(rootView, ResourceIds.frameI0),
                requireFrame(rootView, ResourceIds.frameJ0),
                requireFrame(rootView, ResourceIds.frameK0),
                // shimmer
                requireShimmer(rootView, ResourceIds.shimmerL0),
                requireShimmer(rootView, ResourceIds.shimmerM0),
                requireShimmer(rootView, ResourceIds.shimmerN0),
                requireShimmer(rootView, ResourceIds.shimmerO0),
                requireShimmer(rootView, ResourceIds.shimmerP0),
                requireShimmer(rootView, ResourceIds.shimmerQ0)
        );
    }

    /**
     * Returns the CardView with the given id under rootView, or throws through missing when none
     * is found. The cast runs before the null check, which works because casting null succeeds in
     * Java. A view of another class fails with ClassCastException instead of the missing-view
     * message.
     */
    private static CardView requireCardView(View rootView, int id) {
        CardView v = (CardView) ViewBindings.findChildViewById(rootView, id);
        // missing always throws, so this method never returns null.
        if (v == null) missing(rootView, id);
        return v;
    }

    /**
     * Used for all fifty-eight frame lookups. A child with the right id but an unrelated view
     * class fails at the cast with ClassCastException, not at the null check.
     */
    private static FrameLayout requireFrame(View rootView, int id) {
        FrameLayout v = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (v == null) missing(rootView, id);
        return v;
    }

    /**
     * Same contract for ShimmerFrameLayout: null leads to missing, and a view of another class
     * leads to ClassCastException.
     */
    private static ShimmerFrameLayout requireShimmer(View rootView, int id) {
        ShimmerFrameLayout v = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (v == null) missing(rootView, id);
        return v;
    }

    /**
     * Builds the message from the resource name rather than the raw integer, so a failure reads as
     * package:type/entry. It is declared void but always throws, and all three helpers rely on
     * that to avoid returning null.
     */
    private static void missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
