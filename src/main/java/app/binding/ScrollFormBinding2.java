/*
 * Binds a ScrollView-rooted layout to typed references for one MaterialCardView, eleven
 * FrameLayouts, four LinearLayouts and one ConstraintLayout. The caller inflates the layout and
 * passes its root to bind. bind casts the root, then looks up the seventeen children one at a time
 * in a fixed order, going on only while each is found. It returns a full binding or throws an
 * exception naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class ScrollFormBinding2 {
    /**
     * Holds the same ScrollView as the public scrollView field, through which outside code reaches
     * the root.
     */
    private final ScrollView rootView;
    public final ScrollView scrollView;
    /**
     * The only MaterialCardView here and the first child looked up; if it is missing, no other
     * child is searched for.
     */
    public final MaterialCardView contentCard;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final LinearLayout linearThree;
    public final LinearLayout linearFour;
    /**
     * The view with this id must be a ConstraintLayout or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    public final ConstraintLayout constraintContainer;
    public final FrameLayout frameFive;
    public final FrameLayout frameSix;
    public final FrameLayout frameSeven;
    public final FrameLayout frameEight;
    public final FrameLayout frameNine;
    public final FrameLayout frameTen;
    public final FrameLayout frameEleven;

    /**
     * Most parameters share a few types, so arguments are matched purely by position; keep this
     * order in step with the call in bind.
     */
    private ScrollFormBinding2(ScrollView rootView, ScrollView scrollView, MaterialCardView contentCard, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, LinearLayout linearOne, LinearLayout linearTwo, LinearLayout linearThree, LinearLayout linearFour, ConstraintLayout constraintContainer, FrameLayout frameFive, FrameLayout frameSix, FrameLayout frameSeven, FrameLayout frameEight, FrameLayout frameNine, FrameLayout frameTen, FrameLayout frameEleven) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentCard = contentCard;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.constraintContainer = constraintContainer;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.frameNine = frameNine;
        this.frameTen = frameTen;
        this.frameEleven = frameEleven;
    }

    /**
     * view must be the layout's root ScrollView; the search for each id covers its descendants,
     * not view itself.
     */
    public static ScrollFormBinding2 bind(View view) {
        // The cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child is present.
        ScrollView scrollView = (ScrollView) view;
        // id is overwritten before each lookup and never after a failure, so the failure path
        // below reads the id that was not found.
        int id = ResourceIds.contentCard;
        MaterialCardView contentCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (contentCard != null) {
            id = ResourceIds.frameOne;
            // The frames fall into two runs in lookup order: frameOne to frameFour come before the
            // LinearLayouts, and frameFive to frameEleven come after constraintContainer.
            FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameOne != null) {
                id = ResourceIds.frameTwo;
                FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameTwo != null) {
                    id = ResourceIds.frameThree;
                    FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameThree != null) {
                        id = ResourceIds.frameFour;
                        FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameFour != null) {
                            id = ResourceIds.linearOne;
                            // The four LinearLayouts only have to exist with the right type; their
                            // children are not bound.
                            LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearOne != null) {
                                id = ResourceIds.linearTwo;
                                LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearTwo != null) {
                                    id = ResourceIds.linearThree;
                                    LinearLayout linearThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearThree != null) {
                                        id = ResourceIds.linearFour;
                                        LinearLayout linearFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearFour != null) {
                                            id = ResourceIds.constraintContainer;
                                            ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintContainer != null) {
                                                id = ResourceIds.frameFive;
                                                FrameLayout frameFive = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (frameFive != null) {
                                                    id = ResourceIds.frameSix;
                                                    FrameLayout frameSix = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (frameSix != null) {
                                                        id = ResourceIds.frameSeven;
                                                        FrameLayout frameSeven = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (frameSeven != null) {
                                                            id = ResourceIds.frameEight;
                                                            FrameLayout frameEight = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                            if (frameEight != null) {
                                                                id = ResourceIds.frameNine;
                                                                FrameLayout frameNine = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (frameNine != null) {
                                                                    id = ResourceIds.frameTen;
                                                                    FrameLayout frameTen = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (frameTen != null) {
                                                                        id = ResourceIds.frameEleven;
                                                                        FrameLayout frameEleven = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (frameEleven != null) {
                                                                            // scrollView is passed twice, filling both rootView
                                                                            // and the public scrollView field.
                                                                            return new ScrollFormBinding2(scrollView, scrollView, contentCard, frameOne, frameTwo, frameThree, frameFour, linearOne, linearTwo, linearThree, linearFour, constraintContainer, frameFive, frameSix, frameSeven, frameEight, frameNine, frameTen, frameEleven);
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
        // Reached when any lookup returned null. For instance, with frameSeven absent, id equals
        // ResourceIds.frameSeven, and frameEight through frameEleven are skipped.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown rather than returning null, so a caller either gets every field non-null or no
        // binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
