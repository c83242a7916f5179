/*
 * Binds a loading placeholder layout whose root is a ConstraintLayout with a ShimmerFrameLayout, a
 * card, two images and two further ConstraintLayouts among its descendants. inflate builds the
 * tree and calls bind. bind casts the root first, then resolves each child by id, stopping with a
 * NullPointerException that names the first missing id. The constructor stores several arguments
 * under field names that differ from the local names used in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * ShimmerLoadingBinding - 微光效果视图绑定类
 */
public final class ShimmerLoadingBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root; bind casts rootView and passes it for both fields.
     */
    public final ConstraintLayout firstContainer;

    public final ConstraintLayout shimmerViewContainerMini;

    public final ConstraintLayout contenedorCyneRix;

    public final CardView cvNewsDestacadasContainer;

    public final ShimmerFrameLayout shimmerViewMini;

    public final ImageView firstImage;

    public final ImageView secondImage;

    /**
     * The arguments map to fields as follows: secondContainer to shimmerViewContainerMini, card to
     * cvNewsDestacadasContainer, thirdContainer to contenedorCyneRix and shimmerLayout to
     * shimmerViewMini.
     */
    private ShimmerLoadingBinding(ConstraintLayout root,
                                  ConstraintLayout firstContainer,
                                  ConstraintLayout secondContainer,
                                  CardView card,
                                  ImageView firstImage,
                                  ImageView secondImage,
                                  ConstraintLayout thirdContainer,
                                  ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.firstContainer = firstContainer;
        this.shimmerViewContainerMini = secondContainer;
        this.cvNewsDestacadasContainer = card;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contenedorCyneRix = thirdContainer;
        this.shimmerViewMini = shimmerLayout;
    }

    public static ShimmerLoadingBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout firstContainer = (ConstraintLayout) rootView;
        // Only descendants of rootView are searched, which is why the root came from the cast
        // above and not from a lookup.
        ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondContainer2);
        if (secondContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondContainer2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        CardView card = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdShimmerCard);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdShimmerCard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView firstImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdShimmerFirstImage);
        if (firstImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdShimmerFirstImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdShimmerSecondImage);
        if (secondImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdShimmerSecondImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdShimmerThirdContainer);
        if (thirdContainer == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdShimmerThirdContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The shimmer layout is checked last. bind only obtains the reference and does not start
        // or stop any shimmer animation.
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdShimmerLayout);
        if (shimmerLayout == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdShimmerLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is cast again here and passed alongside firstContainer, so the root and
        // firstContainer fields hold the same view.
        return new ShimmerLoadingBinding((ConstraintLayout) rootView, firstContainer,secondContainer,card,firstImage,secondImage,thirdContainer, shimmerLayout);
    }

    public static ShimmerLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(ViewIds.viewIdShimmerLoading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ShimmerLoadingBinding.bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
