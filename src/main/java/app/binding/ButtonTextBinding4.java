/*
 * Looks up a button and two text views under a ConstraintLayout root by resource id and keeps them
 * in one immutable holder. The static bind is the only way to get an instance. It runs the lookups
 * in a fixed order and either returns a filled holder or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ButtonTextBinding4 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Holds the same object as rootView, cast to ConstraintLayout in bind, rather than a view found
   * by a separate lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private ButtonTextBinding4(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }

  @NonNull
  public static ButtonTextBinding4 bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.resourceIdR2;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdS2;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdT2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ButtonTextBinding4((ConstraintLayout) rootView, actionButton, primaryText,
          secondaryText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
