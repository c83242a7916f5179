/*
 * Gives typed access to the views of the layout ViewIds.profileCardLayout: three cards, two
 * frames, two images, six linear layouts, seven shimmer containers and eight text views. Two
 * inflate overloads build the tree, the short one delegating with no parent. Both pass the root to
 * bind, which resolves 28 required children by id in a fixed order and hands them to the private
 * constructor in that order. If any child is missing, bind throws naming the first absent id, so
 * every field of a constructed instance refers to a found view.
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

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileCardLayoutBinding {
    /**
     * Holds the root given to bind. bind casts it to ConstraintLayout only after every child
     * lookup has succeeded.
     */
    private final ConstraintLayout rootView;

    public final MaterialCardView topCard;

    /**
     * Filled from the child whose id is ResourceIds.cardHeaderLayoutId, which differs from this
     * field's name.
     */
    public final LinearLayout headerLayout;

    public final MaterialCardView middleCard;

    public final FrameLayout imageFrame;

    public final MaterialCardView bottomCard;

    public final FrameLayout footerFrame;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final LinearLayout listOne;

    public final LinearLayout listTwo;

    public final LinearLayout listThree;

    public final LinearLayout listFour;

    public final LinearLayout listFive;

    public final ShimmerFrameLayout shimmerOne;

    public final ShimmerFrameLayout shimmerTwo;

    public final ShimmerFrameLayout shimmerThree;

    public final ShimmerFrameLayout shimmerFour;

    public final ShimmerFrameLayout shimmerFive;

    public final ShimmerFrameLayout shimmerSix;

    public final ShimmerFrameLayout shimmerSeven;

    public final TextView nameText;

    /**
     * Filled from the child whose id is ResourceIds.cardSubtitleTextId, which differs from this
     * field's name.
     */
    public final TextView subtitleText;

    public final TextView dateText;

    public final TextView priceText;

    public final TextView ratingText;

    /**
     * The only MaterialTextView field. The view under ResourceIds.captionTextId must be a
     * MaterialTextView or subclass, and a plain TextView there fails the cast in bind.
     */
    public final MaterialTextView captionText;

    public final TextView footerText;

    public final TextView statusText;

    /**
     * Arguments are positional and many share a type, such as the seven shimmer containers.
     * Reordering them here or in bind's call still compiles but stores the wrong view in a field.
     */
    private ProfileCardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView topCard, @NonNull LinearLayout headerLayout,
            @NonNull MaterialCardView middleCard, @NonNull FrameLayout imageFrame,
            @NonNull MaterialCardView bottomCard, @NonNull FrameLayout footerFrame,
            @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
            @NonNull LinearLayout listOne, @NonNull LinearLayout listTwo,
            @NonNull LinearLayout listThree, @NonNull LinearLayout listFour,
            @NonNull LinearLayout listFive, @NonNull ShimmerFrameLayout shimmerOne,
            @NonNull ShimmerFrameLayout shimmerTwo, @NonNull ShimmerFrameLayout shimmerThree,
            @NonNull ShimmerFrameLayout shimmerFour, @NonNull ShimmerFrameLayout shimmerFive,
            @NonNull ShimmerFrameLayout shimmerSix, @NonNull ShimmerFrameLayout shimmerSeven,
            @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView dateText,
            @NonNull TextView priceText, @NonNull TextView ratingText,
            @NonNull MaterialTextView captionText, @NonNull TextView footerText,
            @NonNull TextView statusText) {
        // Fields are final and set once, so the binding always refers to the tree it was built
        // from.
        this.rootView = rootView;
        this.topCard = topCard;
        this.headerLayout = headerLayout;
        this.middleCard = middleCard;
        this.imageFrame = imageFrame;
        this.bottomCard = bottomCard;
        this.footerFrame = footerFrame;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.listFive = listFive;
        this.shimmerOne = shimmerOne;
        this.shimmerTwo = shimmerTwo;
        this.shimmerThree = shimmerThree;
        this.shimmerFour = shimmerFour;
        this.shimmerFive = shimmerFive;
        this.shimmerSix = shimmerSix;
        this.shimmerSeven = shimmerSeven;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.statusText = statusText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root bind received. After either inflate overload without attaching,
        // the caller must add it to a container.
        return rootView;
    }

    @NonNull
    public static ProfileCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached. parent.addView never runs on this path, so the null is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, so parent, when given, only shapes the root's
        // layout params. Attachment is done by hand next.
        View root = inflater.inflate(ViewIds.profileCardLayout, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ProfileCardLayoutBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        // Lookups follow the constructor's argument order. With 28 required children, the first
        // absent one in this sequence is the one reported.
        missingId: {
            // Each id is stored before its lookup so that a break leaves id pointing at the view
            // that failed, not at the previous one.
            id = ResourceIds.topCardId;
            // Example: a FrameLayout under ResourceIds.topCardId passes the lookup but fails this
            // cast with ClassCastException, not the missing-view exception.
            MaterialCardView topCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = ResourceIds.cardHeaderLayoutId;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.middleCardId;
            MaterialCardView middleCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (middleCard == null) {
                break missingId;
            }

            id = ResourceIds.imageFrameId;
            FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = ResourceIds.bottomCardId;
            MaterialCardView bottomCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = ResourceIds.footerFrameId;
            FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = ResourceIds.avatarImageId;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.badgeImageId;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.listOneId;
            // listOne to listFive must be LinearLayout or a subclass. Another ViewGroup type under
            // those ids fails the cast.
            LinearLayout listOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = ResourceIds.listTwoId;
            LinearLayout listTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = ResourceIds.listThreeId;
            LinearLayout listThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            id = ResourceIds.listFourId;
            LinearLayout listFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listFour == null) {
                break missingId;
            }

            id = ResourceIds.listFiveId;
            LinearLayout listFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listFive == null) {
                break missingId;
            }

            id = ResourceIds.shimmerOneId;
            // The seven shimmer containers use separate ids, and each must be a ShimmerFrameLayout
            // or subclass.
            ShimmerFrameLayout shimmerOne = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerOne == null) {
                break missingId;
            }

            id = ResourceIds.shimmerTwoId;
            ShimmerFrameLayout shimmerTwo = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerTwo == null) {
                break missingId;
            }

            id = ResourceIds.shimmerThreeId;
            ShimmerFrameLayout shimmerThree = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerThree == null) {
                break missingId;
            }

            id = ResourceIds.shimmerFourId;
            ShimmerFrameLayout shimmerFour = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerFour == null) {
                break missingId;
            }

            id = ResourceIds.shimmerFiveId;
            ShimmerFrameLayout shimmerFive = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerFive == null) {
                break missingId;
            }

            id = ResourceIds.shimmerSixId;
            ShimmerFrameLayout shimmerSix = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSix == null) {
                break missingId;
            }

            id = ResourceIds.shimmerSevenId;
            ShimmerFrameLayout shimmerSeven = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerSeven == null) {
                break missingId;
            }

            id = ResourceIds.nameTextId;
            // Except for captionText, the text fields accept any TextView subclass, including
            // MaterialTextView.
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.cardSubtitleTextId;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.dateTextId;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.priceTextId;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.ratingTextId;
            TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = ResourceIds.captionTextId;
            MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.footerTextId;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.statusTextId;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root cast runs only after all 28 lookups succeed, so a missing child is reported
            // before any problem with the root's type.
            return new ProfileCardLayoutBinding((ConstraintLayout) rootView, topCard, headerLayout, middleCard, imageFrame, bottomCard, footerFrame, avatarImage, badgeImage, listOne, listTwo, listThree, listFour, listFive, shimmerOne, shimmerTwo, shimmerThree, shimmerFour, shimmerFive, shimmerSix, shimmerSeven, nameText, subtitleText, dateText, priceText, ratingText, captionText, footerText, statusText);
        }
        // getResourceName maps the int id to its full resource name, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with all cards, frames and images found but listOne absent, id holds
        // ResourceIds.listOneId. The message is the fixed prefix plus that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
