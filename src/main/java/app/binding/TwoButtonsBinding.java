/*
 * Provides a ConstraintLayout with a positive and a negative button, inflated from
 * ViewIds.twoButtons. inflate inflates without attaching, adds the root to parent only when
 * attachToParent is true, then calls bind. bind requires both buttons and throws if either is
 * absent, and getRoot hands the root back for placement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class TwoButtonsBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button positiveButton;

  @NonNull public final Button negativeButton;

  private TwoButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // false keeps it detached. The add then happens once, in the branch below, and attaching
    // requires a non-null parent.
    View root = inflater.inflate(ViewIds.twoButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The positive button is checked first, so if both buttons are missing the message names
      // positiveButton.
      id = ResourceIds.positiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.negativeButton;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new TwoButtonsBinding((ConstraintLayout) rootView, positiveButton, negativeButton);
    }
    // The root is cast to ConstraintLayout only after both buttons are found, so a wrong root type
    // shows up as ClassCastException at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
