/*
 * Gives typed access to the views of one screen layout so callers can reach them without repeated
 * lookups. inflate builds the view tree from AppLayouts.homeScreen, may add it to a parent, and
 * passes the tree's root to bind. bind finds each required child by its AppIds constant in a fixed
 * order and stops with a NullPointerException at the first one that is absent. When every lookup
 * succeeds, bind passes the views to the private constructor, which only stores them. One child is
 * wrapped in a nested SearchDropdownBinding instead of being kept as a plain view, and the root is
 * exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every field filled
 * from an ID lookup is non-null in a built instance, because bind throws before construction
 * whenever a lookup returns null. All fields are final, so a binding never changes once built and
 * always describes the one tree it was bound to.
 */
public final class HomeScreenBinding2 {
    /**
     * Private because getRoot is its accessor. It holds the same object as the public layoutMain
     * field, since bind passes the cast root view into both constructor slots.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Fields are declared in the same order that bind looks the views up and that the constructor
     * takes them as parameters. Keeping these three orders aligned is what makes the long
     * positional argument list in bind checkable by eye.
     */
    public final AppCompatButton buttonPrimary;
    public final AppCompatButton buttonSecondary;
    public final RelativeLayout containerTop;
    public final LinearLayout containerHeader;
    public final Button buttonLeft;
    public final Button buttonRight;
    public final AppCompatButton buttonAction;
    public final LinearLayout containerBody;
    /**
     * Each image view field is typed ImageView, so a view found under its ID must be an ImageView
     * or a subclass of it. Any other class fails with a ClassCastException in bind.
     */
    public final ImageView imageIcon;
    public final TextView textTitle;
    public final LinearLayout containerFooter;
    public final RelativeLayout containerMiddle;
    public final LinearLayout containerList;
    public final LinearLayout containerExtra;
    public final LinearLayout containerBottom;

    /**
     * Both panel layouts must be ConstraintLayout instances. The implicit cast on the lookup
     * result enforces this, not the null check.
     */
    public final ConstraintLayout layoutPanelA;
    public final ConstraintLayout layoutPanelB;

    /**
     * There are twelve separately named cards rather than an array. Adding or removing one means
     * changing the field, the constructor parameter, its assignment, its lookup in bind and its
     * slot in bind's final constructor call, all together and in matching positions.
     */
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    public final CardView cardFifth;
    public final CardView cardSixth;
    public final CardView cardSeventh;
    public final CardView cardEighth;
    public final CardView cardNinth;
    public final CardView cardTenth;
    public final CardView cardEleventh;
    public final CardView cardTwelfth;

    /**
     * bind does not look this view up by ID. It is the root view passed to bind, cast to
     * ConstraintLayout, so it is the very object getRoot returns.
     */
    public final ConstraintLayout layoutMain;
    public final View dividerTop;
    /**
     * Holds a nested binding object, not a View. bind builds it with SearchDropdownBinding.bind on
     * the child found under AppIds.itemInfo, so the views inside that child are reached through
     * this object.
     */
    public final SearchDropdownBinding itemInfo;
    public final ImageView imageBadge;
    public final ImageView imageLogo;
    public final View dividerBottom;

    public final ImageView imageArrow;
    public final ImageView imageStar;
    public final ImageView imageThumb;
    public final ImageView imageCover;
    public final ImageView imagePhoto;
    public final ImageView imageBanner;
    public final ImageView imageAvatar;
    public final ImageView imageSecond;
    public final ImageView imageFlag;
    public final ImageView imageMark;

    /**
     * The declared text classes differ: AppCompatTextView, plain TextView and AutofitTextView.
     * Changing a widget's class in the layout therefore requires changing the matching field type
     * here, or the cast in bind fails.
     */
    public final AppCompatTextView textLabel;
    public final ConstraintLayout layoutContent;
    public final Spinner spinnerFilter;

    /**
     * The three grids are stored as found. This binding attaches no adapters or listeners to them,
     * or to any other view.
     */
    public final GridView gridFirst;
    public final GridView gridSecond;
    public final GridView gridThird;

    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final LinearLayout containerThree;
    public final LinearLayout containerFour;

    /**
     * Comes from the shimmer library. The binding only stores the layout and never starts or stops
     * its effect.
     */
    public final ShimmerFrameLayout shimmerLoading;
    public final ConstraintLayout layoutOverlay;
    public final ImageView imageOverlay;
    public final RelativeLayout containerRelative;
    public final ConstraintLayout layoutWrapper;

    public final AutofitTextView textDescription;
    public final ScrollView scrollBody;
    public final LinearLayout containerScroll;

    /**
     * These Space views hold no content, yet bind requires them like any other view. Removing one
     * from the layout makes bind throw.
     */
    public final Space spaceOne;
    public final Space spaceTwo;
    public final Space spaceThree;
    public final Space spaceFour;

    /**
     * A Material TabLayout. Tabs and listeners are not set up here.
     */
    public final TabLayout tabBar;
    public final TextView textHeading;
    public final TextView textSubheading;
    public final AppCompatTextView textCaption;

    public final AutofitTextView textPrice;
    public final AutofitTextView textAmount;
    public final AutofitTextView textUnit;
    public final AutofitTextView textSummary;

    public final TextView textNote;
    public final AppCompatTextView textValue;
    public final AppCompatTextView textTag;
    public final AppCompatTextView textBadge;
    public final AppCompatTextView textHint;

    public final TextView textDetailOne;
    public final TextView textDetailTwo;
    public final TextView textDetailThree;
    public final TextView textDetailFour;
    public final TextView textDetailFive;
    public final TextView textDetailSix;
    public final TextView textDetailSeven;
    public final TextView textDetailEight;

    public final AppCompatTextView textMeta;
    public final AppCompatTextView textFooter;
    public final TextView textExtra;
    public final AppCompatTextView textButton;

    public final TextView textStatus;
    public final TextView textCount;
    public final TextView textTotal;

    /**
     * The dividers are typed as plain View, so any view class with these IDs satisfies the lookup.
     * bind applies no narrower cast to them.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final View dividerSeven;
    public final View dividerEight;
    public final View dividerNine;
    public final View dividerTen;
    public final View dividerEleven;
    public final View dividerTwelve;

    /**
     * A custom pager class from an external package. The lookup in bind casts to exactly this
     * type, so the layout must use this class or a subclass of it.
     */
    public final ViewPagerCustomDuration videoPager;
    public final View dividerThirteen;
    public final LinearLayout containerLast;

    /**
     * Stores each argument unchanged. Many neighbouring parameters share a type, such as the runs
     * of TextView, ImageView or View. Swapping two same-typed arguments in bind's call would still
     * compile and would silently attach the wrong view to a field, because position is the only
     * link between argument and field.
     */
    private HomeScreenBinding2(ConstraintLayout rootLayout, AppCompatButton buttonPrimary,
            AppCompatButton buttonSecondary, RelativeLayout containerTop,
            LinearLayout containerHeader, Button buttonLeft, Button buttonRight,
            AppCompatButton buttonAction, LinearLayout containerBody, ImageView imageIcon,
            TextView textTitle, LinearLayout containerFooter, RelativeLayout containerMiddle,
            LinearLayout containerList, LinearLayout containerExtra, LinearLayout containerBottom,
            ConstraintLayout layoutPanelA, ConstraintLayout layoutPanelB, CardView cardFirst,
            CardView cardSecond, CardView cardThird, CardView cardFourth, CardView cardFifth,
            CardView cardSixth, CardView cardSeventh, CardView cardEighth, CardView cardNinth,
            CardView cardTenth, CardView cardEleventh, CardView cardTwelfth,
            ConstraintLayout layoutMain, View dividerTop, SearchDropdownBinding itemInfo,
            ImageView imageBadge, ImageView imageLogo, View dividerBottom, ImageView imageArrow,
            ImageView imageStar, ImageView imageThumb, ImageView imageCover, ImageView imagePhoto,
            ImageView imageBanner, ImageView imageAvatar, ImageView imageSecond, ImageView imageFlag,
            ImageView imageMark, AppCompatTextView textLabel, ConstraintLayout layoutContent,
            Spinner spinnerFilter, GridView gridFirst, GridView gridSecond, GridView gridThird,
            LinearLayout containerOne, LinearLayout containerTwo, LinearLayout containerThree,
            LinearLayout containerFour, ShimmerFrameLayout shimmerLoading,
            ConstraintLayout layoutOverlay, ImageView imageOverlay,
            RelativeLayout containerRelative, ConstraintLayout layoutWrapper,
            AutofitTextView textDescription, ScrollView scrollBody,
            LinearLayout containerScroll, Space spaceOne, Space spaceTwo, Space spaceThree,
            Space spaceFour, TabLayout tabBar, TextView textHeading, TextView textSubheading,
            AppCompatTextView textCaption, AutofitTextView textPrice, AutofitTextView textAmount,
            AutofitTextView textUnit, AutofitTextView textSummary, TextView textNote,
            AppCompatTextView textValue, AppCompatTextView textTag, AppCompatTextView textBadge,
            AppCompatTextView textHint, TextView textDetailOne, TextView textDetailTwo,
            TextView textDetailThree, TextView textDetailFour, TextView textDetailFive,
            TextView textDetailSix, TextView textDetailSeven, TextView textDetailEight,
            AppCompatTextView textMeta, AppCompatTextView textFooter, TextView textExtra,
            AppCompatTextView textButton, TextView textStatus, TextView textCount,
            TextView textTotal, View dividerOne, View dividerTwo, View dividerThree,
            View dividerFour, View dividerFive, View dividerSix, View dividerSeven,
            View dividerEight, View dividerNine, View dividerTen, View dividerEleven,
            View dividerTwelve, ViewPagerCustomDuration videoPager, View dividerThirteen,
            LinearLayout containerLast) {
        // Receives the first argument. bind passes the cast root there, and passes the same value
        // again later for layoutMain.
        this.rootLayout = rootLayout;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.containerTop = containerTop;
        this.containerHeader = containerHeader;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.buttonAction = buttonAction;
        this.containerBody = containerBody;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.containerFooter = containerFooter;
        this.containerMiddle = containerMiddle;
        this.containerList = containerList;
        this.containerExtra = containerExtra;
        this.containerBottom = containerBottom;
        this.layoutPanelA = layoutPanelA;
        this.layoutPanelB = layoutPanelB;
        // Assigns the cards in the same First-to-Twelfth order in which bind looks them up.
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.cardSeventh = cardSeventh;
        this.cardEighth = cardEighth;
        this.cardNinth = cardNinth;
        this.cardTenth = cardTenth;
        this.cardEleventh = cardEleventh;
        this.cardTwelfth = cardTwelfth;
        // Same reference as rootLayout, so getRoot() == layoutMain holds for every instance built
        // by bind.
        this.layoutMain = layoutMain;
        this.dividerTop = dividerTop;
        // Stores the nested binding that bind created, keeping the sub-binding's own view fields
        // reachable through this one object.
        this.itemInfo = itemInfo;
        this.imageBadge = imageBadge;
        this.imageLogo = imageLogo;
        this.dividerBottom = dividerBottom;
        this.imageArrow = imageArrow;
        this.imageStar = imageStar;
        this.imageThumb = imageThumb;
        this.imageCover = imageCover;
        this.imagePhoto = imagePhoto;
        this.imageBanner = imageBanner;
        this.imageAvatar = imageAvatar;
        this.imageSecond = imageSecond;
        this.imageFlag = imageFlag;
        this.imageMark = imageMark;
        this.textLabel = textLabel;
        this.layoutContent = layoutContent;
        this.spinnerFilter = spinnerFilter;
        this.gridFirst = gridFirst;
        this.gridSecond = gridSecond;
        this.gridThird = gridThird;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.shimmerLoading = shimmerLoading;
        this.layoutOverlay = layoutOverlay;
        this.imageOverlay = imageOverlay;
        this.containerRelative = containerRelative;
        this.layoutWrapper = layoutWrapper;
        this.textDescription = textDescription;
        this.scrollBody = scrollBody;
        this.containerScroll = containerScroll;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.spaceThree = spaceThree;
        this.spaceFour = spaceFour;
        this.tabBar = tabBar;
        this.textHeading = textHeading;
        this.textSubheading = textSubheading;
        this.textCaption = textCaption;
        this.textPrice = textPrice;
        this.textAmount = textAmount;
        this.textUnit = textUnit;
        this.textSummary = textSummary;
        this.textNote = textNote;
        this.textValue = textValue;
        this.textTag = textTag;
        this.textBadge = textBadge;
        this.textHint = textHint;
        this.textDetailOne = textDetailOne;
        this.textDetailTwo = textDetailTwo;
        this.textDetailThree = textDetailThree;
        this.textDetailFour = textDetailFour;
        this.textDetailFive = textDetailFive;
        this.textDetailSix = textDetailSix;
        this.textDetailSeven = textDetailSeven;
        this.textDetailEight = textDetailEight;
        this.textMeta = textMeta;
        this.textFooter = textFooter;
        this.textExtra = textExtra;
        this.textButton = textButton;
        this.textStatus = textStatus;
        this.textCount = textCount;
        this.textTotal = textTotal;
        // Assigns the numbered dividers in order. Like every assignment here, it only copies the
        // reference.
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
        this.dividerNine = dividerNine;
        this.dividerTen = dividerTen;
        this.dividerEleven = dividerEleven;
        this.dividerTwelve = dividerTwelve;
        this.videoPager = videoPager;
        this.dividerThirteen = dividerThirteen;
        // Last assignment. After it, the object holds every view that bind located and is never
        // modified again.
        this.containerLast = containerLast;
    }

    /**
     * Returns a binding for root only if every required child is found. The lookups run in a fixed
     * sequence, and the first null result ends the method with the exception from missingId. For
     * example, if the layout lacks the view for AppIds.cardThird, the lookups from buttonPrimary
     * through cardSecond succeed, id is set to AppIds.cardThird, that lookup returns null, and
     * missingId builds the message from that ID. No binding is created, and the views already
     * found are dropped. root must also be a ConstraintLayout, because of the cast partway
     * through.
     */
    public static HomeScreenBinding2 bind(View root) {
        // Reused for every lookup. Each step assigns it immediately before the lookup, so the ID
        // passed to missingId is always the one whose lookup just failed.
        int id;
        id = AppIds.buttonPrimary;
        // findChildViewById searches within the children of root, not root itself, and returns the
        // first match in child order, so duplicate IDs resolve to the earliest child. Its generic
        // return type makes this assignment a cast: a view with this ID but an unrelated class
        // throws ClassCastException here instead of giving null.
        AppCompatButton buttonPrimary = ViewBindings.findChildViewById(root, id);
        if (buttonPrimary == null) {
            // missingId only builds the exception and this line throws it. Writing throw at each
            // call site lets the compiler see that every failure branch ends the method.
            throw missingId(root, id);
        }
        id = AppIds.buttonSecondary;
        AppCompatButton buttonSecondary = ViewBindings.findChildViewById(root, id);
        if (buttonSecondary == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerTop;
        RelativeLayout containerTop = ViewBindings.findChildViewById(root, id);
        if (containerTop == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerHeader;
        LinearLayout containerHeader = ViewBindings.findChildViewById(root, id);
        if (containerHeader == null) {
            throw missingId(root, id);
        }
        id = AppIds.buttonLeft;
        Button buttonLeft = ViewBindings.findChildViewById(root, id);
        if (buttonLeft == null) {
            throw missingId(root, id);
        }
        id = AppIds.buttonRight;
        Button buttonRight = ViewBindings.findChildViewById(root, id);
        if (buttonRight == null) {
            throw missingId(root, id);
        }
        id = AppIds.buttonAction;
        AppCompatButton buttonAction = ViewBindings.findChildViewById(root, id);
        if (buttonAction == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerBody;
        LinearLayout containerBody = ViewBindings.findChildViewById(root, id);
        if (containerBody == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageIcon;
        ImageView imageIcon = ViewBindings.findChildViewById(root, id);
        if (imageIcon == null) {
            throw missingId(root, id);
        }
        id = AppIds.textTitle;
        TextView textTitle = ViewBindings.findChildViewById(root, id);
        if (textTitle == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerFooter;
        LinearLayout containerFooter = ViewBindings.findChildViewById(root, id);
        if (containerFooter == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerMiddle;
        RelativeLayout containerMiddle = ViewBindings.findChildViewById(root, id);
        if (containerMiddle == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerList;
        LinearLayout containerList = ViewBindings.findChildViewById(root, id);
        if (containerList == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerExtra;
        LinearLayout containerExtra = ViewBindings.findChildViewById(root, id);
        if (containerExtra == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerBottom;
        LinearLayout containerBottom = ViewBindings.findChildViewById(root, id);
        if (containerBottom == null) {
            throw missingId(root, id);
        }
        id = AppIds.layoutPanelA;
        ConstraintLayout layoutPanelA = ViewBindings.findChildViewById(root, id);
        if (layoutPanelA == null) {
            throw missingId(root, id);
        }
        id = AppIds.layoutPanelB;
        ConstraintLayout layoutPanelB = ViewBindings.findChildViewById(root, id);
        if (layoutPanelB == null) {
            throw missingId(root, id);
        }
        // The card lookups follow the same pattern as the ones above. Each ID is assigned, the
        // view is fetched and cast to CardView, and the result is checked for null.
        id = AppIds.cardFirst;
        CardView cardFirst = ViewBindings.findChildViewById(root, id);
        if (cardFirst == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardSecond;
        CardView cardSecond = ViewBindings.findChildViewById(root, id);
        if (cardSecond == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardThird;
        CardView cardThird = ViewBindings.findChildViewById(root, id);
        if (cardThird == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardFourth;
        CardView cardFourth = ViewBindings.findChildViewById(root, id);
        if (cardFourth == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardFifth;
        CardView cardFifth = ViewBindings.findChildViewById(root, id);
        if (cardFifth == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardSixth;
        CardView cardSixth = ViewBindings.findChildViewById(root, id);
        if (cardSixth == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardSeventh;
        CardView cardSeventh = ViewBindings.findChildViewById(root, id);
        if (cardSeventh == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardEighth;
        CardView cardEighth = ViewBindings.findChildViewById(root, id);
        if (cardEighth == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardNinth;
        CardView cardNinth = ViewBindings.findChildViewById(root, id);
        if (cardNinth == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardTenth;
        CardView cardTenth = ViewBindings.findChildViewById(root, id);
        if (cardTenth == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardEleventh;
        CardView cardEleventh = ViewBindings.findChildViewById(root, id);
        if (cardEleventh == null) {
            throw missingId(root, id);
        }
        id = AppIds.cardTwelfth;
        CardView cardTwelfth = ViewBindings.findChildViewById(root, id);
        if (cardTwelfth == null) {
            throw missingId(root, id);
        }
        // Casts the root without an instanceof check. If root is some other ViewGroup, the earlier
        // lookups can still succeed and the method then fails here with a ClassCastException
        // rather than the missing-view message.
        ConstraintLayout layoutMain = (ConstraintLayout) root;
        id = AppIds.dividerTop;
        View dividerTop = ViewBindings.findChildViewById(root, id);
        if (dividerTop == null) {
            throw missingId(root, id);
        }
        id = AppIds.itemInfo;
        // Kept as a plain View because it is passed straight to the nested binding instead of
        // being stored as a field.
        View itemInfoView = ViewBindings.findChildViewById(root, id);
        if (itemInfoView == null) {
            throw missingId(root, id);
        }
        // Runs only after the null check above, so an absent child is reported through this
        // class's message, which names AppIds.itemInfo. The nested binding is built from the found
        // view and stored instead of the view itself.
        SearchDropdownBinding itemInfo = SearchDropdownBinding.bind(itemInfoView);
        id = AppIds.imageBadge;
        ImageView imageBadge = ViewBindings.findChildViewById(root, id);
        if (imageBadge == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageLogo;
        ImageView imageLogo = ViewBindings.findChildViewById(root, id);
        if (imageLogo == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(root, id);
        if (dividerBottom == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageArrow;
        ImageView imageArrow = ViewBindings.findChildViewById(root, id);
        if (imageArrow == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageStar;
        ImageView imageStar = ViewBindings.findChildViewById(root, id);
        if (imageStar == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageThumb;
        ImageView imageThumb = ViewBindings.findChildViewById(root, id);
        if (imageThumb == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageCover;
        ImageView imageCover = ViewBindings.findChildViewById(root, id);
        if (imageCover == null) {
            throw missingId(root, id);
        }
        id = AppIds.imagePhoto;
        ImageView imagePhoto = ViewBindings.findChildViewById(root, id);
        if (imagePhoto == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageBanner;
        ImageView imageBanner = ViewBindings.findChildViewById(root, id);
        if (imageBanner == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageAvatar;
        ImageView imageAvatar = ViewBindings.findChildViewById(root, id);
        if (imageAvatar == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageSecond;
        ImageView imageSecond = ViewBindings.findChildViewById(root, id);
        if (imageSecond == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageFlag;
        ImageView imageFlag = ViewBindings.findChildViewById(root, id);
        if (imageFlag == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageMark;
        ImageView imageMark = ViewBindings.findChildViewById(root, id);
        if (imageMark == null) {
            throw missingId(root, id);
        }
        id = AppIds.textLabel;
        AppCompatTextView textLabel = ViewBindings.findChildViewById(root, id);
        if (textLabel == null) {
            throw missingId(root, id);
        }
        id = AppIds.layoutContent;
        ConstraintLayout layoutContent = ViewBindings.findChildViewById(root, id);
        if (layoutContent == null) {
            throw missingId(root, id);
        }
        id = AppIds.spinnerFilter;
        // The assignment requires a Spinner or a subclass of it. The null check only covers an ID
        // that is absent.
        Spinner spinnerFilter = ViewBindings.findChildViewById(root, id);
        if (spinnerFilter == null) {
            throw missingId(root, id);
        }
        id = AppIds.gridFirst;
        GridView gridFirst = ViewBindings.findChildViewById(root, id);
        if (gridFirst == null) {
            throw missingId(root, id);
        }
        id = AppIds.gridSecond;
        GridView gridSecond = ViewBindings.findChildViewById(root, id);
        if (gridSecond == null) {
            throw missingId(root, id);
        }
        id = AppIds.gridThird;
        GridView gridThird = ViewBindings.findChildViewById(root, id);
        if (gridThird == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerOne;
        LinearLayout containerOne = ViewBindings.findChildViewById(root, id);
        if (containerOne == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerTwo;
        LinearLayout containerTwo = ViewBindings.findChildViewById(root, id);
        if (containerTwo == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerThree;
        LinearLayout containerThree = ViewBindings.findChildViewById(root, id);
        if (containerThree == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerFour;
        LinearLayout containerFour = ViewBindings.findChildViewById(root, id);
        if (containerFour == null) {
            throw missingId(root, id);
        }
        id = AppIds.shimmerLoading;
        // The cast here requires the shimmer library's layout class, so a plain FrameLayout with
        // this ID fails.
        ShimmerFrameLayout shimmerLoading = ViewBindings.findChildViewById(root, id);
        if (shimmerLoading == null) {
            throw missingId(root, id);
        }
        id = AppIds.layoutOverlay;
        ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(root, id);
        if (layoutOverlay == null) {
            throw missingId(root, id);
        }
        id = AppIds.imageOverlay;
        ImageView imageOverlay = ViewBindings.findChildViewById(root, id);
        if (imageOverlay == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerRelative;
        RelativeLayout containerRelative = ViewBindings.findChildViewById(root, id);
        if (containerRelative == null) {
            throw missingId(root, id);
        }
        id = AppIds.layoutWrapper;
        ConstraintLayout layoutWrapper = ViewBindings.findChildViewById(root, id);
        if (layoutWrapper == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDescription;
        AutofitTextView textDescription = ViewBindings.findChildViewById(root, id);
        if (textDescription == null) {
            throw missingId(root, id);
        }
        id = AppIds.scrollBody;
        ScrollView scrollBody = ViewBindings.findChildViewById(root, id);
        if (scrollBody == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerScroll;
        LinearLayout containerScroll = ViewBindings.findChildViewById(root, id);
        if (containerScroll == null) {
            throw missingId(root, id);
        }
        id = AppIds.spaceOne;
        // Space views are looked up and null-checked like the others. Leaving a spacer out of the
        // layout makes bind fail just as a missing widget would.
        Space spaceOne = ViewBindings.findChildViewById(root, id);
        if (spaceOne == null) {
            throw missingId(root, id);
        }
        id = AppIds.spaceTwo;
        Space spaceTwo = ViewBindings.findChildViewById(root, id);
        if (spaceTwo == null) {
            throw missingId(root, id);
        }
        id = AppIds.spaceThree;
        Space spaceThree = ViewBindings.findChildViewById(root, id);
        if (spaceThree == null) {
            throw missingId(root, id);
        }
        id = AppIds.spaceFour;
        Space spaceFour = ViewBindings.findChildViewById(root, id);
        if (spaceFour == null) {
            throw missingId(root, id);
        }
        id = AppIds.tabBar;
        TabLayout tabBar = ViewBindings.findChildViewById(root, id);
        if (tabBar == null) {
            throw missingId(root, id);
        }
        id = AppIds.textHeading;
        TextView textHeading = ViewBindings.findChildViewById(root, id);
        if (textHeading == null) {
            throw missingId(root, id);
        }
        id = AppIds.textSubheading;
        TextView textSubheading = ViewBindings.findChildViewById(root, id);
        if (textSubheading == null) {
            throw missingId(root, id);
        }
        id = AppIds.textCaption;
        AppCompatTextView textCaption = ViewBindings.findChildViewById(root, id);
        if (textCaption == null) {
            throw missingId(root, id);
        }
        id = AppIds.textPrice;
        AutofitTextView textPrice = ViewBindings.findChildViewById(root, id);
        if (textPrice == null) {
            throw missingId(root, id);
        }
        id = AppIds.textAmount;
        AutofitTextView textAmount = ViewBindings.findChildViewById(root, id);
        if (textAmount == null) {
            throw missingId(root, id);
        }
        id = AppIds.textUnit;
        AutofitTextView textUnit = ViewBindings.findChildViewById(root, id);
        if (textUnit == null) {
            throw missingId(root, id);
        }
        id = AppIds.textSummary;
        AutofitTextView textSummary = ViewBindings.findChildViewById(root, id);
        if (textSummary == null) {
            throw missingId(root, id);
        }
        id = AppIds.textNote;
        TextView textNote = ViewBindings.findChildViewById(root, id);
        if (textNote == null) {
            throw missingId(root, id);
        }
        id = AppIds.textValue;
        AppCompatTextView textValue = ViewBindings.findChildViewById(root, id);
        if (textValue == null) {
            throw missingId(root, id);
        }
        id = AppIds.textTag;
        AppCompatTextView textTag = ViewBindings.findChildViewById(root, id);
        if (textTag == null) {
            throw missingId(root, id);
        }
        id = AppIds.textBadge;
        AppCompatTextView textBadge = ViewBindings.findChildViewById(root, id);
        if (textBadge == null) {
            throw missingId(root, id);
        }
        id = AppIds.textHint;
        AppCompatTextView textHint = ViewBindings.findChildViewById(root, id);
        if (textHint == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailOne;
        // The numbered detail text views are fetched one by one in numeric order. If several are
        // missing, the exception names only the lowest-numbered one, because the method stops at
        // the first failure.
        TextView textDetailOne = ViewBindings.findChildViewById(root, id);
        if (textDetailOne == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailTwo;
        TextView textDetailTwo = ViewBindings.findChildViewById(root, id);
        if (textDetailTwo == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailThree;
        TextView textDetailThree = ViewBindings.findChildViewById(root, id);
        if (textDetailThree == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailFour;
        TextView textDetailFour = ViewBindings.findChildViewById(root, id);
        if (textDetailFour == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailFive;
        TextView textDetailFive = ViewBindings.findChildViewById(root, id);
        if (textDetailFive == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailSix;
        TextView textDetailSix = ViewBindings.findChildViewById(root, id);
        if (textDetailSix == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailSeven;
        TextView textDetailSeven = ViewBindings.findChildViewById(root, id);
        if (textDetailSeven == null) {
            throw missingId(root, id);
        }
        id = AppIds.textDetailEight;
        TextView textDetailEight = ViewBindings.findChildViewById(root, id);
        if (textDetailEight == null) {
            throw missingId(root, id);
        }
        id = AppIds.textMeta;
        AppCompatTextView textMeta = ViewBindings.findChildViewById(root, id);
        if (textMeta == null) {
            throw missingId(root, id);
        }
        id = AppIds.textFooter;
        AppCompatTextView textFooter = ViewBindings.findChildViewById(root, id);
        if (textFooter == null) {
            throw missingId(root, id);
        }
        id = AppIds.textExtra;
        TextView textExtra = ViewBindings.findChildViewById(root, id);
        if (textExtra == null) {
            throw missingId(root, id);
        }
        id = AppIds.textButton;
        AppCompatTextView textButton = ViewBindings.findChildViewById(root, id);
        if (textButton == null) {
            throw missingId(root, id);
        }
        id = AppIds.textStatus;
        TextView textStatus = ViewBindings.findChildViewById(root, id);
        if (textStatus == null) {
            throw missingId(root, id);
        }
        id = AppIds.textCount;
        TextView textCount = ViewBindings.findChildViewById(root, id);
        if (textCount == null) {
            throw missingId(root, id);
        }
        id = AppIds.textTotal;
        TextView textTotal = ViewBindings.findChildViewById(root, id);
        if (textTotal == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerOne;
        // Typed as View, so this cast always succeeds for any view found. Only absence can make a
        // divider lookup fail.
        View dividerOne = ViewBindings.findChildViewById(root, id);
        if (dividerOne == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerTwo;
        View dividerTwo = ViewBindings.findChildViewById(root, id);
        if (dividerTwo == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerThree;
        View dividerThree = ViewBindings.findChildViewById(root, id);
        if (dividerThree == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerFour;
        View dividerFour = ViewBindings.findChildViewById(root, id);
        if (dividerFour == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerFive;
        View dividerFive = ViewBindings.findChildViewById(root, id);
        if (dividerFive == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerSix;
        View dividerSix = ViewBindings.findChildViewById(root, id);
        if (dividerSix == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerSeven;
        View dividerSeven = ViewBindings.findChildViewById(root, id);
        if (dividerSeven == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerEight;
        View dividerEight = ViewBindings.findChildViewById(root, id);
        if (dividerEight == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerNine;
        View dividerNine = ViewBindings.findChildViewById(root, id);
        if (dividerNine == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerTen;
        View dividerTen = ViewBindings.findChildViewById(root, id);
        if (dividerTen == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerEleven;
        View dividerEleven = ViewBindings.findChildViewById(root, id);
        if (dividerEleven == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerTwelve;
        View dividerTwelve = ViewBindings.findChildViewById(root, id);
        if (dividerTwelve == null) {
            throw missingId(root, id);
        }
        id = AppIds.videoPager;
        // The cast to the custom pager class happens at this assignment. A standard pager with
        // this ID would fail with ClassCastException.
        ViewPagerCustomDuration videoPager = ViewBindings.findChildViewById(root, id);
        if (videoPager == null) {
            throw missingId(root, id);
        }
        id = AppIds.dividerThirteen;
        View dividerThirteen = ViewBindings.findChildViewById(root, id);
        if (dividerThirteen == null) {
            throw missingId(root, id);
        }
        id = AppIds.containerLast;
        // The last lookup. Reaching the return below means every required child was found and cast
        // to its declared type.
        LinearLayout containerLast = ViewBindings.findChildViewById(root, id);
        if (containerLast == null) {
            throw missingId(root, id);
        }
        // Arguments must follow the constructor's parameter order. layoutMain appears twice: first
        // in the rootLayout slot and again in the slot for the layoutMain field.
        return new HomeScreenBinding2(
                layoutMain,
                buttonPrimary, buttonSecondary, containerTop, containerHeader,
                buttonLeft, buttonRight, buttonAction, containerBody, imageIcon,
                textTitle, containerFooter, containerMiddle, containerList,
                containerExtra, containerBottom, layoutPanelA, layoutPanelB,
                cardFirst, cardSecond, cardThird, cardFourth, cardFifth, cardSixth,
                cardSeventh, cardEighth, cardNinth, cardTenth, cardEleventh, cardTwelfth,
                layoutMain, dividerTop, itemInfo, imageBadge, imageLogo, dividerBottom,
                imageArrow, imageStar, imageThumb, imageCover, imagePhoto, imageBanner,
                imageAvatar, imageSecond, imageFlag, imageMark, textLabel, layoutContent,
                spinnerFilter, gridFirst, gridSecond, gridThird, containerOne,
                containerTwo, containerThree, containerFour, shimmerLoading,
                layoutOverlay, imageOverlay, containerRelative, layoutWrapper,
                textDescription, scrollBody, containerScroll, spaceOne, spaceTwo,
                spaceThree, spaceFour, tabBar, textHeading, textSubheading,
                textCaption, textPrice, textAmount, textUnit, textSummary,
                textNote, textValue, textTag, textBadge, textHint, textDetailOne,
                textDetailTwo, textDetailThree, textDetailFour, textDetailFive,
                textDetailSix, textDetailSeven, textDetailEight, textMeta,
                textFooter, textExtra, textButton, textStatus, textCount,
                textTotal, dividerOne, dividerTwo, dividerThree, dividerFour,
                dividerFive, dividerSix, dividerSeven, dividerEight, dividerNine,
                dividerTen, dividerEleven, dividerTwelve, videoPager, dividerThirteen,
                containerLast);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it. When attachToParent is false, parent is used only as a source of layout parameters
     * during inflation. Any failure in bind surfaces from this method too.
     */
    public static HomeScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent. With a non-null parent, LayoutInflater still creates layout params
        // for the root from parent, so they fit when the view is added below.
        View view = inflater.inflate(AppLayouts.homeScreen, parent, false);
        if (attachToParent) {
            // Appends the inflated root as the last child of parent, using the layout params set
            // during inflation.
            parent.addView(view);
        }
        // Binding happens after attaching. If bind throws for a missing view, the inflated tree
        // has already been added to parent and stays there.
        return bind(view);
    }

    // Reports the resource name of the first required child view that could not be found.
    private static NullPointerException missingId(View root, int id) {
        // getResourceName gives the full "package:type/entry" form of the ID. An ID with no
        // resource entry makes it throw Resources.NotFoundException, which then escapes in place
        // of the NullPointerException.
        String resourceName = root.getResources().getResourceName(id);
        // Only builds and returns the exception. The caller throws it, which is why every call
        // site reads throw missingId(root, id).
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the view that bind received, cast to ConstraintLayout. After inflate this is the
     * inflated layout root, never parent, even when attachToParent is true.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
