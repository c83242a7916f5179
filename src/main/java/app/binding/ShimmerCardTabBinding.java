/*
 * Binds the shimmer card tab layout: a LinearLayout root holding a material card, three frames, an
 * avatar image, a content layout, three ShimmerFrameLayout views and a title. inflate delegates to
 * inflateAttach with no parent. inflateAttach inflates the layout resource taken straight from the
 * app's R class and hands the root to bind. bind looks up the ten children one after another, each
 * lookup nested inside the success of the one before, and constructs the object only when all ten
 * are present. Any absent view ends the search with a NullPointerException naming that view's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ShimmerCardTabBinding {
    public final MaterialCardView cardView;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final ShapeableImageView avatarImage;
    public final LinearLayout contentLayout;
    /**
     * The three ShimmerFrameLayout fields are separate views found under separate ids; nothing in
     * this class starts or stops their animation.
     */
    public final ShimmerFrameLayout shimmerOne;
    public final ShimmerFrameLayout shimmerThree;
    public final ShimmerFrameLayout shimmerTwo;
    public final MaterialTextView titleText;
    private final LinearLayout rootLayout;

    /**
     * Arguments come in lookup order, with rootLayout first; each one is non-null when the
     * constructor is called from bind.
     */
    private ShimmerCardTabBinding(LinearLayout rootLayout, MaterialCardView cardView, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, ShapeableImageView avatarImage, LinearLayout contentLayout, ShimmerFrameLayout shimmerOne, ShimmerFrameLayout shimmerTwo, ShimmerFrameLayout shimmerThree, MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.shimmerOne = shimmerOne;
        this.shimmerTwo = shimmerTwo;
        this.shimmerThree = shimmerThree;
        this.titleText = titleText;
    }

    /**
     * Without a parent, the new root gets no generated layout parameters and is left unattached.
     */
    public static ShimmerCardTabBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToRoot is true, because addView is called on it.
     */
    public static ShimmerCardTabBinding inflateAttach(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The layout id comes from the R class rather than ViewIds. Inflation still uses attach
        // set to false, so the returned view is the layout root.
        View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.shimmer_card_tab, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ShimmerCardTabBinding bind(View rootView) {
        // Records the id of the first view not found; each else branch assigns it once, and the
        // successful path returns before it is ever read.
        int nameId;
        int id = ResourceIds.shimmerCardCardView;
        // Each cast assumes the layout declares that widget type; a different type under the id
        // fails with a ClassCastException rather than the missing-view error.
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            int id2 = ResourceIds.shimmerCardFrameOne;
            FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id2);
            if (frameOne != null) {
                int id3 = ResourceIds.shimmerCardFrameTwo;
                FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id3);
                if (frameTwo != null) {
                    int id4 = ResourceIds.shimmerCardFrameThree;
                    FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (frameThree != null) {
                        int id5 = ResourceIds.shimmerCardAvatarImage;
                        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (avatarImage != null) {
                            int id6 = ResourceIds.shimmerCardContentLayout;
                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id6);
                            if (contentLayout != null) {
                                int id7 = ResourceIds.shimmerCardShimmerOne;
                                ShimmerFrameLayout shimmerOne = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id7);
                                if (shimmerOne != null) {
                                    int id8 = ResourceIds.shimmerCardShimmerTwo;
                                    ShimmerFrameLayout shimmerTwo = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (shimmerTwo != null) {
                                        int id9 = ResourceIds.shimmerCardShimmerThree;
                                        ShimmerFrameLayout shimmerThree = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id9);
                                        if (shimmerThree != null) {
                                            int id10 = ResourceIds.shimmerCardTitleText;
                                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (titleText != null) {
                                                // The root is cast to LinearLayout only here, after
                                                // all ten lookups have succeeded.
                                                return new ShimmerCardTabBinding((LinearLayout) rootView, cardView, frameOne, frameTwo, frameThree, avatarImage, contentLayout, shimmerOne, shimmerTwo, shimmerThree, titleText);
                                            }
                                            nameId = id10;
                                        } else {
                                            nameId = id9;
                                        }
                                    } else {
                                        nameId = id8;
                                    }
                                } else {
                                    nameId = id7;
                                }
                            } else {
                                nameId = id6;
                            }
                        } else {
                            nameId = id5;
                        }
                    } else {
                        nameId = id4;
                    }
                } else {
                    nameId = id3;
                }
            } else {
                nameId = id2;
            }
        } else {
            // Example: if the card view is missing, nameId takes the first id and none of the
            // other nine views are searched, so the message names the card view even when more
            // views are absent.
            nameId = id;
        }
        String missingId2 = rootView.getResources().getResourceName(nameId);
        // Callers that catch this see a NullPointerException whose message, not its type, says
        // which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
