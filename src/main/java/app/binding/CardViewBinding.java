/*
 * Holds direct references to the views of the card layout so callers reach them without repeated
 * lookups. inflate builds the tree from AppLayouts.cardLayout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each of the ten required children by ID and stops with a
 * NullPointerException naming the first ID it can't find. It then passes them, with the root cast
 * to CardView, to the private constructor. Every field is final and set once, so a binding
 * describes the tree it was bound to and never changes afterwards.
 */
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

public final class CardViewBinding {
    /**
     * Kept private and returned through getRoot; bind casts the root to CardView, so a layout
     * whose root is another type fails with ClassCastException at the end of bind.
     */
    private final CardView rootView;

    public final MaterialCardView materialCard;
    public final ImageView image1;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView logo5g;
    public final ConstraintLayout cvDeviceDiscount;
    public final ImageView thirdImage;
    public final TextView precioAnterior;
    public final TextView text1;
    public final TextView text3;

    private CardViewBinding(
        CardView rootView,
        MaterialCardView materialCard,
        ImageView image1,
        TextView title,
        TextView subtitle,
        ImageView logo5g,
        ConstraintLayout cvDeviceDiscount,
        ImageView thirdImage,
        TextView precioAnterior,
        TextView text1,
        TextView text3
    ) {
        this.rootView = rootView;
        this.materialCard = materialCard;
        this.image1 = image1;
        this.title = title;
        this.subtitle = subtitle;
        this.logo5g = logo5g;
        this.cvDeviceDiscount = cvDeviceDiscount;
        this.thirdImage = thirdImage;
        this.precioAnterior = precioAnterior;
        this.text1 = text1;
        this.text3 = text3;
    }

    public static CardViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed with attach false: LayoutInflater still uses a non-null parent to
        // build layout params for the root, while the actual attach is left to the explicit
        // addView below.
        View root = inflater.inflate(
            AppLayouts.cardLayout,
            parent,
            false
        );
        // parent must be non-null when attachToParent is true. The view is added before bind runs,
        // so if bind throws, the view stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardViewBinding bind(View rootView) {
        // id is reused for every lookup, so the error message always names the ID that just
        // failed; for example, after the title lookup it holds AppIds.cardFirstText.
        int id = AppIds.cardMaterialCard;
        // Lookups run in field order and the first missing ID stops the method, so later IDs
        // aren't reported. A view of another class under this ID throws ClassCastException
        // instead.
        MaterialCardView materialCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (materialCard == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFirstImage;
        ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFirstText;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardSecondText;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardSecondImage;
        ImageView logo5g = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logo5g == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardConstraintLayout;
        ConstraintLayout cvDeviceDiscount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cvDeviceDiscount == null) {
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
        TextView precioAnterior = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (precioAnterior == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFourthText;
        TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.cardFifthText;
        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text3 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root cast happens only after all ten children were found, so a missing child is
        // reported before a wrong root type.
        return new CardViewBinding(
            (CardView) rootView,
            materialCard,
            image1,
            title,
            subtitle,
            logo5g,
            cvDeviceDiscount,
            thirdImage,
            precioAnterior,
            text1,
            text3
        );
    }

    /**
     * Returns the root captured at bind time.
     */
    public CardView getRoot() {
        return rootView;
    }
}
