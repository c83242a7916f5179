/*
 * Binds a search screen whose root is a ScrollView. It covers an autocomplete input, a
 * TextInputLayout, two buttons, four containers, two RecyclerView lists, an empty-state block, a
 * ShimmerFrameLayout and four text views. inflate creates the tree from its layout and hands the
 * root to bind, which looks up all sixteen children by id in a fixed order. Binding either returns
 * a holder whose looked-up fields are all non-null or throws a NullPointerException naming the
 * first missing id, so callers never receive a partly filled holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class SearchScreenBinding {
  private final ScrollView rootView;

  public final AutoCompleteTextView searchInput;

  public final TextView resultsHeader;

  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  /**
   * Unlike the other three containers this one is a ConstraintLayout, so the layout must declare
   * that exact type under resourceIdThirdContainer.
   */
  public final ConstraintLayout thirdContainer;

  public final LinearLayout fourthContainer;

  public final RecyclerView resultsList;

  public final RecyclerView suggestionsList;

  public final ConstraintLayout emptyStateLayout;

  public final ShimmerFrameLayout loadingShimmer;

  public final TextView hintText;

  public final TextView errorText;

  public final TextInputLayout inputLayout;

  public final TextView counterText;

  private SearchScreenBinding(ScrollView rootView,
      AutoCompleteTextView searchInput, TextView resultsHeader,
      Button firstButton, Button secondButton,
      LinearLayout firstContainer, LinearLayout secondContainer,
      ConstraintLayout thirdContainer, LinearLayout fourthContainer,
      RecyclerView resultsList, RecyclerView suggestionsList,
      ConstraintLayout emptyStateLayout, ShimmerFrameLayout loadingShimmer,
      TextView hintText, TextView errorText,
      TextInputLayout inputLayout, TextView counterText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.resultsHeader = resultsHeader;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingShimmer = loadingShimmer;
    this.hintText = hintText;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.counterText = counterText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent is handed to the inflater with attachToRoot false, so the inflated root, not the
   * parent, reaches bind. It is added only when attachToParent is true, which requires a non-null
   * parent.
   */
  public static SearchScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewIdSearchScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its declared type, so a view with the right id but a different
   * class throws ClassCastException rather than the missing-id error. Lookups stop at the first
   * null. For example, if both resultsList and suggestionsList are missing, id is
   * resourceIdResultsList when its check breaks, so only that name reaches the message.
   */
  public static SearchScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.resourceIdSearchInput;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdResultsHeader;
      TextView resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFirstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFirstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSecondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdThirdContainer;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFourthContainer;
      LinearLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdResultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSuggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdEmptyState;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdLoadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdCounter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all sixteen lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new SearchScreenBinding((ScrollView) rootView, searchInput, resultsHeader, firstButton,
          secondButton, firstContainer, secondContainer, thirdContainer, fourthContainer,
          resultsList, suggestionsList, emptyStateLayout, loadingShimmer, hintText, errorText,
          inputLayout, counterText);
    }
    // id holds the value set just before the failed lookup, which getResourceName turns into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
