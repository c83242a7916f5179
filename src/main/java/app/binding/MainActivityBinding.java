/*
 * Binds the main activity layout, whose ConstraintLayout root holds thirty-one required views.
 * Five of them are included layouts, each wrapped in its own binding class; the rest are stored as
 * typed views. Both inflate overloads end in bind. bind looks up each id in a fixed order and
 * binds each included layout as soon as it is found. It then either builds the instance or throws,
 * naming the first missing id. All fields are final and are assigned once in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

import cl.wom.helpsection.ui.customview.MovableFloatingActionButton;
import cl.wom.transformacion.appwommobile.customview.WomBottomNavigationView;

public final class MainActivityBinding {

    private final ConstraintLayout root;

    /**
     * Holds the result of ProgressCardBinding.bind on the view found at AppIds.mainToolbar, not
     * that view itself.
     */
    public final ProgressCardBinding toolbar;

    public final MainScreenBinding3 bottomSheet;

    /**
     * bind casts to this custom class, so the layout must declare this class, or a subclass of it,
     * at that id.
     */
    public final WomBottomNavigationView bottomNavigation;

    public final AnimatedItemBinding drawerContent;

    public final DrawerLayout drawerLayout;

    /**
     * Holds the result of ListScrollBinding.bind on the view found at AppIds.mainNavigationMenu.
     */
    public final ListScrollBinding navigationMenu;

    public final EditText searchInput;

    public final FrameLayout fragmentContainer;

    public final FrameLayout overlayContainer;

    public final MovableFloatingActionButton helpButton;

    public final ImageView logoImage;

    public final ImageView avatarImage;

    public final ImageView bannerImage;

    public final ImageView arrowImage;

    public final LinearLayout leftPanel;

    public final LinearLayout centerPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout topBar;

    public final ConstraintLayout mainContent;

    public final ConstraintLayout footerBar;

    public final ConstraintLayout sideBar;

    /**
     * Holds the result of GifCaptionBinding.bind on the view found at AppIds.mainHeaderSection.
     */
    public final GifCaptionBinding headerSection;

    public final LinearLayout listContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView statusText;

    public final TextView priceText;

    public final TextView counterText;

    public final TextView badgeText;

    /**
     * Typed as plain View, so bind accepts any view class at this id without a cast.
     */
    public final View divider;

    /**
     * Private, so bind is the only caller. Many parameters share a type: four ImageView, four
     * LinearLayout, five ConstraintLayout counting the root, seven TextView and two FrameLayout. A
     * swapped argument in the call from bind would therefore compile and quietly assign the wrong
     * view to a field.
     */
    private MainActivityBinding(@NonNull ConstraintLayout root,
                                @NonNull ProgressCardBinding toolbar,
                                @NonNull MainScreenBinding3 bottomSheet,
                                @NonNull WomBottomNavigationView bottomNavigation,
                                @NonNull AnimatedItemBinding drawerContent,
                                @NonNull DrawerLayout drawerLayout,
                                @NonNull ListScrollBinding navigationMenu,
                                @NonNull EditText searchInput,
                                @NonNull FrameLayout fragmentContainer,
                                @NonNull FrameLayout overlayContainer,
                                @NonNull MovableFloatingActionButton helpButton,
                                @NonNull ImageView logoImage,
                                @NonNull ImageView avatarImage, @NonNull ImageView bannerImage,
                                @NonNull ImageView arrowImage, @NonNull LinearLayout leftPanel,
                                @NonNull LinearLayout centerPanel,
                                @NonNull LinearLayout rightPanel,
                                @NonNull ConstraintLayout topBar,
                                @NonNull ConstraintLayout mainContent,
                                @NonNull ConstraintLayout footerBar,
                                @NonNull ConstraintLayout sideBar,
                                @NonNull GifCaptionBinding headerSection,
                                @NonNull LinearLayout listContainer, @NonNull TextView titleText,
                                @NonNull TextView subtitleText, @NonNull TextView captionText,
                                @NonNull TextView statusText, @NonNull TextView priceText,
                                @NonNull TextView counterText, @NonNull TextView badgeText,
                                @NonNull View divider) {
        this.root = root;
        this.toolbar = toolbar;
        this.bottomSheet = bottomSheet;
        this.bottomNavigation = bottomNavigation;
        this.drawerContent = drawerContent;
        this.drawerLayout = drawerLayout;
        this.navigationMenu = navigationMenu;
        this.searchInput = searchInput;
        this.fragmentContainer = fragmentContainer;
        this.overlayContainer = overlayContainer;
        this.helpButton = helpButton;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.arrowImage = arrowImage;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.topBar = topBar;
        this.mainContent = mainContent;
        this.footerBar = footerBar;
        this.sideBar = sideBar;
        this.headerSection = headerSection;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.counterText = counterText;
        this.badgeText = badgeText;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and only on
        // request; in that case parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(AppLayouts.mainActivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so the break leaves it on the failing id. For
        // example, if every view through AppIds.mainSideBar exists but the header section does
        // not, id stays AppIds.mainHeaderSection, and the nine lookups after it never run.
        missingId: {
            id = AppIds.mainToolbar;
            // Included layouts are fetched as plain View with no cast here; their own binding's
            // bind receives the found view.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Each nested bind runs right after its lookup, before later ids are checked. An
            // exception from ProgressCardBinding.bind therefore ends this method without reaching
            // the remaining lookups.
            ProgressCardBinding binding1 = ProgressCardBinding.bind(toolbar);

            id = AppIds.mainBottomSheet;
            View bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            // Local names do not follow field names: binding1 is the toolbar, binding3 the bottom
            // sheet, binding2 the drawer content, binding the navigation menu and binding21 the
            // header section. The constructor call at the end depends on that mapping.
            MainScreenBinding3 binding3 = MainScreenBinding3.bind(bottomSheet);

            id = AppIds.mainBottomNavigation;
            // Cast to the custom bottom navigation class; any other view class at this id throws
            // ClassCastException.
            WomBottomNavigationView bottomNavigation = (WomBottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = AppIds.mainDrawerContent;
            View drawerContent = ViewBindings.findChildViewById(rootView, id);
            if (drawerContent == null) {
                break missingId;
            }
            // Same pattern as the toolbar: the drawer content view is wrapped by
            // AnimatedItemBinding.bind before the drawer layout is looked up.
            AnimatedItemBinding binding2 = AnimatedItemBinding.bind(drawerContent);

            id = AppIds.mainDrawerLayout;
            // Found among rootView's descendants as a DrawerLayout, so it is a different view from
            // the ConstraintLayout root that getRoot returns.
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = AppIds.mainNavigationMenu;
            View navigationMenu = ViewBindings.findChildViewById(rootView, id);
            if (navigationMenu == null) {
                break missingId;
            }
            // The navigation menu's binding is stored in the local named binding, which becomes
            // the navigationMenu field.
            ListScrollBinding binding = ListScrollBinding.bind(navigationMenu);

            id = AppIds.mainSearchInput;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = AppIds.mainFragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = AppIds.mainOverlayContainer;
            FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = AppIds.mainHelpButton;
            // The cast requires this custom floating button class, or a subclass of it, at this
            // id.
            MovableFloatingActionButton helpButton = (MovableFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = AppIds.mainLogoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = AppIds.mainAvatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = AppIds.mainBannerImage;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = AppIds.mainArrowImage;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = AppIds.mainLeftPanel;
            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = AppIds.mainCenterPanel;
            LinearLayout centerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerPanel == null) {
                break missingId;
            }

            id = AppIds.mainRightPanel;
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = AppIds.mainTopBar;
            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = AppIds.mainContentLayout;
            // The id constant is mainContentLayout while the field is mainContent; a rename on
            // either side must keep this lookup aimed at the same view.
            ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = AppIds.mainFooterBar;
            ConstraintLayout footerBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerBar == null) {
                break missingId;
            }

            id = AppIds.mainSideBar;
            ConstraintLayout sideBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = AppIds.mainHeaderSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // As with the other includes, the header section is bound here, so a failure inside
            // GifCaptionBinding.bind stops the method before the nine remaining lookups.
            GifCaptionBinding binding21 = GifCaptionBinding.bind(headerSection);

            id = AppIds.mainListContainer;
            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = AppIds.mainTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.mainSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppIds.mainCaptionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AppIds.mainStatusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = AppIds.mainPriceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppIds.mainCounterText;
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = AppIds.mainBadgeText;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = AppIds.mainDivider;
            // No cast is applied, so any view type passes; only a missing view leaves the block.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups succeed and each nested bind has returned.
            // The root cast throws ClassCastException unless the inflated root is a
            // ConstraintLayout. The arguments must follow the constructor's parameter order
            // exactly, because many neighbouring parameters share a type.
            return new MainActivityBinding((ConstraintLayout) rootView, binding1, binding3,
                    bottomNavigation, binding2, drawerLayout, binding, searchInput,
                    fragmentContainer, overlayContainer, helpButton, logoImage, avatarImage,
                    bannerImage, arrowImage, leftPanel, centerPanel, rightPanel, topBar,
                    mainContent, footerBar, sideBar, binding21, listContainer, titleText,
                    subtitleText, captionText, statusText, priceText, counterText, badgeText,
                    divider);
        }
        // getResourceName gives the full resource name for the message; it throws
        // Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id reaches the message, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
