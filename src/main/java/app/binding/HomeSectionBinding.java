/*
 * Collects typed references to the views of the home section layout, including two nested bindings
 * for included sub-layouts, so callers use fields instead of lookups. inflate builds the layout
 * detached from its parent, attaches it by hand when asked, and passes it to bind. bind walks the
 * required IDs one after another, stops at the first one not found under the root and throws a
 * NullPointerException naming it. Only when all of them are present does it cast the root to
 * LinearLayout and build the binding, whose fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the home section layout.
 */
public final class HomeSectionBinding {
    /**
     * Set from bind's cast of its argument; unlike every other field it is private and reachable
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Each public field below is final and non-null once built, because bind calls the constructor
     * only after every lookup has returned a view.
     */
    @NonNull
    public final LottieAnimationView firstAnimation;

    @NonNull
    public final LottieAnimationView secondAnimation;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ConstraintLayout discountLayout;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final FrameLayout slotOne;

    @NonNull
    public final FrameLayout slotTwo;

    @NonNull
    public final FrameLayout slotThree;

    @NonNull
    public final FrameLayout slotFour;

    @NonNull
    public final FrameLayout slotFive;

    @NonNull
    public final FrameLayout slotSix;

    @NonNull
    public final FrameLayout slotSeven;

    @NonNull
    public final FrameLayout slotEight;

    @NonNull
    public final FrameLayout slotNine;

    /**
     * Holds a nested ButtonTextBinding that bind creates from the view with ID included_card, not
     * that view itself.
     */
    @NonNull
    public final ButtonTextBinding includedCard;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final LottieAnimationView introAnimation;

    @NonNull
    public final LottieAnimationView outroAnimation;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout metaRow;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final LinearLayoutCompat chipRow;

    @NonNull
    public final LinearLayoutCompat chipRowTwo;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    /**
     * Stored as plain View, so any view class carrying this ID is accepted and the lookup can fail
     * only on absence, never on type.
     */
    @NonNull
    public final View dividerView;

    /**
     * Nested ItemHeaderBinding built in bind from the view found under included_footer; the
     * included view itself is not kept as a field.
     */
    @NonNull
    public final ItemHeaderBinding includedFooter;

    /**
     * Assigned once from bind's lookup; this class never starts or stops the shimmer, it only
     * hands out the reference.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView badgeText;

    /**
     * Like dividerView, the nine separators are plain View fields, so their lookups cannot fail on
     * type.
     */
    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorFive;

    @NonNull
    public final View separatorSix;

    @NonNull
    public final View separatorSeven;

    @NonNull
    public final View separatorEight;

    @NonNull
    public final View separatorNine;

    /**
     * Only bind calls this private constructor, and the argument order must match the field list
     * exactly. Many neighbours share a type (ConstraintLayout, FrameLayout, TextView, View), so
     * swapping two of them would still compile and silently wire, say, priceText to the old-price
     * view.
     */
    private HomeSectionBinding(LinearLayout rootLayout, LottieAnimationView firstAnimation,
            LottieAnimationView secondAnimation, AppCompatButton actionButton, Space topSpace,
            Space bottomSpace, ConstraintLayout headerLayout, ConstraintLayout titleLayout,
            ConstraintLayout bodyLayout, ConstraintLayout footerLayout, LinearLayout listLayout,
            ConstraintLayout badgeLayout, ConstraintLayout priceLayout, ConstraintLayout discountLayout,
            ConstraintLayout imageLayout, ConstraintLayout tagLayout, FrameLayout slotOne,
            FrameLayout slotTwo, FrameLayout slotThree, FrameLayout slotFour, FrameLayout slotFive,
            FrameLayout slotSix, FrameLayout slotSeven, FrameLayout slotEight, FrameLayout slotNine,
            ButtonTextBinding includedCard, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
            LottieAnimationView introAnimation, LottieAnimationView outroAnimation, CardView cardView,
            LinearLayout metaRow, ConstraintLayout detailLayout, LinearLayout infoRow,
            LinearLayoutCompat chipRow, LinearLayoutCompat chipRowTwo, ConstraintLayout statusLayout,
            LinearLayout leftColumn, LinearLayout rightColumn, View dividerView,
            ItemHeaderBinding includedFooter, ShimmerFrameLayout shimmerLayout, TextView titleText,
            TextView subtitleText, TextView descriptionText, TextView priceText, TextView oldPriceText,
            TextView ratingText, TextView reviewCountText, TextView dateText, TextView timeText,
            TextView locationText, TextView distanceText, TextView categoryText, TextView sellerText,
            TextView stockText, TextView shippingText, TextView discountText, TextView badgeText,
            View separatorOne, View separatorTwo, View separatorThree, View separatorFour,
            View separatorFive, View separatorSix, View separatorSeven, View separatorEight,
            View separatorNine) {
        // Plain field copies with no checks; the non-null guarantee of each argument rests
        // entirely on bind having verified it.
        this.rootLayout = rootLayout;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.actionButton = actionButton;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.headerLayout = headerLayout;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.listLayout = listLayout;
        this.badgeLayout = badgeLayout;
        this.priceLayout = priceLayout;
        this.discountLayout = discountLayout;
        this.imageLayout = imageLayout;
        this.tagLayout = tagLayout;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.slotSix = slotSix;
        this.slotSeven = slotSeven;
        this.slotEight = slotEight;
        this.slotNine = slotNine;
        this.includedCard = includedCard;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.introAnimation = introAnimation;
        this.outroAnimation = outroAnimation;
        this.cardView = cardView;
        this.metaRow = metaRow;
        this.detailLayout = detailLayout;
        this.infoRow = infoRow;
        this.chipRow = chipRow;
        this.chipRowTwo = chipRowTwo;
        this.statusLayout = statusLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.dividerView = dividerView;
        this.includedFooter = includedFooter;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.distanceText = distanceText;
        this.categoryText = categoryText;
        this.sellerText = sellerText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.separatorSix = separatorSix;
        this.separatorSeven = separatorSeven;
        this.separatorEight = separatorEight;
        this.separatorNine = separatorNine;
    }

    /**
     * Required views are fetched in declaration order with findChildViewById, which returns null
     * when no view under rootView has the ID. Each null breaks out of the missingId block to the
     * throw below. Because id is reassigned just before every lookup, it holds exactly the failed
     * ID after a break. For example, if slot_four is absent, id equals ViewIds.slot_four, and the
     * eleven views before it plus three slots were already found.
     */
    @NonNull
    public static HomeSectionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it is still in scope, and definitely
        // assigned, at the throw after the block.
        int id;
        // The block ends in a return, so code after it runs only when a break skips that return.
        missingId: {
            id = ViewIds.first_animation;
            // The declared type of each local fixes the generic return type, so a view that exists
            // but has another class throws ClassCastException here instead of reaching the
            // missing-view message.
            LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
            if (firstAnimation == null) {
                break missingId;
            }

            id = ViewIds.second_animation;
            LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
            if (secondAnimation == null) {
                break missingId;
            }

            // Lookup order follows the field list rather than the layout's view tree. The message
            // therefore names the earliest missing ID in this list, which need not be the earliest
            // in the layout.
            id = ViewIds.action_button;
            // The view found must be an AppCompatButton or a subclass of it, or the cast fails.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = ViewIds.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = ViewIds.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ViewIds.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = ViewIds.badge_layout;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ViewIds.price_layout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = ViewIds.discount_layout;
            ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = ViewIds.image_layout;
            ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = ViewIds.tag_layout;
            ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            // The nine FrameLayout slots are checked one by one. A missing slot_seven, for
            // instance, stops the walk after slots one to six, and no later IDs are examined.
            id = ViewIds.slot_one;
            FrameLayout slotOne = ViewBindings.findChildViewById(rootView, id);
            if (slotOne == null) {
                break missingId;
            }

            id = ViewIds.slot_two;
            FrameLayout slotTwo = ViewBindings.findChildViewById(rootView, id);
            if (slotTwo == null) {
                break missingId;
            }

            id = ViewIds.slot_three;
            FrameLayout slotThree = ViewBindings.findChildViewById(rootView, id);
            if (slotThree == null) {
                break missingId;
            }

            id = ViewIds.slot_four;
            FrameLayout slotFour = ViewBindings.findChildViewById(rootView, id);
            if (slotFour == null) {
                break missingId;
            }

            id = ViewIds.slot_five;
            FrameLayout slotFive = ViewBindings.findChildViewById(rootView, id);
            if (slotFive == null) {
                break missingId;
            }

            id = ViewIds.slot_six;
            FrameLayout slotSix = ViewBindings.findChildViewById(rootView, id);
            if (slotSix == null) {
                break missingId;
            }

            id = ViewIds.slot_seven;
            FrameLayout slotSeven = ViewBindings.findChildViewById(rootView, id);
            if (slotSeven == null) {
                break missingId;
            }

            id = ViewIds.slot_eight;
            FrameLayout slotEight = ViewBindings.findChildViewById(rootView, id);
            if (slotEight == null) {
                break missingId;
            }

            id = ViewIds.slot_nine;
            FrameLayout slotNine = ViewBindings.findChildViewById(rootView, id);
            if (slotNine == null) {
                break missingId;
            }

            // The included root is first fetched as a plain View and then handed to the nested
            // binding; a null here breaks out before ButtonTextBinding.bind is ever called.
            id = ViewIds.included_card;
            View includedCard = ViewBindings.findChildViewById(rootView, id);
            if (includedCard == null) {
                break missingId;
            }
            // Runs only after the included view was found, so the nested binding always receives a
            // non-null view. Any exception from ButtonTextBinding.bind leaves this method
            // unchanged instead of taking the missingId path.
            ButtonTextBinding binding_includedCard = ButtonTextBinding.bind(includedCard);

            id = ViewIds.icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ViewIds.icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ViewIds.icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            // Like the first two animations, these are only found by ID; nothing in this class
            // starts or configures any of the four animation views.
            id = ViewIds.intro_animation;
            LottieAnimationView introAnimation = ViewBindings.findChildViewById(rootView, id);
            if (introAnimation == null) {
                break missingId;
            }

            id = ViewIds.outro_animation;
            LottieAnimationView outroAnimation = ViewBindings.findChildViewById(rootView, id);
            if (outroAnimation == null) {
                break missingId;
            }

            id = ViewIds.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.meta_row;
            LinearLayout metaRow = ViewBindings.findChildViewById(rootView, id);
            if (metaRow == null) {
                break missingId;
            }

            id = ViewIds.detail_layout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ViewIds.info_row;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            // Both chip rows must be the AndroidX LinearLayoutCompat. A plain LinearLayout is not
            // a LinearLayoutCompat, so it would fail the cast.
            id = ViewIds.chip_row;
            LinearLayoutCompat chipRow = ViewBindings.findChildViewById(rootView, id);
            if (chipRow == null) {
                break missingId;
            }

            id = ViewIds.chip_row_two;
            LinearLayoutCompat chipRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (chipRowTwo == null) {
                break missingId;
            }

            id = ViewIds.status_layout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = ViewIds.left_column;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ViewIds.right_column;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = ViewIds.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.included_footer;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            // Same pattern as the included card, but in the middle of the sequence: if the nested
            // bind fails, the lookups from shimmer_layout onward are never attempted.
            ItemHeaderBinding binding_includedFooter = ItemHeaderBinding.bind(includedFooter);

            id = ViewIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // If a text view is missing, for example stock_text, the exception names that ID. The
            // shimmer layout and both nested bindings already created above are then dropped along
            // with the other locals.
            id = ViewIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.old_price_text;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = ViewIds.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = ViewIds.review_count_text;
            TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
            if (reviewCountText == null) {
                break missingId;
            }

            id = ViewIds.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = ViewIds.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = ViewIds.category_text;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = ViewIds.seller_text;
            TextView sellerText = ViewBindings.findChildViewById(rootView, id);
            if (sellerText == null) {
                break missingId;
            }

            id = ViewIds.stock_text;
            TextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }

            id = ViewIds.shipping_text;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = ViewIds.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = ViewIds.badge_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // Separators are required like every other view even though they are plain View
            // objects, so a layout missing any one of them fails the whole bind.
            id = ViewIds.separator_one;
            View separatorOne = ViewBindings.findChildViewById(rootView, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = ViewIds.separator_two;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = ViewIds.separator_three;
            View separatorThree = ViewBindings.findChildViewById(rootView, id);
            if (separatorThree == null) {
                break missingId;
            }

            id = ViewIds.separator_four;
            View separatorFour = ViewBindings.findChildViewById(rootView, id);
            if (separatorFour == null) {
                break missingId;
            }

            id = ViewIds.separator_five;
            View separatorFive = ViewBindings.findChildViewById(rootView, id);
            if (separatorFive == null) {
                break missingId;
            }

            id = ViewIds.separator_six;
            View separatorSix = ViewBindings.findChildViewById(rootView, id);
            if (separatorSix == null) {
                break missingId;
            }

            id = ViewIds.separator_seven;
            View separatorSeven = ViewBindings.findChildViewById(rootView, id);
            if (separatorSeven == null) {
                break missingId;
            }

            id = ViewIds.separator_eight;
            View separatorEight = ViewBindings.findChildViewById(rootView, id);
            if (separatorEight == null) {
                break missingId;
            }

            // Last check: if only separator_nine is missing, id stays ViewIds.separator_nine and
            // the message names it, after every other view has been found.
            id = ViewIds.separator_nine;
            View separatorNine = ViewBindings.findChildViewById(rootView, id);
            if (separatorNine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after every lookup has succeeded. A root
            // of another class therefore passes all the ID checks and then fails here with
            // ClassCastException.
            return new HomeSectionBinding((LinearLayout) rootView, firstAnimation, secondAnimation,
                    actionButton, topSpace, bottomSpace, headerLayout, titleLayout, bodyLayout,
                    footerLayout, listLayout, badgeLayout, priceLayout, discountLayout, imageLayout,
                    tagLayout, slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven,
                    slotEight, slotNine, binding_includedCard, iconOne, iconTwo, iconThree,
                    introAnimation, outroAnimation, cardView, metaRow, detailLayout, infoRow, chipRow,
                    chipRowTwo, statusLayout, leftColumn, rightColumn, dividerView,
                    binding_includedFooter, shimmerLayout, titleText, subtitleText, descriptionText,
                    priceText, oldPriceText, ratingText, reviewCountText, dateText, timeText,
                    locationText, distanceText, categoryText, sellerText, stockText, shippingText,
                    discountText, badgeText, separatorOne, separatorTwo, separatorThree,
                    separatorFour, separatorFive, separatorSix, separatorSeven, separatorEight,
                    separatorNine);
        }
        // Reached only by a break from the block above; getResourceName turns the numeric ID into
        // its package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Entry point for callers without an existing view. parent may be null when attachToParent is
     * false, but with attachToParent true a null parent throws at addView.
     */
    @NonNull
    public static HomeSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view while still letting it create
        // layout params from a non-null parent; the addView below does the attaching.
        View root = inflater.inflate(ResourceIds.home_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing ID throws with the view already added to
        // parent.
        return bind(root);
    }

    /**
     * Returns the same LinearLayout object that was given to bind, not a copy.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
