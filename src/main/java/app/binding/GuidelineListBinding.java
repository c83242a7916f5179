/*
 * Binds the layout ViewIds.guidelineList, resolving a Guideline, two RecyclerViews and two text
 * views under the root ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * calls the private constructor only after every lookup succeeds, and otherwise throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class GuidelineListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline counts as a required view like the others, so a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView listSubtitle;

  private GuidelineListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull TextView listTitle, @NonNull TextView listSubtitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.listTitle = listTitle;
    this.listSubtitle = listSubtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent at that point.
   */
  @NonNull
  public static GuidelineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.guidelineList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: with both lists absent, only primaryList is reported, because the block is left at
    // the first null and secondaryList is never looked up.
    missingId: {
      id = ResourceIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.primaryList;
      RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = ResourceIds.secondaryList;
      RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ResourceIds.listTitle;
      TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = ResourceIds.listSubtitle;
      TextView listSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      // Reached only after all five lookups; the root cast to ConstraintLayout can still throw
      // ClassCastException here.
      return new GuidelineListBinding((ConstraintLayout) rootView, guideline, primaryList,
          secondaryList, listTitle, listSubtitle);
    }
    // The message carries the full package:type/entry name that getResourceName returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
