/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds typed references to its two
 * buttons and two text views. inflate builds the view tree and passes it to bind, which looks up
 * each child by id and either returns a fully filled binding or throws, naming the first missing
 * id. The private constructor sets each field once, so every reference on a returned instance is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ButtonsTextBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Only bind calls this, and only after all four lookups have succeeded.
   */
  private ButtonsTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; with true the inflater would
    // return the parent instead of the new root, and bind would search the wrong view.
    View root = inflater.inflate(ViewIds.buttonsTextLayout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.buttonsFirstButton;
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonsSecondButton;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonsTextOne;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.buttonsTextTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of another type passes the id checks and
      // then fails here with ClassCastException.
      return new ButtonsTextBinding((ConstraintLayout) rootView, firstButton, secondButton,
          textOne, textTwo);
    }
    // id still holds the failed lookup's value; for example, if buttonsTextOne is absent, the
    // first two lookups succeeded and the message names buttonsTextOne's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
