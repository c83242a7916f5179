/*
 * Binds the views of AppLayouts.constraintLayout into final public fields so callers reach
 * seventeen child views without repeated findViewById calls. inflate creates the tree without
 * attaching, adds it to the parent only when asked, then delegates to bind. bind resolves each
 * child ID in turn and throws a NullPointerException carrying the resource name of the first ID it
 * can't find. Once every lookup succeeds, the root is cast to ConstraintLayout and all references
 * go to the private constructor, so an instance exists only when the whole set was found.
 */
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

public final class ConstraintLayoutBinding {
    /**
     * Private so the root is reached through getRoot; typed ConstraintLayout because bind casts
     * the root to that type as its last step.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton button;
    public final CardView card;
    public final ConstraintLayout claMainItemCss;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ImageView image;
    public final LinearLayout list2;
    public final LinearLayout tviOffer;
    /**
     * bind stores the reference only and sets no adapter or layout manager on it.
     */
    public final RecyclerView recycler;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final ConstraintLayout fourthLayout;
    public final View viHeadDegrade;

    /**
     * Only bind calls this, after every argument was checked to be non-null, so the fields never
     * hold null.
     */
    private ConstraintLayoutBinding(
        ConstraintLayout rootView,
        AppCompatButton button,
        CardView card,
        ConstraintLayout claMainItemCss,
        ConstraintLayout secondLayout,
        ConstraintLayout thirdLayout,
        ImageView image,
        LinearLayout list2,
        LinearLayout tviOffer,
        RecyclerView recycler,
        TextView text1,
        TextView text2,
        TextView text3,
        TextView text4,
        TextView text5,
        TextView text6,
        ConstraintLayout fourthLayout,
        View viHeadDegrade
    ) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.claMainItemCss = claMainItemCss;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.image = image;
        this.list2 = list2;
        this.tviOffer = tviOffer;
        this.recycler = recycler;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.fourthLayout = fourthLayout;
        this.viHeadDegrade = viHeadDegrade;
    }

    public static ConstraintLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // A non-null parent lets the inflater build the right layout params for the root while
        // attach stays false; with a null parent, LayoutInflater drops the root's layout_
        // attributes.
        View root = inflater.inflate(
            AppLayouts.constraintLayout,
            parent,
            false
        );
        // Adding happens before bind, so a failed bind leaves the new view in the parent; parent
        // must not be null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintLayoutBinding bind(View rootView) {
        // Each block follows the same pattern: set id, look the view up under rootView, throw if
        // absent. The first absent ID ends the method, so a layout missing several views reports
        // only the earliest in this order.
        int id = AppIds.constraintButton;
        // The cast checks the class at run time: a view of another type under this ID fails with
        // ClassCastException rather than at the null check.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintCard;
        // Only the declared type is required, so a subclass such as MaterialCardView under this ID
        // also passes the cast.
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFirstLayout;
        // Field names and ID names differ here and for list2 and tviOffer, so renaming one side
        // doesn't change the other; these assignments are the only mapping between them.
        ConstraintLayout claMainItemCss = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (claMainItemCss == null) {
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
        LinearLayout list2 =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (list2 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSecondLinearLayout;
        LinearLayout tviOffer =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (tviOffer == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintRecyclerView;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFirstText;
        // The six text views are resolved in ID order, first to sixth, matching text1 to text6.
        TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSecondText;
        TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text2 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintThirdText;
        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text3 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFourthText;
        TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text4 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFifthText;
        TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text5 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintSixthText;
        TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text6 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintFourthLayout;
        // fourthLayout is looked up after the texts even though it is a layout; this order only
        // decides which missing ID is reported first.
        ConstraintLayout fourthLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.constraintView;
        // No cast, so any View subclass under this ID is accepted; only a missing view fails.
        View viHeadDegrade = ViewBindings.findChildViewById(rootView, id);
        if (viHeadDegrade == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root cast comes last, after all seventeen children are found. The argument order
        // must match the constructor's parameter order exactly, since several arguments share a
        // type and a swap would compile silently.
        return new ConstraintLayoutBinding(
            (ConstraintLayout) rootView,
            button,
            card,
            claMainItemCss,
            secondLayout,
            thirdLayout,
            image,
            list2,
            tviOffer,
            recycler,
            text1,
            text2,
            text3,
            text4,
            text5,
            text6,
            fourthLayout,
            viHeadDegrade
        );
    }

    /**
     * Returns the root captured by bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
