/*
 * Binds an editor dialog whose LinearLayout root contains an included sub-layout, two
 * ConstraintLayout sections, three cards, a text input, three icons, two side layouts, a divider,
 * a scroll container and four text views. inflate builds app.AppLayouts.editorDialogLayout and
 * passes the root to bind. bind finds the included view first, wraps it in a
 * GifPlaceholderBinding2 through that class's bind, and then resolves the other descendants in
 * order. Any id without a matching view stops the process with a NullPointerException that names
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class EditorDialogBinding {
    private final LinearLayout rootView;

    public final GifPlaceholderBinding2 includedToolbar;

    public final ConstraintLayout layoutTop;

    public final ConstraintLayout layoutBottom;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    public final EditText inputField;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayout layoutLeft;

    public final LinearLayout layoutRight;

    public final View dividerView;

    public final ScrollView scrollContainer;

    public final AutofitTextView titleText;

    public final TextView subtitleText;

    public final AutofitTextView descriptionText;

    public final TextView footerText;

    /**
     * includedToolbar arrives as a nested binding object rather than a View, so callers reach the
     * included views through its fields. The remaining parameters are positional and must follow
     * this order exactly.
     */
    private EditorDialogBinding(@NonNull LinearLayout rootView,
            @NonNull GifPlaceholderBinding2 includedToolbar,
            @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutBottom,
            @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
            @NonNull EditText inputField, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree, @NonNull LinearLayout layoutLeft,
            @NonNull LinearLayout layoutRight, @NonNull View dividerView,
            @NonNull ScrollView scrollContainer, @NonNull AutofitTextView titleText,
            @NonNull TextView subtitleText, @NonNull AutofitTextView descriptionText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.dividerView = dividerView;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }


    /**
     * Lookups run in declaration order, and each null result breaks out with id still set to that
     * view's id, so the message names the first absent view. For example, if the included view,
     * both sections and cardOne are found but cardTwoId is not, cardTwoId is reported. cardThree
     * onward is never searched.
     */
    public static EditorDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.AppIds.includedToolbarId;
            View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (includedToolbarView == null) {
                break missingId;
            }

            // The nested binding is created right after its view is found and before any other
            // lookup. Anything GifPlaceholderBinding2.bind throws therefore surfaces ahead of the
            // checks for the views below.
            final GifPlaceholderBinding2 includedToolbar = GifPlaceholderBinding2.bind(includedToolbarView);

            id = app.AppIds.layoutTopId;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = app.AppIds.layoutBottomId;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = app.AppIds.cardOneId;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = app.AppIds.cardTwoId;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = app.AppIds.cardThreeId;
            CardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = app.AppIds.inputFieldId;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = app.AppIds.iconOneId;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = app.AppIds.iconTwoId;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = app.AppIds.iconThreeId;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = app.AppIds.layoutLeftId;
            LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = app.AppIds.layoutRightId;
            LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            // dividerView is typed as plain View, so any kind of view under this id is accepted
            // without a cast failure.
            id = app.AppIds.dividerViewId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = app.AppIds.scrollContainerId;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // titleText and descriptionText are declared as AutofitTextView, so the views under
            // these ids must be that class or the inferred cast fails. subtitleText and footerText
            // accept any TextView.
            id = app.AppIds.editorTitleTextId;
            AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = app.AppIds.subtitleTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = app.AppIds.descriptionTextId;
            AutofitTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = app.AppIds.footerTextId;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has succeeded.
            return new EditorDialogBinding((LinearLayout) rootView, includedToolbar, layoutTop,
                    layoutBottom, cardOne, cardTwo, cardThree, inputField, iconOne, iconTwo, iconThree,
                    layoutLeft, layoutRight, dividerView, scrollContainer, titleText, subtitleText,
                    descriptionText, footerText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Only the three-argument form is declared here, so callers always state the parent and
     * whether to attach. Passing true needs a non-null parent, because addView is called on it
     * directly. The view stays attached even if bind then throws.
     */
    @NonNull
    public static EditorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root;
        // attachToRoot is fixed at false so inflate returns the layout's own root, which bind
        // needs. A non-null parent still supplies LayoutParams for that root.
        root = inflater.inflate(app.AppLayouts.editorDialogLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
