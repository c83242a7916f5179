/*
 * Wraps the shimmer cards layout in typed references. inflate builds the view tree from
 * ViewIds.shimmerCardsLayout, optionally adds it to a parent, and passes the new root to bind.
 * bind casts the root to ConstraintLayout, looks up 28 children by id in a fixed order, and hands
 * them with the root to the private constructor, which only stores them. Every field is final, so
 * the references never change after construction. A binding only exists when every lookup
 * succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of the shimmer cards layout so callers skip repeated
 * lookups. Every field is non-null once constructed, because bind throws rather than return a
 * partial binding.
 */
public final class ShimmerCardsLayoutBinding {
    /**
     * Same object as contentLayout, since bind passes the root view for both.
     */
    private final ConstraintLayout rootLayout;
    /**
     * The three linear layouts are looked up between frameFive and shimmerLayout, with
     * recyclerView between linearTwo and linearThree; their declaration order here has no effect
     * on binding.
     */
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final LinearLayout linearThree;
    /**
     * Only the reference is stored; bind sets no adapter or layout manager, so callers configure
     * this list themselves.
     */
    public final RecyclerView recyclerView;
    /**
     * bind neither starts nor stops the shimmer; it only keeps the reference.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The frame fields are declared out of numeric order, but bind fills each one from the
     * ResourceIds constant of the same ordinal name, so frameThirteen always comes from
     * shimmerFrameThirteen wherever the field sits in this list.
     */
    public final FrameLayout frameThirteen;
    public final FrameLayout frameEleven;
    public final FrameLayout frameEighteen;
    public final FrameLayout frameNineteen;
    public final FrameLayout frameSixteen;
    public final FrameLayout frameSeventeen;
    public final FrameLayout frameFourteen;
    /**
     * Typed as plain TextView, so any TextView subclass carrying this id also binds, because the
     * assignment in bind only needs a TextView.
     */
    public final TextView titleText;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    public final FrameLayout frameFive;
    /**
     * The two cards are the first two lookups, so if topCard is absent nothing after it is looked
     * up.
     */
    public final MaterialCardView topCard;
    public final MaterialCardView bottomCard;
    public final FrameLayout frameSix;
    public final FrameLayout frameSeven;
    public final FrameLayout frameEight;
    public final FrameLayout frameNine;
    public final FrameLayout frameTen;
    public final FrameLayout frameTwelve;
    public final FrameLayout frameFifteen;
    /**
     * A nested ConstraintLayout that is a separate view from the root; the root itself is reached
     * through contentLayout and getRoot.
     */
    public final ConstraintLayout constraintTwo;
    /**
     * Never looked up by id; bind fills it from the cast root, so no id is checked for this field.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Parameter order differs from field declaration order, so bind must pass arguments in this
     * order. Many neighbours share the FrameLayout type, so swapping two of them still compiles
     * and wires the wrong frame.
     */
    private ShimmerCardsLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, MaterialCardView topCard, MaterialCardView bottomCard, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, LinearLayout linearOne, LinearLayout linearTwo, RecyclerView recyclerView, LinearLayout linearThree, ShimmerFrameLayout shimmerLayout, ConstraintLayout constraintTwo, FrameLayout frameSix, FrameLayout frameSeven, FrameLayout frameEight, FrameLayout frameNine, FrameLayout frameTen, FrameLayout frameEleven, FrameLayout frameTwelve, FrameLayout frameThirteen, FrameLayout frameFourteen, FrameLayout frameFifteen, FrameLayout frameSixteen, FrameLayout frameSeventeen, FrameLayout frameEighteen, FrameLayout frameNineteen, TextView titleText) {
        // The body does no validation; each field receives the parameter of the same name, and
        // bind guarantees that none of them is null.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.recyclerView = recyclerView;
        this.linearThree = linearThree;
        this.shimmerLayout = shimmerLayout;
        this.constraintTwo = constraintTwo;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.frameNine = frameNine;
        this.frameTen = frameTen;
        this.frameEleven = frameEleven;
        this.frameTwelve = frameTwelve;
        this.frameThirteen = frameThirteen;
        this.frameFourteen = frameFourteen;
        this.frameFifteen = frameFifteen;
        this.frameSixteen = frameSixteen;
        this.frameSeventeen = frameSeventeen;
        this.frameEighteen = frameEighteen;
        this.frameNineteen = frameNineteen;
        // titleText is the last parameter and the last lookup in bind, so by the time it is
        // assigned every other child has already been found.
        this.titleText = titleText;
    }

    /**
     * Returns the layout root, which is also exposed as contentLayout.
     */
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call; nothing is inflated or looked up again.
        return rootLayout;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element have no
     * container to build params from.
     */
    public static ShimmerCardsLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the addView branch in the
        // overload never runs and the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view by hand, so parent only supplies
     * layout params and the binding wraps the new root, not the parent. Passing true with a null
     * parent throws NullPointerException at addView. The view is attached before bind runs, so if
     * bind fails it stays in parent.
     */
    public static ShimmerCardsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean shouldAttachToParent) {
        // Because attach is false, the returned view is the layout's own top element rather than
        // the parent, which is what bind's ConstraintLayout cast requires.
        View root = inflater.inflate(ViewIds.shimmerCardsLayout, parent, false);
        if (shouldAttachToParent) {
            // With a parent and true, the root becomes the parent's last child before bind runs;
            // with false, the parent is used only for layout params.
            parent.addView(root);
        }
        // Any exception from bind propagates unchanged, and no cleanup of the inflated view
        // happens here.
        return bind(root);
    }

    /**
     * The cast comes first, so a root that is not a ConstraintLayout fails with ClassCastException
     * before any child lookup. Children are then found one at a time. Each must exist and match
     * its declared type, or the assignment throws ClassCastException. The first absent child stops
     * the chain.
     */
    public static ShimmerCardsLayoutBinding bind(View rootView) {
        // The cast result serves as both rootLayout and contentLayout, while the lookups below
        // still pass the uncast rootView; both refer to the same object.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id is reassigned right before every lookup, so when a lookup returns null it still holds
        // the id that failed. Moving a lookup without its assignment makes the error name the
        // wrong view.
        int id = ResourceIds.shimmerTopCard;
        // findChildViewById skips rootView itself and searches its children and their subtrees, so
        // an id on the root would not satisfy this lookup. The target type is inferred from the
        // variable.
        MaterialCardView topCard = ViewBindings.findChildViewById(rootView, id);
        // If topCard is null, control falls past every nested block to the throw at the end with
        // id still holding shimmerTopCard, and no other child is looked up.
        if (topCard != null) {
            id = ResourceIds.shimmerBottomCard;
            MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard != null) {
                // Frames one to five are looked up here, before the linears and the recycler, and
                // frames six to nineteen come after constraintTwo; the numbers in the names follow
                // lookup order.
                id = ResourceIds.shimmerFrameOne;
                FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
                if (frameOne != null) {
                    id = ResourceIds.shimmerFrameTwo;
                    FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
                    if (frameTwo != null) {
                        id = ResourceIds.shimmerFrameThree;
                        FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
                        if (frameThree != null) {
                            id = ResourceIds.shimmerFrameFour;
                            FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
                            if (frameFour != null) {
                                id = ResourceIds.shimmerFrameFive;
                                FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
                                if (frameFive != null) {
                                    // The lookup order matches the constructor's parameter order,
                                    // so the final call can pass the locals in the sequence they
                                    // were found.
                                    id = ResourceIds.shimmerLinearOne;
                                    LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
                                    if (linearOne != null) {
                                        id = ResourceIds.shimmerLinearTwo;
                                        LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (linearTwo != null) {
                                            id = ResourceIds.shimmerRecyclerView;
                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerView != null) {
                                                id = ResourceIds.shimmerLinearThree;
                                                LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
                                                if (linearThree != null) {
                                                    id = ResourceIds.shimmerLayout;
                                                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (shimmerLayout != null) {
                                                        // Lookup types interleave here: after the linears
                                                        // and recyclerView come the shimmer, this inner
                                                        // ConstraintLayout, and then the remaining frames
                                                        // six to nineteen.
                                                        id = ResourceIds.shimmerConstraintTwo;
                                                        ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (constraintTwo != null) {
                                                            // For example, if frameSix is missing, the thirteen
                                                            // lookups before it have succeeded, id is set to
                                                            // shimmerFrameSix here, the lookup returns null, and
                                                            // the throw names that id; frameSeven onward are
                                                            // never looked up.
                                                            id = ResourceIds.shimmerFrameSix;
                                                            FrameLayout frameSix = ViewBindings.findChildViewById(rootView, id);
                                                            if (frameSix != null) {
                                                                id = ResourceIds.shimmerFrameSeven;
                                                                FrameLayout frameSeven = ViewBindings.findChildViewById(rootView, id);
                                                                if (frameSeven != null) {
                                                                    id = ResourceIds.shimmerFrameEight;
                                                                    FrameLayout frameEight = ViewBindings.findChildViewById(rootView, id);
                                                                    if (frameEight != null) {
                                                                        id = ResourceIds.shimmerFrameNine;
                                                                        FrameLayout frameNine = ViewBindings.findChildViewById(rootView, id);
                                                                        if (frameNine != null) {
                                                                            id = ResourceIds.shimmerFrameTen;
                                                                            FrameLayout frameTen = ViewBindings.findChildViewById(rootView, id);
                                                                            if (frameTen != null) {
                                                                                // Each frame from here on repeats the same three
                                                                                // steps: set id, look up, test for null. A new view
                                                                                // has to keep that order to report the right id.
                                                                                id = ResourceIds.shimmerFrameEleven;
                                                                                FrameLayout frameEleven = ViewBindings.findChildViewById(rootView, id);
                                                                                if (frameEleven != null) {
                                                                                    id = ResourceIds.shimmerFrameTwelve;
                                                                                    FrameLayout frameTwelve = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (frameTwelve != null) {
                                                                                        id = ResourceIds.shimmerFrameThirteen;
                                                                                        FrameLayout frameThirteen = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (frameThirteen != null) {
                                                                                            id = ResourceIds.shimmerFrameFourteen;
                                                                                            FrameLayout frameFourteen = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (frameFourteen != null) {
                                                                                                // A frame of the wrong class would fail at this
                                                                                                // assignment with ClassCastException before the null
                                                                                                // test, so the missing-view message covers only
                                                                                                // absent views.
                                                                                                id = ResourceIds.shimmerFrameFifteen;
                                                                                                FrameLayout frameFifteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameFifteen != null) {
                                                                                                    id = ResourceIds.shimmerFrameSixteen;
                                                                                                    FrameLayout frameSixteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (frameSixteen != null) {
                                                                                                        id = ResourceIds.shimmerFrameSeventeen;
                                                                                                        FrameLayout frameSeventeen = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (frameSeventeen != null) {
                                                                                                            id = ResourceIds.shimmerFrameEighteen;
                                                                                                            FrameLayout frameEighteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (frameEighteen != null) {
                                                                                                                id = ResourceIds.shimmerFrameNineteen;
                                                                                                                FrameLayout frameNineteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (frameNineteen != null) {
                                                                                                                    // This is the last lookup; when it succeeds, all 28
                                                                                                                    // children are non-null and the constructor is
                                                                                                                    // reached.
                                                                                                                    id = ResourceIds.shimmerTitleText;
                                                                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    // Only this branch returns. Every other path through
                                                                                                                    // the nested ifs leaves the blocks and reaches the
                                                                                                                    // throw below.
                                                                                                                    if (titleText != null) {
                                                                                                                        // The root is passed twice: once as the value
                                                                                                                        // getRoot returns, once as contentLayout.
                                                                                                                        return new ShimmerCardsLayoutBinding(contentLayout, 
                                                                                                                                contentLayout, topCard, bottomCard, frameOne, frameTwo, frameThree, frameFour, frameFive, linearOne, linearTwo, recyclerView, linearThree, shimmerLayout, constraintTwo, frameSix, frameSeven, frameEight, frameNine, frameTen, frameEleven, frameTwelve, frameThirteen, frameFourteen, frameFifteen, frameSixteen, frameSeventeen, frameEighteen, frameNineteen, titleText);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name for the message. It throws Resources.NotFoundException for
        // an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view reaches callers as a NullPointerException that carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
