/*
 * Binds an already-inflated view tree with a ConstraintLayout root and a ShimmerFrameLayout inside
 * it. There is no inflate, so callers pass bind a view they obtained elsewhere. bind casts the
 * root first, then resolves six child IDs in order and throws a NullPointerException naming the
 * first missing one. The root is reachable only through the public container field, since there is
 * no getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.AppIds;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding {
    private final ConstraintLayout rootView;

    /**
     * The only public handle on the root, since no getter exists; no lookup is made for it.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout firstLayout;
    public final CardView card;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout secondLayout;
    /**
     * A view from the Shimmer library; bind only stores it and starts no animation.
     */
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerBinding(
        ConstraintLayout rootView,
        ConstraintLayout container,
        ConstraintLayout firstLayout,
        CardView card,
        ImageView firstImage,
        ImageView secondImage,
        ConstraintLayout secondLayout,
        ShimmerFrameLayout shimmerLayout
    ) {
        this.rootView = rootView;
        this.container = container;
        this.firstLayout = firstLayout;
        this.card = card;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerBinding bind(View rootView) {
        // The cast runs before any lookup, unlike the other bindings, so a root that isn't a
        // ConstraintLayout fails with ClassCastException before missing children are checked.
        ConstraintLayout viewRoot = (ConstraintLayout) rootView;

        int id = AppIds.shimmerFirstLayout;
        // Each lookup reuses id, so the exception names the ID that just failed; the first missing
        // one ends bind, and a view of the wrong class fails its cast instead.
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.shimmerCard;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.shimmerFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.shimmerSecondImage;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.shimmerSecondLayout;
        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.shimmerLayout;
        // Resolved last, so a layout missing only the shimmer view still runs the five earlier
        // lookups before failing.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root layout is exposed both as the private root and as a public field.
        return new ShimmerBinding(
            viewRoot,
            viewRoot,
            firstLayout,
            card,
            firstImage,
            secondImage,
            secondLayout,
            shimmerLayout
        );
    }
}
