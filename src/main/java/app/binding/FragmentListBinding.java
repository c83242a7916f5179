/*
 * Binds the list fragment layout, whose root must be a FrameLayout, to typed references for its
 * container, an included section, a RecyclerView and three text views. inflate creates the tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind looks up the six
 * ids in a fixed order inside a labeled block and wraps the included section with
 * ButtonTextBinding4. It constructs the binding only once every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FragmentListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the binding made from the included view, not the view itself.
   */
  @NonNull
  public final ButtonTextBinding4 includedSection;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  private FragmentListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ButtonTextBinding4 includedSection, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.includedSection = includedSection;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewIdFragmentList, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the container, included section and list are found but the title is absent, id
    // still holds resourceIdListTitleText when the break fires, and the exception below names that
    // resource.
    missingId: {
      id = ResourceIds.resourceIdListContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdListIncludedSection;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // Wrapped as soon as its view is found, before the recycler and text views are checked.
      ButtonTextBinding4 binding4 = ButtonTextBinding4.bind(includedSection);

      id = ResourceIds.resourceIdListRecycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdListTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdListSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdListActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported even when the root has the
      // wrong type; a non-FrameLayout root with all children present fails here with
      // ClassCastException.
      return new FragmentListBinding((FrameLayout) rootView, container, binding4, list, titleText,
          subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
