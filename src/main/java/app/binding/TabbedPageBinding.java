package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import resources4.AppIds;
import resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to every view of the tabbed page layout that this class requires.
 * Instances come only from bind. bind checks each lookup before it calls the private constructor,
 * so no public field is ever null.
 */
public final class TabbedPageBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatTextView titleText;

    public final ConstraintLayout headerLayout;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final CardView fourthCard;

    public final GifPlaceholderBinding2 headerBinding;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final TabLayout tabLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final ViewPager2 pager;

    private TabbedPageBinding(ConstraintLayout rootView, AppCompatButton primaryButton,
            AppCompatButton secondaryButton, AppCompatTextView titleText,
            ConstraintLayout headerLayout, CardView firstCard, CardView secondCard, CardView thirdCard,
            CardView fourthCard, GifPlaceholderBinding2 headerBinding, ImageView iconImage,
            LinearLayout contentLayout, TabLayout tabLayout, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, ViewPager2 pager) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.headerBinding = headerBinding;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.pager = pager;
    }

    /**
     * Returns the same view object that was passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is never asked to attach, so it uses parent only for layout parameters, and
     * attaching happens here afterwards. With attachToParent true, parent must not be null, or
     * addView throws before any binding is tried.
     */
    public static TabbedPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AppLayouts.tabbedPage, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws, the view stays in parent
            // without a binding.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the required views in a fixed order. The first absent one ends the search, and only
     * its id is reported even when later ones are missing too. A view that is found but has
     * another type fails with ClassCastException at its cast instead.
     */
    public static TabbedPageBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppIds.tabbedPrimaryButton;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AppIds.tabbedSecondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AppIds.tabbedTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.tabbedHeaderLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = AppIds.tabbedFirstCard;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = AppIds.tabbedSecondCard;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = AppIds.tabbedThirdCard;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = AppIds.tabbedFourthCard;
            CardView fourthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fourthCard == null) {
                break missingId;
            }

            id = AppIds.tabbedHeader;
            // Only the presence of the header root is checked here. What
            // GifPlaceholderBinding2.bind needs inside that view is decided there, and anything it
            // throws leaves this method unchanged.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            GifPlaceholderBinding2 headerBinding = GifPlaceholderBinding2.bind(headerView);

            id = AppIds.tabbedIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppIds.tabbedContentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.tabbedTabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelOne;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelThree;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelFour;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelFive;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelSix;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = AppIds.tabbedLabelSeven;
            TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = AppIds.tabbedPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast runs only after every child was found. A root that is not a
            // ConstraintLayout fails with ClassCastException, not with the missing-view message.
            return new TabbedPageBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    titleText, headerLayout, firstCard, secondCard, thirdCard, fourthCard,
                    headerBinding, iconImage, contentLayout, tabLayout, labelOne, labelTwo,
                    labelThree, labelFour, labelFive, labelSix, labelSeven, pager);
        }
        // id still holds the constant set just before the failed lookup. getResourceName turns it
        // into the package:type/entry form, such as "pkg:id/entry", so the message names the
        // layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
