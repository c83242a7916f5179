package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the card layout. The root must be a CardView, and the material card inside it is a
 * separate required child. All ten children must be present, or bind throws before construction.
 */
public final class CardViewBinding {
    private final CardView rootView;

    public final MaterialCardView materialCard;
    public final ImageView firstImage;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView secondImage;
    public final ConstraintLayout constraintLayout;
    public final ImageView thirdImage;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    private CardViewBinding(
        CardView rootView,
        MaterialCardView materialCard,
        ImageView firstImage,
        TextView firstText,
        TextView secondText,
        ImageView secondImage,
        ConstraintLayout constraintLayout,
        ImageView thirdImage,
        TextView thirdText,
        TextView fourthText,
        TextView fifthText
    ) {
        this.rootView = rootView;
        this.materialCard = materialCard;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.constraintLayout = constraintLayout;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Inflates detached and attaches through addView only when attachToParent is true. Parent may
     * be null only if attachToParent is false. Because addView runs before bind, a failing bind
     * leaves the root attached.
     */
    public static CardViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(
            AppLayouts.cardLayout,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the material card first, then the images, texts and constraint layout in
     * declaration order. The first missing id ends binding with a NullPointerException naming that
     * resource. A found view whose type differs from its field's type fails at its cast with a
     * ClassCastException.
     */
    public static CardViewBinding bind(View rootView) {
        int id = AppIds.cardMaterialCard;
        MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (materialCard == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardSecondImage;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardConstraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardThirdImage;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFourthText;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFifthText;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root is cast last, so a root that is not a CardView is only detected after all ten
        // children have been found.
        return new CardViewBinding(
            (CardView) rootView,
            materialCard,
            firstImage,
            firstText,
            secondText,
            secondImage,
            constraintLayout,
            thirdImage,
            thirdText,
            fourthText,
            fifthText
        );
    }

    /**
     * Returns the same instance that was passed to bind.
     */
    public CardView getRoot() {
        return rootView;
    }
}
