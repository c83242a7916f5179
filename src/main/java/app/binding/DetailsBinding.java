/*
 * Wraps a details screen whose ConstraintLayout root holds a header card, a body layout, two
 * frames, two side cards, four images, a stats row and thirteen text views. The two inflate
 * methods build the layout from app.AppLayouts.detailsLayout and hand the root to bind. bind
 * resolves all twenty-four descendants in a fixed order and returns a binding only if every one is
 * present. getRoot then gives callers the root view to place or display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailsBinding {
    private final ConstraintLayout rootView;

    public final MaterialCardView cardHeader;

    public final ConstraintLayout layoutBody;

    public final FrameLayout frameLeading;

    public final MaterialCardView cardLeft;

    public final MaterialCardView cardRight;

    public final FrameLayout frameTrailing;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final LinearLayout layoutStats;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    public final TextView textNine;

    public final MaterialTextView titleText;

    public final TextView textTen;

    public final TextView textEleven;

    public final TextView textTwelve;

    /**
     * Takes twenty-five positional parameters, sixteen of them plain TextView or ImageView, with
     * titleText placed between textNine and textTen. bind must pass its arguments in this same
     * order, since a misordering among views of the same type still compiles and sends each view
     * to the wrong field.
     */
    private DetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardHeader,
            @NonNull ConstraintLayout layoutBody, @NonNull FrameLayout frameLeading,
            @NonNull MaterialCardView cardLeft, @NonNull MaterialCardView cardRight,
            @NonNull FrameLayout frameTrailing, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
            @NonNull LinearLayout layoutStats, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull MaterialTextView titleText,
            @NonNull TextView textTen, @NonNull TextView textEleven, @NonNull TextView textTwelve) {
        this.rootView = rootView;
        this.cardHeader = cardHeader;
        this.layoutBody = layoutBody;
        this.frameLeading = frameLeading;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.frameTrailing = frameTrailing;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutStats = layoutStats;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.titleText = titleText;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
    }


    /**
     * Runs twenty-four lookups against descendants only, because findChildViewById does not match
     * the root itself. Each null result breaks out with id left on that view's id. For example, if
     * everything up to textFive is present but textSixId has no match, the exception names
     * textSixId. Views after it are never searched, so a second missing view is reported only once
     * the first is present.
     */
    public static DetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.AppIds.cardHeaderId;
            MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = app.AppIds.layoutBodyId;
            ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            id = app.AppIds.frameLeadingId;
            FrameLayout frameLeading = ViewBindings.findChildViewById(rootView, id);
            if (frameLeading == null) {
                break missingId;
            }

            id = app.AppIds.cardLeftId;
            MaterialCardView cardLeft = ViewBindings.findChildViewById(rootView, id);
            if (cardLeft == null) {
                break missingId;
            }

            id = app.AppIds.cardRightId;
            MaterialCardView cardRight = ViewBindings.findChildViewById(rootView, id);
            if (cardRight == null) {
                break missingId;
            }

            id = app.AppIds.frameTrailingId;
            FrameLayout frameTrailing = ViewBindings.findChildViewById(rootView, id);
            if (frameTrailing == null) {
                break missingId;
            }

            id = app.AppIds.detailsImageOneId;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = app.AppIds.detailsImageTwoId;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = app.AppIds.detailsImageThreeId;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = app.AppIds.detailsImageFourId;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = app.AppIds.layoutStatsId;
            LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
            if (layoutStats == null) {
                break missingId;
            }

            id = app.AppIds.detailsTextOneId;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = app.AppIds.detailsTextTwoId;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = app.AppIds.detailsTextThreeId;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = app.AppIds.detailsTextFourId;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = app.AppIds.detailsTextFiveId;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = app.AppIds.textSixId;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = app.AppIds.textSevenId;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = app.AppIds.textEightId;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = app.AppIds.textNineId;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            // titleText's variable is a MaterialTextView, so the view under this id must be that
            // class or a subclass, or the inferred cast fails with ClassCastException. Its lookup
            // sits between textNine and textTen, matching its constructor position.
            id = app.AppIds.detailsTitleTextId;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = app.AppIds.textTenId;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = app.AppIds.textElevenId;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = app.AppIds.textTwelveId;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here. A root of another type passes every
            // lookup and then fails with ClassCastException.
            return new DetailsBinding((ConstraintLayout) rootView, cardHeader, layoutBody, frameLeading,
                    cardLeft, cardRight, frameTrailing, imageOne, imageTwo, imageThree, imageFour,
                    layoutStats, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven,
                    textEight, textNine, titleText, textTen, textEleven, textTwelve);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no LayoutParams from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand, so the value inflate returns
     * is the layout's own root, which bind expects. A non-null parent still supplies LayoutParams
     * for that root.
     */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root;
        root = inflater.inflate(app.AppLayouts.detailsLayout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly. The view is added before bind runs, so it stays in parent even if bind
            // then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view bind received, already cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
