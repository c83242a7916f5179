/*
 * Binds a screen layout whose root is a ScrollView, gathering buttons, cards, frame slots, a
 * RecyclerView and two included sub-layouts into public fields. inflate loads the layout detached,
 * adds it to a parent on request, and passes the root to bind. bind looks up each required id in a
 * fixed order and throws on the first one that is missing. The included sub-layouts are bound by
 * handing their root views to RelativeItemBinding.bind and HeaderBinding.bind, so a missing view
 * inside the bottom include is reported from HeaderBinding.bind. Several fields are filled from
 * ids whose names differ from the field names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * ViewBinding-style class for a layout whose root is a ScrollView.
 */
public final class MainScreenBinding {
    /**
     * This is the same object as the scrollView field; bind casts the passed view once and uses
     * the result for both.
     */
    private final ScrollView root;

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout panelLayout;
    public final CardView cvSms;
    public final CardView cvNoSms;
    /**
     * The four cards cvSms, cvNoSms, cvRetry and cvError are looked up by the topCard, middleCard,
     * bottomCard and sideCard ids respectively. When changing the layout, match each field by its
     * id, not by its field name.
     */
    public final CardView cvRetry;
    public final CardView cvError;
    /**
     * Filled from the frameOne id.
     */
    public final FrameLayout flToast;
    /**
     * This field holds a nested binding, not a view. bind finds the include's root under the
     * includedTop id and passes that view to RelativeItemBinding.bind.
     */
    public final RelativeItemBinding includedTop;
    /**
     * A HeaderBinding built from the view at the includedBottom id. That view must be a
     * RelativeLayout holding all seven children HeaderBinding requires.
     */
    public final HeaderBinding includedBottom;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    /**
     * Looked up by the iconThree id, while iconOne and iconTwo use ids that match their names.
     */
    public final ImageView termsIcon;
    /**
     * The root cast to ScrollView, identical to getRoot(); it is not a nested scroll view found by
     * id.
     */
    public final ScrollView scrollView;
    /**
     * Filled from sectionOne; sectionTwo to sectionFour keep names that match their ids.
     */
    public final FrameLayout sflLoading;
    public final FrameLayout sectionTwo;
    public final FrameLayout sectionThree;
    public final FrameLayout sectionFour;
    public final LinearLayout rowOne;
    /**
     * Looked up by rowTwo, while rowOne uses its own name as its id.
     */
    public final LinearLayout llTerms;
    /**
     * clSubscriptions is filled from containerLayout, and rvSms from itemList.
     */
    public final ConstraintLayout clSubscriptions;
    public final RecyclerView rvSms;
    public final CardView summaryCard;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout slotOne;
    public final FrameLayout slotTwo;
    public final FrameLayout slotThree;
    public final FrameLayout slotFour;
    public final FrameLayout slotFive;
    public final FrameLayout slotSix;
    public final FrameLayout slotSeven;
    public final FrameLayout slotEight;
    /**
     * Read from the captionText id.
     */
    public final TextView termsLink;
    public final TextView footerText;
    /**
     * Typed as a plain View and filled from the divider id, so any view class at that id binds
     * without a cast failure.
     */
    public final View vBlocker;

    /**
     * The constructor is private and performs no checks; it relies on bind to have rejected
     * missing views. It stores arguments strictly by position.
     */
    private MainScreenBinding(
        ScrollView rootView,
        AppCompatButton primaryButton, AppCompatButton secondaryButton, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, ConstraintLayout panelLayout, CardView cvSms, CardView cvNoSms, CardView cvRetry, CardView cvError, FrameLayout flToast, RelativeItemBinding includedTop, HeaderBinding includedBottom, ImageView iconOne, ImageView iconTwo, ImageView termsIcon, ScrollView scrollView, FrameLayout sflLoading, FrameLayout sectionTwo, FrameLayout sectionThree, FrameLayout sectionFour, LinearLayout rowOne, LinearLayout llTerms, ConstraintLayout clSubscriptions, RecyclerView rvSms, CardView summaryCard, TextView titleText, TextView subtitleText, FrameLayout slotOne, FrameLayout slotTwo, FrameLayout slotThree, FrameLayout slotFour, FrameLayout slotFive, FrameLayout slotSix, FrameLayout slotSeven, FrameLayout slotEight, TextView termsLink, TextView footerText, View vBlocker
    ) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.panelLayout = panelLayout;
        this.cvSms = cvSms;
        this.cvNoSms = cvNoSms;
        this.cvRetry = cvRetry;
        this.cvError = cvError;
        this.flToast = flToast;
        this.includedTop = includedTop;
        this.includedBottom = includedBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.termsIcon = termsIcon;
        this.scrollView = scrollView;
        this.sflLoading = sflLoading;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.rowOne = rowOne;
        this.llTerms = llTerms;
        this.clSubscriptions = clSubscriptions;
        this.rvSms = rvSms;
        this.summaryCard = summaryCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.slotSix = slotSix;
        this.slotSeven = slotSeven;
        this.slotEight = slotEight;
        this.termsLink = termsLink;
        this.footerText = footerText;
        this.vBlocker = vBlocker;
    }

    /**
     * Returns the same ScrollView held by the scrollView field.
     */
    public ScrollView getRoot() {
        return root;
    }

    /** Bind this view hierarchy using the provided root view. */
    public static MainScreenBinding bind(View view) {
        // Each lookup assigns id first, so a failure message names the id that was searched rather
        // than the field. For example, a layout with no topCard view fails with topCard's resource
        // name, even though the field is cvSms.
        int id = AppIds.primaryButton;
        // findChildViewById searches descendants only and infers AppCompatButton from the
        // assignment. A view of a different class at this id fails with ClassCastException rather
        // than with the NullPointerException below.
        AppCompatButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.secondaryButton;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.bodyLayout;
        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(view, id);
        if (bodyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.panelLayout;
        ConstraintLayout panelLayout = ViewBindings.findChildViewById(view, id);
        if (panelLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The first card lookup uses topCard for cvSms. From here on, error messages follow the
        // AppIds names, not the field names.
        id = AppIds.topCard;
        CardView cvSms = ViewBindings.findChildViewById(view, id);
        if (cvSms == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.middleCard;
        CardView cvNoSms = ViewBindings.findChildViewById(view, id);
        if (cvNoSms == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.bottomCard;
        CardView cvRetry = ViewBindings.findChildViewById(view, id);
        if (cvRetry == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.sideCard;
        CardView cvError = ViewBindings.findChildViewById(view, id);
        if (cvError == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.frameOne;
        FrameLayout flToast = ViewBindings.findChildViewById(view, id);
        if (flToast == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.includedTop;
        // An include is found by the id it carries in this layout and fetched as a plain View. Any
        // type checks on it happen inside the nested bind.
        View includedTop_view = ViewBindings.findChildViewById(view, id);
        if (includedTop_view == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Any exception from RelativeItemBinding.bind propagates out of this method and ends
        // binding before includedBottom is looked up.
        RelativeItemBinding includedTop = RelativeItemBinding.bind(includedTop_view);
        id = AppIds.includedBottom;
        View includedBottom_view = ViewBindings.findChildViewById(view, id);
        if (includedBottom_view == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // HeaderBinding.bind casts this view to RelativeLayout and requires its seven child ids.
        // Either failure aborts this bind, and no MainScreenBinding is built.
        HeaderBinding includedBottom = HeaderBinding.bind(includedBottom_view);
        id = AppIds.iconOne;
        ImageView iconOne = ViewBindings.findChildViewById(view, id);
        if (iconOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.iconTwo;
        ImageView iconTwo = ViewBindings.findChildViewById(view, id);
        if (iconTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.iconThree;
        ImageView termsIcon = ViewBindings.findChildViewById(view, id);
        if (termsIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast happens only after every lookup above has succeeded. A root that is not a
        // ScrollView fails here with ClassCastException, and the result serves as both root and
        // scrollView.
        ScrollView scrollView = (ScrollView) view;
        id = AppIds.sectionOne;
        FrameLayout sflLoading = ViewBindings.findChildViewById(view, id);
        if (sflLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.sectionTwo;
        FrameLayout sectionTwo = ViewBindings.findChildViewById(view, id);
        if (sectionTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.sectionThree;
        FrameLayout sectionThree = ViewBindings.findChildViewById(view, id);
        if (sectionThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.sectionFour;
        FrameLayout sectionFour = ViewBindings.findChildViewById(view, id);
        if (sectionFour == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.rowOne;
        LinearLayout rowOne = ViewBindings.findChildViewById(view, id);
        if (rowOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.rowTwo;
        LinearLayout llTerms = ViewBindings.findChildViewById(view, id);
        if (llTerms == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // A missing containerLayout or itemList view produces a message naming those ids, not
        // clSubscriptions or rvSms.
        id = AppIds.containerLayout;
        ConstraintLayout clSubscriptions = ViewBindings.findChildViewById(view, id);
        if (clSubscriptions == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.itemList;
        RecyclerView rvSms = ViewBindings.findChildViewById(view, id);
        if (rvSms == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.summaryCard;
        CardView summaryCard = ViewBindings.findChildViewById(view, id);
        if (summaryCard == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The eight slots are looked up in numeric order, and the first missing one ends binding.
        // For example, if slotFive is absent, slotSix to slotEight are never searched.
        id = AppIds.slotOne;
        FrameLayout slotOne = ViewBindings.findChildViewById(view, id);
        if (slotOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotTwo;
        FrameLayout slotTwo = ViewBindings.findChildViewById(view, id);
        if (slotTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotThree;
        FrameLayout slotThree = ViewBindings.findChildViewById(view, id);
        if (slotThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotFour;
        FrameLayout slotFour = ViewBindings.findChildViewById(view, id);
        if (slotFour == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotFive;
        FrameLayout slotFive = ViewBindings.findChildViewById(view, id);
        if (slotFive == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotSix;
        FrameLayout slotSix = ViewBindings.findChildViewById(view, id);
        if (slotSix == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotSeven;
        FrameLayout slotSeven = ViewBindings.findChildViewById(view, id);
        if (slotSeven == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.slotEight;
        FrameLayout slotEight = ViewBindings.findChildViewById(view, id);
        if (slotEight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // captionText fills termsLink, so a missing view here is reported under captionText.
        id = AppIds.captionText;
        TextView termsLink = ViewBindings.findChildViewById(view, id);
        if (termsLink == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.footerText;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Because the target type is View, this lookup can fail only by returning null, never by a
        // cast.
        id = AppIds.divider;
        View vBlocker = ViewBindings.findChildViewById(view, id);
        if (vBlocker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // scrollView is passed twice, as the root and for the scrollView field. The arguments must
        // follow the constructor's parameter order exactly, because many neighbours share a type,
        // such as the eight FrameLayout slots, and a swap would still compile.
        return new MainScreenBinding(
                scrollView,
                primaryButton, secondaryButton, headerLayout, bodyLayout, footerLayout, panelLayout, cvSms, cvNoSms, cvRetry, cvError, flToast, includedTop, includedBottom, iconOne, iconTwo, termsIcon, scrollView, sflLoading, sectionTwo, sectionThree, sectionFour, rowOne, llTerms, clSubscriptions, rvSms, summaryCard, titleText, subtitleText, slotOne, slotTwo, slotThree, slotFour, slotFive, slotSix, slotSeven, slotEight, termsLink, footerText, vBlocker);
    }

    /** Inflate this layout and bind its hierarchy. */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // Detached inflation with no parent, so no layout params are built for the root from a
        // parent.
        return inflate(inflater, null, false);
    }

    /** Inflate this layout with a parent and optionally attach. */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the ScrollView root itself; parent only
        // supplies layout params.
        View root = inflater.inflate(AppLayouts.mainScreen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The view is added before bind runs, so if any required view or include is missing, the
        // root stays attached to the parent when bind throws.
        return bind(root);
    }
}
