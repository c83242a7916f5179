/*
 * Collects typed references to the children of a ConstraintLayout screen: two buttons, three
 * cards, eight images, eleven texts, an inner layout and a divider. bind is the only factory, so
 * callers inflate the layout themselves and pass its root view. The lookup is all-or-nothing: each
 * child is searched for in a fixed order, and the first absent one ends the search with an
 * exception naming its ID. The root view itself fills both root and outerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;

/** Binding for a layout of cards, buttons, images and texts. */
public final class CardGridBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. The same object is also stored in
     * outerLayout.
     */
    private final ConstraintLayout root;

    public final Button firstButton;

    public final Button secondButton;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final ImageView seventhImage;

    public final ImageView eighthImage;

    /**
     * Set to the root view itself, not to a child found by ID.
     */
    public final ConstraintLayout outerLayout;

    /**
     * The child found under ResourceIds.cardGridInnerLayout.
     */
    public final ConstraintLayout innerLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    public final TextView ninthText;

    public final TextView tenthText;

    public final TextView eleventhText;

    /**
     * Typed as a plain View, so any view class with the divider ID is accepted without a cast.
     */
    public final View divider;

    /**
     * Stores the references as given, with no checks. Its only caller, bind, reaches it only after
     * every lookup has returned non-null.
     */
    private CardGridBinding(ConstraintLayout root1, Button firstButton,
            Button secondButton, CardView firstCard, CardView secondCard,
            CardView thirdCard, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage,
            ImageView fifthImage, ImageView sixthImage,
            ImageView seventhImage, ImageView eighthImage,
            ConstraintLayout outerLayout, ConstraintLayout innerLayout,
            TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText,
            TextView seventhText, TextView eighthText,
            TextView ninthText, TextView tenthText,
            TextView eleventhText, View divider) {
        this.root = root1;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.outerLayout = outerLayout;
        this.innerLayout = innerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.divider = divider;
    }

    /**
     * Each lookup sits inside the previous one's null check, so one missing view skips every later
     * lookup and falls through to the throw at the end. A successful call always performs all 27
     * child lookups before building the binding.
     */
    public static CardGridBinding bind(View rootView) {
        // Order of the search: buttons, then cards, images, the inner layout, texts and finally
        // the divider. Whichever absent view comes first in this order is the one reported.
        int id = ResourceIds.cardGridFirstButton;
        // If a view with this ID exists but is not a Button, the cast throws ClassCastException
        // rather than the NullPointerException below. The same holds for every cast lookup in this
        // method.
        Button firstButton = ((Button) (ViewBindings.findChildViewById(rootView, id)));
        if (firstButton != null) {
            id = ResourceIds.cardGridSecondButton;
            Button secondButton = ((Button) (ViewBindings.findChildViewById(rootView, id)));
            if (secondButton != null) {
                id = ResourceIds.cardGridFirstCard;
                CardView firstCard = ((CardView) (ViewBindings.findChildViewById(rootView, id)));
                if (firstCard != null) {
                    id = ResourceIds.cardGridSecondCard;
                    CardView secondCard = ((CardView) (ViewBindings.findChildViewById(rootView, id)));
                    if (secondCard != null) {
                        id = ResourceIds.cardGridThirdCard;
                        CardView thirdCard = ((CardView) (ViewBindings.findChildViewById(rootView, id)));
                        if (thirdCard != null) {
                            id = ResourceIds.cardGridFirstImage;
                            ImageView firstImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                            if (firstImage != null) {
                                id = ResourceIds.cardGridSecondImage;
                                ImageView secondImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                if (secondImage != null) {
                                    id = ResourceIds.cardGridThirdImage;
                                    ImageView thirdImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                    if (thirdImage != null) {
                                        id = ResourceIds.cardGridFourthImage;
                                        ImageView fourthImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                        if (fourthImage != null) {
                                            id = ResourceIds.cardGridFifthImage;
                                            ImageView fifthImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                            if (fifthImage != null) {
                                                id = ResourceIds.cardGridSixthImage;
                                                ImageView sixthImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                                if (sixthImage != null) {
                                                    id = ResourceIds.cardGridSeventhImage;
                                                    ImageView seventhImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                                    if (seventhImage != null) {
                                                        id = ResourceIds.cardGridEighthImage;
                                                        ImageView eighthImage = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
                                                        if (eighthImage != null) {
                                                            // The root is cast only after all eight images are
                                                            // found. If the root is not a ConstraintLayout and,
                                                            // for example, the second button is missing, the
                                                            // caller gets the missing-view exception for the
                                                            // button, not a ClassCastException.
                                                            ConstraintLayout root = ((ConstraintLayout) (rootView));
                                                            id = ResourceIds.cardGridInnerLayout;
                                                            // Although the local is named outerLayout, it comes
                                                            // from the inner-layout ID. In the constructor call
                                                            // it fills the innerLayout slot, and root fills the
                                                            // outerLayout slot.
                                                            ConstraintLayout outerLayout = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
                                                            if (outerLayout != null) {
                                                                id = ResourceIds.cardGridFirstText;
                                                                TextView firstText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                if (firstText != null) {
                                                                    id = ResourceIds.cardGridSecondText;
                                                                    TextView secondText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                    if (secondText != null) {
                                                                        id = ResourceIds.cardGridThirdText;
                                                                        TextView thirdText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                        if (thirdText != null) {
                                                                            id = ResourceIds.cardGridFourthText;
                                                                            TextView fourthText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                            if (fourthText != null) {
                                                                                id = ResourceIds.cardGridFifthText;
                                                                                TextView fifthText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                if (fifthText != null) {
                                                                                    id = ResourceIds.cardGridSixthText;
                                                                                    TextView sixthText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                    if (sixthText != null) {
                                                                                        id = ResourceIds.cardGridSeventhText;
                                                                                        TextView seventhText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                        if (seventhText != null) {
                                                                                            id = ResourceIds.cardGridEighthText;
                                                                                            TextView eighthText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                            if (eighthText != null) {
                                                                                                id = ResourceIds.cardGridNinthText;
                                                                                                TextView ninthText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                                if (ninthText != null) {
                                                                                                    id = ResourceIds.cardGridTenthText;
                                                                                                    TextView tenthText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                                    if (tenthText != null) {
                                                                                                        id = ResourceIds.cardGridEleventhText;
                                                                                                        TextView eleventhText = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
                                                                                                        if (eleventhText != null) {
                                                                                                            id = ResourceIds.cardGridDivider;
                                                                                                            // No cast here, so the divider's actual class
                                                                                                            // doesn't matter.
                                                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (divider != null) {
                                                                                                                // The root view appears twice in the arguments: once
                                                                                                                // cast for the root field and once as the local
                                                                                                                // root, which goes to outerLayout. The found inner
                                                                                                                // layout follows it and lands in innerLayout.
                                                                                                                return new CardGridBinding(((ConstraintLayout) (rootView)), firstButton, secondButton, firstCard, secondCard, thirdCard, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, root, outerLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, divider);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check, so id holds the ID of the missing view. For
        // example, if the first three texts exist but the fourth does not, id is
        // cardGridFourthText and the message is the prefix followed by that resource's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException. A handler that expects another
        // exception type for layout mismatches will not catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
