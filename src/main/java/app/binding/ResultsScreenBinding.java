/*
 * Binds a results screen layout whose root is a CoordinatorLayout. inflate builds the tree from
 * AppLayouts.resultsScreen and passes its root to bind, which finds each required child in order,
 * casts it, and throws NullPointerException naming the first absent id. The view under the toolbar
 * id is not stored as a raw view; it is bound again through ButtonRowBinding2.bind, and that
 * nested binding becomes the toolbar field. getRoot returns the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cl.wom.components.errors.GenericErrorCard;
import cl.wom.components.footers.generic.GenericFooter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import res.AppIds;
import res.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Created only via bind or inflate. All fields are final and are set once by the private
 * constructor.
 */
public final class ResultsScreenBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * GenericErrorCard, GenericFooter and ShimmerFrameLayout are imported view classes. bind casts
     * to each directly, so the layout must declare those classes under these ids.
     */
    @NonNull
    public final GenericErrorCard errorCard;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final GenericFooter footer;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    /**
     * A nested binding, not a view. Its own child lookups happen inside ButtonRowBinding2.bind.
     */
    @NonNull
    public final ButtonRowBinding2 toolbar;

    @NonNull
    public final AutoCompleteTextView firstInput;

    @NonNull
    public final AutoCompleteTextView secondInput;

    /**
     * Lookup order differs from field order: the two inputs are checked first, then the app bar,
     * button, error card, list, shimmer, footer, toolbar and the two input layouts. The first
     * missing id in that order is the one reported.
     */
    @NonNull
    public static ResultsScreenBinding bind(@NonNull View view) {
        // These use the unprefixed input ids, separate constants from the Detail-prefixed ones
        // used by DetailScreenBinding5.
        int id = AppIds.resourceIdFirstInput;
        AutoCompleteTextView firstInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view,id);
        if(firstInput == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondInput;
        AutoCompleteTextView secondInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view,id);
        if(secondInput == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdAppBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view,id);
        if(appBar == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view,id);
        if(actionButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdErrorCard;
        GenericErrorCard errorCard = (GenericErrorCard) ViewBindings.findChildViewById(view,id);
        if(errorCard == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdResultsList;
        RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(view,id);
        if(resultsList == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdShimmerLayout;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,id);
        if(shimmerLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdFooter;
        GenericFooter footer = (GenericFooter) ViewBindings.findChildViewById(view,id);
        if(footer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdToolbar;
        // Held as plain View so its absence is reported with the toolbar id before any nested
        // binding runs.
        View toolbarView = ViewBindings.findChildViewById(view,id);
        if(toolbarView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Any exception from the nested bind propagates out of this bind unchanged, so no
        // ResultsScreenBinding is returned.
        ButtonRowBinding2 toolbar = ButtonRowBinding2.bind(toolbarView);
        id = AppIds.resourceIdFirstInputLayout;
        TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,id);
        if(firstInputLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdSecondInputLayout;
        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,id);
        if(secondInputLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The argument order follows the constructor's parameter list, which does not match the
        // field declaration order. Both input layouts share a type, so swapping them would compile
        // silently.
        return new ResultsScreenBinding((CoordinatorLayout) view, firstInput, secondInput, appBar, actionButton, errorCard, resultsList, shimmerLayout, footer, toolbar, firstInputLayout, secondInputLayout
        );
    }

    @NonNull
    public static ResultsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind receives the layout root rather than parent. A
        // null parent works only when attachToParent is false.
        View root = inflater.inflate(AppLayouts.resultsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Assigns the already-checked views; it validates nothing itself.
     */
    private ResultsScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AutoCompleteTextView firstInput, @NonNull AutoCompleteTextView secondInput,
            @NonNull AppBarLayout appBar, @NonNull AppCompatButton actionButton,
            @NonNull GenericErrorCard errorCard, @NonNull RecyclerView resultsList,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull GenericFooter footer,
            @NonNull ButtonRowBinding2 toolbar, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.errorCard = errorCard;
        this.resultsList = resultsList;
        this.shimmerLayout = shimmerLayout;
        this.footer = footer;
        this.toolbar = toolbar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    /**
     * Returns the CoordinatorLayout that bind cast the root to.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
