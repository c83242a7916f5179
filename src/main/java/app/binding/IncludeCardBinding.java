/*
 * Inflates or wraps the includeCard layout and collects its views, including a nested row that
 * gets its own SingleRootBinding. The no-parent inflate delegates to the three-argument form,
 * which inflates and then calls bind. bind walks the ids in a fixed order and stops at the first
 * one with no match, naming it in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class IncludeCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the nested binding built from the included row view, not the raw view, so callers reach
   * the row's children through it.
   */
  @NonNull
  public final SingleRootBinding includedRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private IncludeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout fragmentContainer,
      @NonNull SingleRootBinding includedRow, @NonNull ImageView imageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.fragmentContainer = fragmentContainer;
    this.includedRow = includedRow;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.includeCard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId:
    {
      id = AppIds.includeContentLayout;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // This id comes from ResourceIds rather than AppIds, unlike the other lookups here.
      id = app.resources4.ResourceIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppIds.includeRow;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // The row is bound only after it has been found, so a missing row reports includeRow. What
      // happens when the row lacks its own views is decided inside SingleRootBinding.bind.
      SingleRootBinding includedRowBinding = SingleRootBinding.bind(includedRow);

      id = AppIds.includeImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppIds.includeTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludeCardBinding((ConstraintLayout) rootView, clHeader, fragmentContainer,
          includedRowBinding, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
