package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the constraint layout that holds a button, a card, a recycler view, four nested
 * constraint layouts, two linear layouts, six texts and a plain view. Every field is final and
 * non-null once constructed, because the constructor is private and only bind calls it.
 */
public final class ConstraintLayoutBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton button;
    public final CardView card;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ImageView image;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final RecyclerView recyclerView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final ConstraintLayout fourthLayout;
    /**
     * Typed as plain View, so this id may belong to any view type.
     */
    public final View view;

    private ConstraintLayoutBinding(
        ConstraintLayout rootView,
        AppCompatButton button,
        CardView card,
        ConstraintLayout firstLayout,
        ConstraintLayout secondLayout,
        ConstraintLayout thirdLayout,
        ImageView image,
        LinearLayout firstLinearLayout,
        LinearLayout secondLinearLayout,
        RecyclerView recyclerView,
        TextView firstText,
        TextView secondText,
        TextView thirdText,
        TextView fourthText,
        TextView fifthText,
        TextView sixthText,
        ConstraintLayout fourthLayout,
        View view
    ) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.image = image;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.fourthLayout = fourthLayout;
        this.view = view;
    }

    /**
     * Parent supplies layout parameters during inflation, but the root is attached only through
     * addView when attachToParent is true. Passing true with a null parent throws a
     * NullPointerException from addView. Because addView runs before bind, a failing bind leaves
     * the root attached.
     */
    public static ConstraintLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(
            AppLayouts.constraintLayout,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order and throws on the first one that is absent,
     * naming its resource id. Construction happens only after all seventeen lookups pass.
     * Reordering the lookups changes only which missing view is reported first.
     */
    public static ConstraintLayoutBinding bind(View rootView) {
        int id = AppIds.constraintButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintCard;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFirstLayout;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSecondLayout;
        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintThirdLayout;
        ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFirstLinearLayout;
        LinearLayout firstLinearLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLinearLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSecondLinearLayout;
        LinearLayout secondLinearLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLinearLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The recycler view is only located here. This binding sets no adapter or layout manager
        // on it.
        id = AppIds.constraintRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFourthText;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFifthText;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSixthText;
        TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sixthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // Although it has the same type as the first three layouts, this layout is looked up after
        // the texts. Its position follows the field declarations, not its type.
        id = AppIds.constraintFourthLayout;
        ConstraintLayout fourthLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // No cast here, so any type is accepted. A missing view still throws.
        id = AppIds.constraintView;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root is cast only here, so a root that is not a ConstraintLayout fails with a
        // ClassCastException after every child has been found.
        return new ConstraintLayoutBinding(
            (ConstraintLayout) rootView,
            button,
            card,
            firstLayout,
            secondLayout,
            thirdLayout,
            image,
            firstLinearLayout,
            secondLinearLayout,
            recyclerView,
            firstText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            sixthText,
            fourthLayout,
            view
        );
    }

    /**
     * Returns the root that was given to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
