/*
 * Gives typed access to the home layout without the labeled-block pattern. The private constructor
 * calls the shared find helper for each view, and find throws at the first absent id. Views
 * belonging to the searchBinding and headerBinding includes are searched only within those
 * included roots, while Footer and ButtonBar search the whole home root. inflate builds the tree
 * from AppLayouts.home. bind casts the root and runs the constructor, so construction and
 * validation are one step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.AppLayouts;
import app.resources.R;

/**
 * Binding for the cross-selling home layout: the campaigns list with its shimmer, the base-plan
 * card (searchBinding), the store error card (headerBinding), the two retry/home error blocks
 * (footerBinding, buttonBarBinding) and the plain error layout. Every lookup is required.
 */
public final class HomeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View cvCrossSellingContainer;

    @NonNull
    public final View bodyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View crossSellingErrorHome;

    @NonNull
    public final View errorLayout;

    @NonNull
    public final ShimmerBinding2 shvCrossSelling;

    @NonNull
    public final Search searchBinding;

    @NonNull
    public final Header headerBinding;

    @NonNull
    public final Footer footerBinding;

    @NonNull
    public final ButtonBar buttonBarBinding;

    /** The base plan shown when there are no campaigns. */
    public static final class Search {
        /**
         * Keeps the included view that the other lookups in this class were scoped to.
         */
        public final View root;
        public final CardView cvDiscountCard;
        public final TextView discountBudget;
        public final TextView planName;
        public final TextView planPrice;
        public final TextView tvDiscountPlanValue;
        public final Button planButton;
        public final LinearLayout clQueIncluyeContainer;
        public final View toggleButton;
        public final TextView toggleText;
        public final ImageView toggleIcon;

        /**
         * Each lookup searches only below root, the view found under R.id.searchBinding. An id
         * such as planName must be present inside that include; a copy elsewhere in the home
         * layout would not be reached.
         */
        Search(View root) {
            this.root = root;
            cvDiscountCard = find(root, R.id.cvDiscountCard);
            discountBudget = find(root, R.id.discountBudget);
            planName = find(root, R.id.planName);
            planPrice = find(root, R.id.planPrice);
            tvDiscountPlanValue = find(root, R.id.tvDiscountPlanValue);
            planButton = find(root, R.id.planButton);
            clQueIncluyeContainer = find(root, R.id.clQueIncluyeContainer);
            toggleButton = find(root, R.id.toggleButton);
            toggleText = find(root, R.id.toggleText);
            toggleIcon = find(root, R.id.toggleIcon);
        }
    }

    /** The "no offers" card that leads to the web store. */
    public static final class Header {
        public final View root;
        public final TextView titleText;
        public final TextView messageText;
        public final Button btnAgain;
        public final Button btnAgainCustom;
        public final ImageView ivDefault;
        public final ImageView ivCustom;
        public final TextView volver;

        /**
         * Like Search, it is scoped to its include root, so these ids are resolved only within the
         * view found under R.id.headerBinding.
         */
        Header(View root) {
            this.root = root;
            titleText = find(root, R.id.titleText);
            messageText = find(root, R.id.messageText);
            btnAgain = find(root, R.id.btnAgain);
            btnAgainCustom = find(root, R.id.btnAgainCustom);
            ivDefault = find(root, R.id.ivDefault);
            ivCustom = find(root, R.id.ivCustom);
            volver = find(root, R.id.volver);
        }
    }

    /** First error: retry or go home. */
    public static final class Footer {
        public final View firstError;
        public final Button firstErrorHomeButton;
        public final Button firstErrorRetryButton;

        /**
         * Footer keeps no root of its own. Its three views are searched from the home root passed
         * in, so they may sit anywhere in the layout.
         */
        Footer(View root) {
            firstError = find(root, R.id.firstError);
            firstErrorHomeButton = find(root, R.id.firstErrorHomeButton);
            firstErrorRetryButton = find(root, R.id.firstErrorRetryButton);
        }
    }

    /** Second error: only home. */
    public static final class ButtonBar {
        public final View secondError;
        public final Button secondErrorButton;

        /**
         * Also searches the whole home root. secondError and secondErrorButton are found
         * independently, not one inside the other.
         */
        ButtonBar(View root) {
            secondError = find(root, R.id.secondError);
            secondErrorButton = find(root, R.id.secondErrorButton);
        }
    }

    /**
     * Field order is lookup order. The first absent id throws from find, and the fields after it
     * are never searched. Search and Header receive their include roots; Footer and ButtonBar
     * receive the home root.
     */
    private HomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        cvCrossSellingContainer = find(rootView, R.id.cvCrossSellingContainer);
        bodyLayout = find(rootView, R.id.bodyLayout);
        recyclerView = find(rootView, R.id.recyclerView);
        crossSellingErrorHome = find(rootView, R.id.crossSellingErrorHome);
        errorLayout = find(rootView, R.id.errorLayout);
        // The shimmer include is stored as the binding that ShimmerBinding2.bind returns for it,
        // not as a raw view.
        shvCrossSelling = ShimmerBinding2.bind(find(rootView, R.id.shvCrossSelling));
        searchBinding = new Search(find(rootView, R.id.searchBinding));
        headerBinding = new Header(find(rootView, R.id.headerBinding));
        footerBinding = new Footer(rootView);
        buttonBarBinding = new ButtonBar(rootView);
    }

    /** A required view; a missing one is named in the exception. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the children of rootView. It returns null when nothing
        // carries the id, which is the only case handled below.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked because of type erasure. The real type check happens at the
        // caller's assignment, so a view of the wrong class surfaces as ClassCastException in the
        // constructor, not as the missing-view exception.
        return (T) view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent with attachToRoot false supplies layout params without adding the
        // view. The optional add follows, and bind then works on the inflated root.
        View root = inflater.inflate(AppLayouts.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException, before any
        // child is searched.
        return new HomeBinding((ConstraintLayout) rootView);
    }
}
