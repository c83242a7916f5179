/*
 * Wraps a card whose root is a CardView and resolves a retry button and two text views by resource
 * id, keeping them as final fields. bind is the only way to build an instance. It stops at the
 * first id it cannot find and throws a NullPointerException that names that id, so a returned
 * object never holds a null view. There is no inflate method here, so callers must pass a card
 * view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ActionCardBinding2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private ActionCardBinding2(@NonNull CardView rootView, @NonNull AppCompatButton retryButton,
      @NonNull CardView container, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.container = container;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding2 bind(@NonNull View rootView) {
    // The labeled block below leaves id set to the lookup it last attempted. Each failed check
    // breaks out with that value, and only full success returns from inside the block.
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // container and rootView refer to the same CardView.
      CardView container = (CardView) rootView;

      id = ResourceIds.actionCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.actionCardDetail;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast already passed when container was built, so it cannot fail here, and root and
      // container end up as one object.
      return new ActionCardBinding2((CardView) rootView, retryButton, container, title, description);
    }
    // id holds the lookup that failed. The container cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
