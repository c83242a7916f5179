/*
 * Binds a search form layout rooted in a ConstraintLayout. It holds two auto-complete inputs with
 * their TextInputLayouts, an action button, an icon, a result RecyclerView, three text views and a
 * divider. inflate builds the view tree from ViewIds.viewIdSearchForm and calls bind. bind
 * resolves eleven views by id in a fixed order and either returns an instance holding them in
 * final fields or throws for the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * 入力フォーム + オートコンプリートAndroidレイアウトをバインディングするためのクラスです。
 */
public final class SearchFormBinding3 {
    /**
     * firstInput and firstLayout, like the second pair, are looked up separately. bind does not
     * check that an input is nested in its layout.
     */
    @NonNull
    public final AutoCompleteTextView firstInput;

    @NonNull
    public final AutoCompleteTextView secondInput;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * Only the reference is stored. This class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView captionText;

    /**
     * Typed only as View, so any view class with ResourceIds.searchFormDividerView satisfies the
     * lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Set from the cast rootView after all eleven lookups succeed. A root of another type throws
     * ClassCastException at that point.
     */
    private final @NonNull ConstraintLayout root;

    private SearchFormBinding3(
            @NonNull ConstraintLayout root,
            @NonNull AutoCompleteTextView firstInput,
            @NonNull AutoCompleteTextView secondInput,
            @NonNull AppCompatButton actionButton,
            @NonNull ImageView iconImage,
            @NonNull RecyclerView resultList,
            @NonNull TextView emptyText,
            @NonNull TextInputLayout firstLayout,
            @NonNull TextInputLayout secondLayout,
            @NonNull TextView hintText,
            @NonNull TextView captionText,
            @NonNull View dividerView) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.hintText = hintText;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflation uses attachToRoot false, so the returned view is the form itself and not parent. A
     * non-null parent still provides layout parameters.
     */
    @NonNull
    public static SearchFormBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ViewIds.viewIdSearchForm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, despite the @Nullable mark.
            // The view is attached before bind, so it stays attached if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormBinding3 bind(@NonNull View rootView) {
        // id is reassigned before every lookup. When a lookup breaks out, the throw after the
        // block reads id to name the view that failed.
        int id;
        missingId: {
            // The two inputs are looked up first. A layout missing either of them fails before the
            // button or list is searched.
            id = ResourceIds.searchFormFirstInput;
            AutoCompleteTextView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ResourceIds.searchFormSecondInput;
            AutoCompleteTextView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ResourceIds.searchFormActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.searchFormIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.searchFormResultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = ResourceIds.searchFormEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ResourceIds.searchFormFirstLayout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchFormSecondLayout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchFormHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.searchFormCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.searchFormDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Several arguments share a type: two AutoCompleteTextViews, two TextInputLayouts and
            // three TextViews. Swapping any within a pair would still compile, so this list must
            // follow the constructor's parameter order.
            return new SearchFormBinding3((ConstraintLayout) rootView, firstInput, secondInput,
                    actionButton, iconImage, resultList, emptyText, firstLayout, secondLayout,
                    hintText, captionText, dividerView);
        }
        // Example: both inputs, the button and the icon are found but the result list is not. id
        // equals ResourceIds.searchFormResultList, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
