/*
 * Binds the detail screen layout to thirty-two typed child views plus its root. bind walks the ids
 * in a fixed order: buttons, cards, icons, row and section containers, then text views. It stops
 * at the first id that finds nothing and throws a NullPointerException naming it. Only when every
 * lookup succeeds does it call the private constructor, whose parameter order must line up with
 * the order of the arguments in bind. The class offers bind alone, so callers inflate the layout
 * themselves and pass its root, which must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/** View binding for the detail screen layout. */
public final class DetailScreenBinding7 {

    /**
     * The view passed to bind, after its cast to ConstraintLayout in the constructor call.
     */
    private final ConstraintLayout rootView;

    /**
     * primaryButton, secondaryButton and tertiaryButton are AppCompatButton, while legacyButton is
     * a plain Button. The casts in bind use these exact types, so changing a widget in the layout
     * means changing the field type and its cast together.
     */
    public final AppCompatButton primaryButton;

    public final Button legacyButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton tertiaryButton;

    /**
     * The three cards are androidx CardView, as the casts in bind require; a MaterialCardView in
     * the layout would also pass, being a subclass.
     */
    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    /**
     * Four ImageView fields in a row; the constructor takes them in the order first to fourth,
     * matching the lookups.
     */
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    /**
     * headerRow through ninthRow mix LinearLayout rows and ConstraintLayout sections. Each field's
     * type matches the cast in bind, so a layout edit that swaps one container kind for the other
     * must be mirrored in both places.
     */
    public final LinearLayout headerRow;

    public final ConstraintLayout firstSection;

    public final ConstraintLayout secondSection;

    public final LinearLayout thirdRow;

    public final LinearLayout fourthRow;

    public final LinearLayout fifthRow;

    public final LinearLayout sixthRow;

    public final ConstraintLayout seventhSection;

    public final ConstraintLayout eighthSection;

    public final LinearLayout ninthRow;

    /**
     * The eleven text fields, titleText to footerText, are all TextView. The constructor receives
     * them consecutively, which makes their argument order the easiest to get wrong.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView ratingText;

    public final TextView detailText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView countText;

    public final TextView labelText;

    public final TextView noteText;

    public final TextView footerText;

    /**
     * Only bind calls this, and bind reaches it only after every lookup returned a view, so every
     * child argument is non-null. All fields are final and assigned once, so a binding never
     * changes which views it points to.
     */
    private DetailScreenBinding7(ConstraintLayout rootView,
            AppCompatButton primaryButton,
            Button legacyButton,
            AppCompatButton secondaryButton,
            AppCompatButton tertiaryButton,
            CardView firstCard,
            CardView secondCard,
            CardView thirdCard,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon,
            LinearLayout headerRow,
            ConstraintLayout firstSection,
            ConstraintLayout secondSection,
            LinearLayout thirdRow,
            LinearLayout fourthRow,
            LinearLayout fifthRow,
            LinearLayout sixthRow,
            ConstraintLayout seventhSection,
            ConstraintLayout eighthSection,
            LinearLayout ninthRow,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView ratingText,
            TextView detailText,
            TextView dateText,
            TextView statusText,
            TextView countText,
            TextView labelText,
            TextView noteText,
            TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.legacyButton = legacyButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.headerRow = headerRow;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhSection = seventhSection;
        this.eighthSection = eighthSection;
        this.ninthRow = ninthRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.detailText = detailText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    /**
     * view must be the detail layout's root and a ConstraintLayout. Each child is fetched by id
     * and cast to its field type: an absent view breaks out to the throw below, while a view of
     * the wrong type throws ClassCastException at its cast.
     */
    public static DetailScreenBinding7 bind(View view) {
        int id;

        // Each lookup leaves the block on a missing view, so id names that view.
        missingId: {
            // Buttons are checked first; if primaryButton is absent, nothing else is looked up and
            // the message names detailPrimaryButton.
            id = ResourceIds.detailPrimaryButton;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.detailLegacyButton;
            Button legacyButton = (Button) ViewBindings.findChildViewById(view, id);
            if (legacyButton == null) {
                break missingId;
            }

            id = ResourceIds.detailSecondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.detailTertiaryButton;
            AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            // Cards follow the buttons. This order fixes which missing view gets reported when
            // several are absent.
            id = ResourceIds.detailFirstCard;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.detailSecondCard;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.detailThirdCard;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = ResourceIds.detailFirstIcon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.detailSecondIcon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.detailThirdIcon;
            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = ResourceIds.detailFourthIcon;
            ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fourthIcon == null) {
                break missingId;
            }

            // Container lookups run from headerRow to ninthRow. A layout lacking only ninthRow
            // passes twenty lookups and breaks on the twenty-first.
            id = ResourceIds.detailHeaderRow;
            LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (headerRow == null) {
                break missingId;
            }

            id = ResourceIds.detailFirstSection;
            ConstraintLayout firstSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (firstSection == null) {
                break missingId;
            }

            // Found under the shared contentContainer constant, which ActivityPaymenPortalBinding also looks
            // up. The field name differs from the id name, so renames should be traced by the
            // constant rather than by the field.
            id = ResourceIds.contentContainer;
            ConstraintLayout secondSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (secondSection == null) {
                break missingId;
            }

            id = ResourceIds.detailThirdRow;
            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = ResourceIds.detailFourthRow;
            LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = ResourceIds.detailFifthRow;
            LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (fifthRow == null) {
                break missingId;
            }

            id = ResourceIds.detailSixthRow;
            LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (sixthRow == null) {
                break missingId;
            }

            id = ResourceIds.detailSeventhSection;
            ConstraintLayout seventhSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (seventhSection == null) {
                break missingId;
            }

            id = ResourceIds.detailEighthSection;
            ConstraintLayout eighthSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (eighthSection == null) {
                break missingId;
            }

            id = ResourceIds.detailNinthRow;
            LinearLayout ninthRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (ninthRow == null) {
                break missingId;
            }

            // Text views come last. For example, with detailPrice and detailDate both absent, the
            // title and subtitle lookups succeed, the price lookup breaks, the date is never
            // checked, and the message names detailPrice alone.
            id = ResourceIds.detailTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.detailSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.detailPrice;
            TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.detailRating;
            TextView ratingText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ratingText == null) {
                break missingId;
            }

            // detailText is filled from the detailBody id, not from one named after the field.
            id = ResourceIds.detailBody;
            TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.detailDate;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.detailStatus;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.detailCount;
            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.detailLabel;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            // noteText is found under the shared titleText constant, which ActivityPaymenPortalBinding also
            // uses, not under an id specific to this layout.
            id = ResourceIds.titleText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
            if (noteText == null) {
                break missingId;
            }

            // footerText is the last lookup; getting past it means all thirty-two lookups
            // succeeded.
            id = ResourceIds.detailFooter;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many neighbours share a type,
            // such as the eleven TextViews at the end, so swapping two would still compile and
            // bind each field to the wrong view.
            return new DetailScreenBinding7((ConstraintLayout) view,
                    primaryButton,
                    legacyButton,
                    secondaryButton,
                    tertiaryButton,
                    firstCard,
                    secondCard,
                    thirdCard,
                    firstIcon,
                    secondIcon,
                    thirdIcon,
                    fourthIcon,
                    headerRow,
                    firstSection,
                    secondSection,
                    thirdRow,
                    fourthRow,
                    fifthRow,
                    sixthRow,
                    seventhSection,
                    eighthSection,
                    ninthRow,
                    titleText,
                    subtitleText,
                    priceText,
                    ratingText,
                    detailText,
                    dateText,
                    statusText,
                    countText,
                    labelText,
                    noteText,
                    footerText);
        }

        // Reached only by break, with id holding the failed constant. getResourceName turns that
        // constant into the resource's full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
