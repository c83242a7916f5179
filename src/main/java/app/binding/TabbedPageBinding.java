/*
 * Binds a tabbed page whose ConstraintLayout root holds two buttons, a title, a header constraint
 * layout, four CardViews, an included header, an icon, a linear layout, a TabLayout, seven labels
 * and a ViewPager2. The included header is bound through GifPlaceholderBinding2. inflate builds
 * the page from its layout and gives the root to bind. bind walks the twenty children in a fixed
 * order and either builds the binding or throws, naming the first absent id. The TabLayout and
 * ViewPager2 are only exposed here; nothing in this class connects them.
 */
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

public final class TabbedPageBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout after all children are found, and returned
     * by getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatTextView titleText;

    /**
     * Bound from AppIds.tabbedHeaderLayout. Field names and id names differ throughout this class,
     * so renaming one does not rename the other.
     */
    public final ConstraintLayout clNoAdmind;

    /**
     * The four CardViews come from tabbedFirstCard through tabbedFourthCard, in that order:
     * cvRetry is the first card and cvAddLine the fourth.
     */
    public final CardView cvRetry;

    public final CardView cvNoOffers;

    public final CardView cvError;

    public final CardView cvAddLine;

    /**
     * Nested binding built by handing the included header view to GifPlaceholderBinding2.bind.
     */
    public final GifPlaceholderBinding2 headerBinding;

    public final ImageView iconImage;

    /**
     * Bound from AppIds.tabbedContentLayout and required to be a LinearLayout.
     */
    public final LinearLayout llButtonEjecutivo;

    /**
     * TabLayout from the material components library, bound from AppIds.tabbedTabLayout.
     */
    public final TabLayout tabNombre;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    /**
     * ViewPager2 bound from AppIds.tabbedPager; it is the last view bind looks up.
     */
    public final ViewPager2 vpOffers;

    /**
     * Private so every instance comes from bind, after all twenty lookups and the nested header
     * binding have succeeded.
     */
    private TabbedPageBinding(ConstraintLayout rootView, AppCompatButton primaryButton,
            AppCompatButton secondaryButton, AppCompatTextView titleText,
            ConstraintLayout clNoAdmind, CardView cvRetry, CardView cvNoOffers, CardView cvError,
            CardView cvAddLine, GifPlaceholderBinding2 headerBinding, ImageView iconImage,
            LinearLayout llButtonEjecutivo, TabLayout tabNombre, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, ViewPager2 vpOffers) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.clNoAdmind = clNoAdmind;
        this.cvRetry = cvRetry;
        this.cvNoOffers = cvNoOffers;
        this.cvError = cvError;
        this.cvAddLine = cvAddLine;
        this.headerBinding = headerBinding;
        this.iconImage = iconImage;
        this.llButtonEjecutivo = llButtonEjecutivo;
        this.tabNombre = tabNombre;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.vpOffers = vpOffers;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabbedPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the page's own root for bind, while the parent still lends
        // layout params. Attaching happens by hand only when attachToParent is true, which then
        // needs a non-null parent.
        View view = inflater.inflate(AppLayouts.tabbedPage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TabbedPageBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups follow the field order. A page missing both the pager and labelOne reports
        // labelOne's id, since the labels are checked before the pager.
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

            // A view of another class under this id throws ClassCastException here instead of
            // reaching the missing-view message.
            id = AppIds.tabbedHeaderLayout;
            ConstraintLayout clNoAdmind = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNoAdmind == null) {
                break missingId;
            }

            id = AppIds.tabbedFirstCard;
            CardView cvRetry = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvRetry == null) {
                break missingId;
            }

            id = AppIds.tabbedSecondCard;
            CardView cvNoOffers = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvNoOffers == null) {
                break missingId;
            }

            id = AppIds.tabbedThirdCard;
            CardView cvError = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvError == null) {
                break missingId;
            }

            id = AppIds.tabbedFourthCard;
            CardView cvAddLine = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvAddLine == null) {
                break missingId;
            }

            id = AppIds.tabbedHeader;
            // Fetched as a plain View, since only its presence is checked here. A failure inside
            // GifPlaceholderBinding2.bind is raised by that method, not through this block's
            // message.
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
            LinearLayout llButtonEjecutivo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llButtonEjecutivo == null) {
                break missingId;
            }

            id = AppIds.tabbedTabLayout;
            // The cast requires a material TabLayout under this id.
            TabLayout tabNombre = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabNombre == null) {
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
            // Last lookup. If only the pager is missing, id still equals tabbedPager when the
            // block is left.
            ViewPager2 vpOffers = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpOffers == null) {
                break missingId;
            }

            // The root is cast only at this point, so a root that is not a ConstraintLayout fails
            // with ClassCastException after every child was found.
            return new TabbedPageBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    titleText, clNoAdmind, cvRetry, cvNoOffers, cvError, cvAddLine,
                    headerBinding, iconImage, llButtonEjecutivo, tabNombre, labelOne, labelTwo,
                    labelThree, labelFour, labelFive, labelSix, labelSeven, vpOffers);
        }
        // Reached only through a break; id is the first lookup that returned null, resolved by
        // getResourceName to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
