/*
 * Wraps an already inflated view tree and resolves three required children, a button and two text
 * views, into final fields through the static bind method. The constructor is private, so bind is
 * the only way to build an instance, and it either returns one with every field set or throws.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton textButton;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final TextView buttonMessage;

  private ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton textButton,
      @NonNull TextView buttonTitle, @NonNull TextView buttonMessage) {
    this.rootView = rootView;
    this.textButton = textButton;
    this.buttonTitle = buttonTitle;
    this.buttonMessage = buttonMessage;
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Reaching the return means all three lookups succeeded. Any break leaves id on the one view
    // that was not found, and the code after the block reports it.
    missingId: {
      id = ResourceIds.textButton;
      AppCompatButton textButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonTitle;
      TextView buttonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = ResourceIds.buttonMessage;
      TextView buttonMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      // The passed view must be a ConstraintLayout. Any other type throws ClassCastException here,
      // and only after all three children were found.
      return new ButtonTextBinding((ConstraintLayout) rootView, textButton, buttonTitle,
          buttonMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
