/*
 * Binds a search screen whose root is a ConstraintLayout. It holds an auto-complete field, two
 * inner layouts, a results list, text views, Material text input fields and three included
 * sections that have their own binding classes. bind looks up each child in a fixed order and
 * throws on the first one missing. For the sections it finds the container view and passes it to
 * that section's bind, so a failure inside a section comes from the nested call. inflate loads the
 * layout, optionally attaches it to a parent, and delegates to bind; getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final AutoCompleteTextView searchInput;
    @NonNull public final ConstraintLayout topLayout;
    @NonNull public final ConstraintLayout bottomLayout;
    /**
     * These three fields hold binding objects, not views, each built by its class's bind method
     * from the matching section container.
     */
    @NonNull public final GifPlaceholderBinding2 toolbarSection;
    @NonNull public final ActionCardBinding filterSection;
    @NonNull public final ButtonRowBinding3 resultsSection;
    /**
     * bind only finds this RecyclerView; setting its adapter and layout manager is left to the
     * caller.
     */
    @NonNull public final RecyclerView resultsList;
    @NonNull public final TextView emptyText;
    @NonNull public final TextInputEditText inputEdit;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final TextInputLayout secondaryInputLayout;
    @NonNull public final TextView hintText;

    /**
     * The parameter order must match the call at the end of bind; several parameters share
     * TextView or TextInputLayout types, so a swap would compile and cross the bindings.
     */
    private SearchBinding(@NonNull ConstraintLayout root,
                          @NonNull AutoCompleteTextView searchInput,
                          @NonNull ConstraintLayout topLayout,
                          @NonNull ConstraintLayout bottomLayout,
                          @NonNull GifPlaceholderBinding2 toolbarSection,
                          @NonNull ActionCardBinding filterSection,
                          @NonNull ButtonRowBinding3 resultsSection,
                          @NonNull RecyclerView resultsList,
                          @NonNull TextView emptyText,
                          @NonNull TextInputEditText inputEdit,
                          @NonNull TextInputLayout inputLayout,
                          @NonNull TextInputLayout secondaryInputLayout,
                          @NonNull TextView hintText) {
        this.root = root;
        this.searchInput = searchInput;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.toolbarSection = toolbarSection;
        this.filterSection = filterSection;
        this.resultsSection = resultsSection;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.secondaryInputLayout = secondaryInputLayout;
        this.hintText = hintText;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Each plain lookup checks for null and throws with getResourceName(id), so the message
        // shows the resource name instead of the integer.
        int id = ResourceIds.searchInput;
        AutoCompleteTextView searchInput =
                ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchTopLayout;
        ConstraintLayout topLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchBottomLayout;
        ConstraintLayout bottomLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The section lookups pass the id directly and do not update id, which still holds
        // searchBottomLayout here; the messages still name the right section because they read
        // ResourceIds.searchToolbarSection again.
        View toolbarView = ViewBindings.findChildViewById(rootView, ResourceIds.searchToolbarSection);
        if (toolbarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(ResourceIds.searchToolbarSection));
        }
        // Runs only after the container is confirmed non-null; any exception from
        // GifPlaceholderBinding2.bind propagates out of this bind unchanged, and the later lookups
        // do not run.
        GifPlaceholderBinding2 toolbarSection = GifPlaceholderBinding2.bind(toolbarView);

        View filterView = ViewBindings.findChildViewById(rootView, ResourceIds.searchFilterSection);
        if (filterView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(ResourceIds.searchFilterSection));
        }
        ActionCardBinding filterSection = ActionCardBinding.bind(filterView);

        View resultsView = ViewBindings.findChildViewById(rootView, ResourceIds.searchResultsSection);
        if (resultsView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(ResourceIds.searchResultsSection));
        }
        // Sections are bound in the order toolbar, filter, results, each before the next container
        // is searched.
        ButtonRowBinding3 resultsSection = ButtonRowBinding3.bind(resultsView);

        // From here on id is reassigned again before each lookup, so the remaining checks report
        // through the shared variable.
        id = ResourceIds.searchResultsList;
        RecyclerView resultsList =
                ViewBindings.findChildViewById(rootView, id);
        if (resultsList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchEmptyText;
        TextView emptyText =
                ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchInputEdit;
        TextInputEditText inputEdit =
                ViewBindings.findChildViewById(rootView, id);
        if (inputEdit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchInputLayout;
        TextInputLayout inputLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchSecondaryInputLayout;
        TextInputLayout secondaryInputLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (secondaryInputLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.searchHintText;
        TextView hintText =
                ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast comes last, so a root that is not a ConstraintLayout throws only after all
        // children and sections were bound.
        return new SearchBinding(
                (ConstraintLayout) rootView,
                searchInput,
                topLayout,
                bottomLayout,
                toolbarSection,
                filterSection,
                resultsSection,
                resultsList,
                emptyText,
                inputEdit,
                inputLayout,
                secondaryInputLayout,
                hintText
        );
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // attachToRoot false returns the inflated root for bind, and a given parent only
        // contributes layout parameters; attachToParent true requires a non-null parent.
        View root = inflater.inflate(ViewIds.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
