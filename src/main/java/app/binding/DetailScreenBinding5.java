/*
 * Binds the views of one inflated screen layout to typed, final fields so callers can reach them
 * without doing their own lookups. inflate builds the view tree from AppLayouts.detailScreen and
 * passes its root to bind, and bind can also be called directly on a tree that already exists.
 * bind looks up each child id in a fixed sequence and casts each hit to its widget type. It throws
 * NullPointerException naming the first id it cannot find, so a returned object has every field
 * set. The root view is held privately and returned by getRoot; the contentLayout field holds that
 * same root, while headerLayout holds the view found under the header id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.appwommobile.customview.PagerView;

import com.google.android.material.textfield.TextInputLayout;

import me.grantland.widget.AutofitTextView;

import res.AppIds;
import res.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every field is
 * final, so the view references an instance holds stay fixed for its lifetime.
 */
public final class DetailScreenBinding5 {
    /**
     * The exact view passed to bind, cast to ConstraintLayout. It is private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three buttons are looked up first in bind. A missing button therefore fails before any
     * other view is checked.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    /**
     * These three autocomplete inputs are found under Detail-prefixed ids. Those are separate
     * constants from the unprefixed input ids that ResultsScreenBinding uses.
     */
    @NonNull
    public final AutoCompleteTextView firstInput;

    @NonNull
    public final AutoCompleteTextView secondInput;

    @NonNull
    public final AutoCompleteTextView thirdInput;

    /**
     * AutofitTextView comes from an imported widget library. bind casts to it directly, so the
     * layout must declare that exact class or a subclass under this id.
     */
    @NonNull
    public final AutofitTextView titleText;

    @NonNull
    public final AutofitTextView subtitleText;

    /**
     * Holds the same object that getRoot returns, not a child found by id. Changing one of them
     * changes what the other refers to.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds the view that bind finds under resourceIdHeaderLayout. Inside bind that view sits in a
     * local named contentLayout, and the constructor arguments route it here.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A nested binding rather than a raw view. It is produced by handing the view found under
     * resourceIdSection to GifPlaceholderBinding2.bind.
     */
    @NonNull
    public final GifPlaceholderBinding2 section;

    /**
     * Eight image views, each with its own id. bind checks them in order from first to eighth.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final ImageView eighthImage;

    /**
     * LinearLayoutCompat groups, cast separately from the plain LinearLayout rows below. Each id
     * must resolve to the matching class.
     */
    @NonNull
    public final LinearLayoutCompat firstGroup;

    @NonNull
    public final LinearLayoutCompat secondGroup;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final LinearLayout sixthRow;

    /**
     * The screen's NestedScrollView, looked up by id like every other child.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Two PagerView instances, a custom view class imported from another package. bind only finds
     * and casts them.
     */
    @NonNull
    public final PagerView firstPager;

    @NonNull
    public final PagerView secondPager;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * RelativeLayout overlays. A view of another layout class under these ids fails the cast in
     * bind.
     */
    @NonNull
    public final RelativeLayout firstOverlay;

    @NonNull
    public final RelativeLayout secondOverlay;

    /**
     * bind captures only the RecyclerView references. It attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Input layouts paired with the three autocomplete inputs above. The first two use
     * Detail-prefixed ids and the third uses resourceIdThirdInputLayout.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    /**
     * Typed as plain View because bind stores these without a cast. Any view class under these ids
     * is accepted.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    /**
     * Lookups run in a fixed order and stop at the first absent id, so the exception reports only
     * that one id even when several are missing. A view of the wrong class under a matching id
     * fails with ClassCastException instead of NullPointerException.
     */
    @NonNull
    public static DetailScreenBinding5 bind(@NonNull View view) {
        // id is reassigned before each search, so the failure message that follows reports the id
        // just searched, resolved through getResourceName to its readable name.
        int id = AppIds.resourceIdPrimaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view,id);
        // findChildViewById searches beneath view and returns null when no descendant carries the
        // id. Binding then aborts instead of returning an object with a missing field.
        if(primaryButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondaryButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view,id);
        if(secondaryButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdTertiaryButton;
        AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(view,id);
        if(tertiaryButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The three inputs are checked one after another. If the first is missing, the error names
        // only that id.
        id = AppIds.resourceIdDetailFirstInput;
        AutoCompleteTextView firstInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view,id);
        if(firstInput == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdDetailSecondInput;
        AutoCompleteTextView secondInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view,id);
        if(secondInput == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdDetailThirdInput;
        AutoCompleteTextView thirdInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view,id);
        if(thirdInput == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Title and subtitle are both cast to AutofitTextView, not to plain TextView.
        id = AppIds.resourceIdTitleText;
        AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(view,id);
        if(titleText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSubtitleText;
        AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(view,id);
        if(subtitleText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The root view also serves as the content layout.
        ConstraintLayout root = (ConstraintLayout) view;
        // Searched by the header id; this local, despite being named contentLayout, ends up in the
        // headerLayout field.
        id = AppIds.resourceIdHeaderLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,id);
        if(contentLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Both cards must be CardView instances.
        id = AppIds.resourceIdFirstCard;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(view,id);
        if(firstCard == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondCard;
        CardView secondCard = (CardView) ViewBindings.findChildViewById(view,id);
        if(secondCard == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The frame container is cast to FrameLayout before the section lookup.
        id = AppIds.resourceIdFrameContainer;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view,id);
        if(frameContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSection;
        // Kept as plain View so the null check runs before the nested bind. A missing section
        // therefore fails here with the section's id rather than inside the nested binding.
        View sectionView = ViewBindings.findChildViewById(view,id);
        if(sectionView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Delegates the section's own child lookups to GifPlaceholderBinding2.bind. Any exception
        // from that call leaves this bind unhandled, so no DetailScreenBinding5 is returned.
        GifPlaceholderBinding2 section = GifPlaceholderBinding2.bind(sectionView);
        id = AppIds.resourceIdFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(firstImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondImage;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(secondImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdThirdImage;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(thirdImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFourthImage;
        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(fourthImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFifthImage;
        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(fifthImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSixthImage;
        ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(sixthImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSeventhImage;
        ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(seventhImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdEighthImage;
        ImageView eighthImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(eighthImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The two LinearLayoutCompat groups come before the six LinearLayout rows.
        id = AppIds.resourceIdFirstGroup;
        LinearLayoutCompat firstGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view,id);
        if(firstGroup == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondGroup;
        LinearLayoutCompat secondGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view,id);
        if(secondGroup == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Six rows follow in order from first to sixth, each cast to LinearLayout.
        id = AppIds.resourceIdFirstRow;
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view,id);
        if(firstRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondRow;
        LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view,id);
        if(secondRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdThirdRow;
        LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(view,id);
        if(thirdRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFourthRow;
        LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(view,id);
        if(fourthRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFifthRow;
        LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(view,id);
        if(fifthRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSixthRow;
        LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(view,id);
        if(sixthRow == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The scroll view lookup follows the rows and comes before the pagers.
        id = AppIds.resourceIdScrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view,id);
        if(scrollView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The pagers are cast to the imported PagerView class.
        id = AppIds.resourceIdFirstPager;
        PagerView firstPager = (PagerView) ViewBindings.findChildViewById(view,id);
        if(firstPager == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondPager;
        PagerView secondPager = (PagerView) ViewBindings.findChildViewById(view,id);
        if(secondPager == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The footer is a ConstraintLayout found by id. Unlike contentLayout, it is not the root.
        id = AppIds.resourceIdFooterLayout;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,id);
        if(footerLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The two overlays must be RelativeLayout instances.
        id = AppIds.resourceIdFirstOverlay;
        RelativeLayout firstOverlay = (RelativeLayout) ViewBindings.findChildViewById(view,id);
        if(firstOverlay == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondOverlay;
        RelativeLayout secondOverlay = (RelativeLayout) ViewBindings.findChildViewById(view,id);
        if(secondOverlay == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Both lists are cast to RecyclerView and stored without further setup.
        id = AppIds.resourceIdFirstList;
        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view,id);
        if(firstList == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondList;
        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view,id);
        if(secondList == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The first two input layouts use Detail-prefixed ids, and the third uses an unprefixed
        // one.
        id = AppIds.resourceIdDetailFirstInputLayout;
        TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,id);
        if(firstInputLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdDetailSecondInputLayout;
        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,id);
        if(secondInputLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdThirdInputLayout;
        TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,id);
        if(thirdInputLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Five labels, each a plain TextView cast.
        id = AppIds.resourceIdFirstLabel;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view,id);
        if(firstLabel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondLabel;
        TextView secondLabel = (TextView) ViewBindings.findChildViewById(view,id);
        if(secondLabel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdThirdLabel;
        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view,id);
        if(thirdLabel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFourthLabel;
        TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view,id);
        if(fourthLabel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFifthLabel;
        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(view,id);
        if(fifthLabel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The dividers skip the cast and keep the View returned by the lookup.
        id = AppIds.resourceIdFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(view,id);
        if(firstDivider == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondDivider;
        View secondDivider = ViewBindings.findChildViewById(view,id);
        if(secondDivider == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdThirdDivider;
        View thirdDivider = ViewBindings.findChildViewById(view,id);
        if(thirdDivider == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // root is passed twice, first as rootView and again as contentLayout. Many adjacent
        // parameters share a type, so swapping two arguments would still compile but would store
        // the wrong views in those fields.
        return new DetailScreenBinding5(root, primaryButton, secondaryButton, tertiaryButton, 
                firstInput, secondInput, thirdInput, titleText, subtitleText, root, contentLayout, firstCard, 
                secondCard, frameContainer, section, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, 
                seventhImage, eighthImage, firstGroup, secondGroup, firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, 
                scrollView, firstPager, secondPager, footerLayout, firstOverlay, secondOverlay, firstList, secondList, firstInputLayout, 
                secondInputLayout, thirdInputLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, firstDivider, 
                secondDivider, thirdDivider);
    }

    /**
     * Inflates with attachToRoot false so the inflater can take layout params from parent and
     * still return the layout's own root, which bind needs. parent may be null only when
     * attachToParent is false; otherwise addView is called on null.
     */
    @NonNull
    public static DetailScreenBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.detailScreen, parent, false);
        // Attaching happens before binding, so if bind then throws for a missing id, the root has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Performs no checks of its own and relies on bind having verified and cast every argument.
     */
    private DetailScreenBinding5(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
            @NonNull AppCompatButton tertiaryButton, @NonNull AutoCompleteTextView firstInput,
            @NonNull AutoCompleteTextView secondInput, @NonNull AutoCompleteTextView thirdInput,
            @NonNull AutofitTextView titleText, @NonNull AutofitTextView subtitleText,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull CardView firstCard, @NonNull CardView secondCard,
            @NonNull FrameLayout frameContainer, @NonNull GifPlaceholderBinding2 section,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
            @NonNull ImageView seventhImage, @NonNull ImageView eighthImage,
            @NonNull LinearLayoutCompat firstGroup, @NonNull LinearLayoutCompat secondGroup,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
            @NonNull LinearLayout fifthRow, @NonNull LinearLayout sixthRow,
            @NonNull NestedScrollView scrollView, @NonNull PagerView firstPager,
            @NonNull PagerView secondPager, @NonNull ConstraintLayout footerLayout,
            @NonNull RelativeLayout firstOverlay, @NonNull RelativeLayout secondOverlay,
            @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
            @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputLayout thirdInputLayout, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull View firstDivider,
            @NonNull View secondDivider, @NonNull View thirdDivider) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // contentLayout receives the root, because bind passes it in this position, and
        // headerLayout receives the view found by the header id.
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.frameContainer = frameContainer;
        this.section = section;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.scrollView = scrollView;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.footerLayout = footerLayout;
        this.firstOverlay = firstOverlay;
        this.secondOverlay = secondOverlay;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    /**
     * Returns the layout root, the view a caller places on screen. It is typed as
     * ConstraintLayout, the class bind cast it to.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
