/*
 * Binds the views of AppLayouts.frameLayout into final fields. Its FrameLayout root holds buttons,
 * status icons, cards, texts, a scrolling content area and an included sub-layout. Two inflate
 * overloads lead to the same path: inflate the tree, optionally attach it, then bind. bind
 * resolves twenty-two child IDs in a fixed order and throws a NullPointerException with the
 * resource name of the first one it can't find. The included sub-layout is handed on to
 * CardTextBinding.bind and kept as a nested binding rather than a raw view, and the root is cast
 * to FrameLayout only once every child is in hand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class FrameLayoutBinding {
    /**
     * Private root, returned through getRoot; its FrameLayout type is enforced only by the final
     * cast in bind.
     */
    private final FrameLayout rootView;

    public final AppCompatButton faqButton;
    public final AppCompatButton retryButton;
    public final AppCompatButton whatsappButton;
    public final ImageView datosStatusIcon;
    public final ImageView vozSmsStatusIcon;
    public final ConstraintLayout errorLayout;
    public final CardView firstCard;
    public final CardView secondCard;
    /**
     * A nested binding object built from the included view, not the view itself.
     */
    public final CardTextBinding loadingLayout;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final LinearLayout linearLayout;
    /**
     * Field names and IDs differ: contentLayout comes from AppIds.frameScrollView, errorLayout
     * from AppIds.frameConstraintLayout and loadingLayout from AppIds.frameCardText; the
     * assignments in bind are the only mapping.
     */
    public final ScrollView contentLayout;
    public final TextView roamingInfoText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;

    /**
     * Private and called only from bind, after every argument passed its null check, so no field
     * ends up null.
     */
    private FrameLayoutBinding(
        FrameLayout rootView,
        AppCompatButton faqButton,
        AppCompatButton retryButton,
        AppCompatButton whatsappButton,
        ImageView datosStatusIcon,
        ImageView vozSmsStatusIcon,
        ConstraintLayout errorLayout,
        CardView firstCard,
        CardView secondCard,
        CardTextBinding loadingLayout,
        ImageView thirdImage,
        ImageView fourthImage,
        ImageView fifthImage,
        LinearLayout linearLayout,
        ScrollView contentLayout,
        TextView roamingInfoText,
        TextView secondText,
        TextView thirdText,
        TextView fourthText,
        TextView fifthText,
        TextView sixthText,
        TextView seventhText,
        TextView eighthText
    ) {
        this.rootView = rootView;
        this.faqButton = faqButton;
        this.retryButton = retryButton;
        this.whatsappButton = whatsappButton;
        this.datosStatusIcon = datosStatusIcon;
        this.vozSmsStatusIcon = vozSmsStatusIcon;
        this.errorLayout = errorLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.loadingLayout = loadingLayout;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.roamingInfoText = roamingInfoText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    /**
     * With a null parent no layout params come from a parent: LayoutInflater drops the root's
     * layout_ attributes, and nothing is attached. Use the three-argument form when the parent is
     * known.
     */
    public static FrameLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(
            inflater,
            null,
            false
        );
    }

    public static FrameLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attach is always false here; a non-null parent still supplies layout params for the
        // root, and attaching is done below by addView instead.
        View root = inflater.inflate(
            AppLayouts.frameLayout,
            parent,
            false
        );
        // With attachToParent true, parent must be non-null; the one-argument overload passes
        // false, so it never reaches addView with a null parent. Adding precedes bind, so a bind
        // failure leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameLayoutBinding bind(View rootView) {
        // Lookups run in the same order as the fields; the first missing ID ends bind with a
        // NullPointerException, and later IDs aren't checked. Each cast also fails with
        // ClassCastException if the view under the ID has another class.
        int id = AppIds.frameFirstButton;
        AppCompatButton faqButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the int ID back into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the ID isn't a known resource.
        if (faqButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameSecondButton;
        AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameThirdButton;
        AppCompatButton whatsappButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (whatsappButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // Icons and buttons are resolved before cards and layouts, so a layout missing both a
        // button and a text reports the button.
        id = AppIds.frameFirstImage;
        ImageView datosStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (datosStatusIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameSecondImage;
        ImageView vozSmsStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (vozSmsStatusIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameConstraintLayout;
        ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (errorLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // Both cards are checked only as CardView, so a MaterialCardView subclass under these IDs
        // also passes.
        id = AppIds.frameFirstCard;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameSecondCard;
        CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The included sub-layout is found as a plain View first, so a missing include is reported
        // here with its own ID before any nested lookups begin.
        id = AppIds.frameCardText;
        View cardTextView = ViewBindings.findChildViewById(rootView, id);
        if (cardTextView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }
        // The nested binding is built from that subtree; anything CardTextBinding.bind throws
        // propagates out of this bind unchanged, ending it before the remaining images and texts
        // are looked up.
        CardTextBinding loadingLayout = CardTextBinding.bind(cardTextView);

        id = AppIds.frameThirdImage;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameFourthImage;
        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameFifthImage;
        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (fifthImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The LinearLayout and ScrollView are resolved after all images and before the texts; only
        // this order, not the layout's nesting, decides which missing ID is reported first.
        id = AppIds.frameLinearLayout;
        LinearLayout linearLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameScrollView;
        ScrollView contentLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // Texts are resolved first to eighth; roamingInfoText takes the first text ID.
        id = AppIds.frameFirstText;
        TextView roamingInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (roamingInfoText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameFourthText;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameFifthText;
        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameSixthText;
        TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sixthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameSeventhText;
        TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (seventhText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.frameEighthText;
        TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (eighthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // Argument order must match the constructor exactly: many parameters share a type (three
        // buttons, five images, eight texts), so a swap would compile and bind the wrong view.
        return new FrameLayoutBinding(
            (FrameLayout) rootView,
            faqButton,
            retryButton,
            whatsappButton,
            datosStatusIcon,
            vozSmsStatusIcon,
            errorLayout,
            firstCard,
            secondCard,
            loadingLayout,
            thirdImage,
            fourthImage,
            fifthImage,
            linearLayout,
            contentLayout,
            roamingInfoText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            sixthText,
            seventhText,
            eighthText
        );
    }

    /**
     * Returns the FrameLayout captured by bind, the view to add to a window or parent.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
