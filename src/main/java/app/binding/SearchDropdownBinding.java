/*
 * Binds a search dropdown layout. It holds an AutoCompleteTextView input, a clear icon, two
 * LinearLayouts, a Material TextInputLayout, a RecyclerView of suggestions and three text views.
 * bind is the only way to create it and takes a root view that has already been inflated. It runs
 * nine lookups by resource id in a fixed order and returns the holder only when every one
 * succeeds. On the first null it throws with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;

public final class SearchDropdownBinding {
    public final AutoCompleteTextView searchInput;

    public final ImageView clearIcon;

    public final LinearLayout firstList;

    public final LinearLayout secondList;

    public final TextInputLayout inputLayout;

    public final RecyclerView suggestionList;

    public final TextView headerText;

    public final TextView emptyText;

    public final TextView footerText;

    private final ConstraintLayout root;

    private SearchDropdownBinding(ConstraintLayout root, AutoCompleteTextView searchInput,
        ImageView clearIcon, LinearLayout firstList, LinearLayout secondList,
        TextInputLayout inputLayout, RecyclerView suggestionList, TextView headerText,
        TextView emptyText, TextView footerText) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.firstList = firstList;
        this.secondList = secondList;
        this.inputLayout = inputLayout;
        this.suggestionList = suggestionList;
        this.headerText = headerText;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    public static SearchDropdownBinding bind(View rootView) {
        // Holds the id being looked up, so that the exception can name the first view found
        // absent.
        int id;
        id = ResourceIds.searchInput;
        // Each lookup searches from rootView on its own, so searchInput is found wherever it sits
        // under the root. The order of lookups, not the nesting of views, decides which missing id
        // is reported first.
        AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput != null) {
            id = ResourceIds.searchClearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon != null) {
                id = ResourceIds.searchFirstList;
                LinearLayout firstList = ViewBindings.findChildViewById(rootView, id);
                if (firstList != null) {
                    id = ResourceIds.searchSecondList;
                    LinearLayout secondList = ViewBindings.findChildViewById(rootView, id);
                    if (secondList != null) {
                        id = ResourceIds.searchInputLayout;
                        // The TextInputLayout is looked up only after the input, the clear icon
                        // and both lists were found. If it is absent, the message names
                        // ResourceIds.searchInputLayout even when later views are also absent.
                        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            id = ResourceIds.searchSuggestionList;
                            RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
                            if (suggestionList != null) {
                                id = ResourceIds.searchHeaderText;
                                TextView headerText = ViewBindings.findChildViewById(rootView, id);
                                if (headerText != null) {
                                    id = ResourceIds.searchEmptyText;
                                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                    if (emptyText != null) {
                                        id = ResourceIds.searchFooterText;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // The cast is reached only after all nine children
                                            // were found. It throws ClassCastException if the root
                                            // is not a ConstraintLayout.
                                            return new SearchDropdownBinding((ConstraintLayout) rootView,
                                                    searchInput, clearIcon, firstList, secondList, inputLayout,
                                                    suggestionList, headerText, emptyText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the failing id for the message. It
        // throws Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
