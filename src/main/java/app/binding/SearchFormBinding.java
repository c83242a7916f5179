/*
 * Binds the search form layout by looking up six required views in the private constructor, in
 * field order, and fails on the first one that is absent. Unlike the other bindings here, it
 * resolves ids from R.id through a generic find helper rather than a labelled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources4.AppLayouts;
import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the benefits filter sheet (layout search_form): category chips, region and comuna
 * pickers, the action button and the back caption. bind throws naming the first id it cannot find.
 */
public final class SearchFormBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Category chips. */
  @NonNull
  public final RecyclerView resultList;

  /** Region picker. */
  @NonNull
  public final AutoCompleteTextView secondInput;

  /** Comuna picker and its box, enabled once a region is chosen. */
  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final AutoCompleteTextView firstInput;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView captionText;

  private SearchFormBinding(@NonNull View rootView) {
    // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
    // before any view is searched.
    this.rootView = (LinearLayout) rootView;
    this.resultList = find(rootView, R.id.resultList);
    this.secondInput = find(rootView, R.id.secondInput);
    this.firstLayout = find(rootView, R.id.firstLayout);
    this.firstInput = find(rootView, R.id.firstInput);
    this.actionButton = find(rootView, R.id.actionButton);
    this.captionText = find(rootView, R.id.captionText);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.searchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Each call builds a fresh binding and repeats all six lookups.
    return new SearchFormBinding(rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // View.findViewById also tests rootView itself, so the root can satisfy an id here.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
