/*
 * Binds an already inflated action card view tree to typed fields by looking up a button and two
 * text views under the given root, and reuses the root itself as errorLayout. bind is the only way
 * to build an instance, and it fails with a NullPointerException naming the first required id that
 * is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

/**
 * Has no getRoot. Callers reach the root through errorLayout, which is the same object.
 */
public final class ActionCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ActionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton retryButton, @NonNull ConstraintLayout errorLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorLayout = errorLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it tests the result, so after a break id holds the id that
    // failed. For example, a missing title leaves id at actionCardTitle even though the button was
    // already found.
    missingId: {
      id = AppIds.actionCardButton;
      AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, and it is cast only after the button is
      // found. A root of another type therefore raises ClassCastException only once the button
      // exists.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = AppIds.actionCardTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.actionCardSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ActionCardBinding(errorLayout, retryButton, errorLayout,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
