/*
 * Inflates or binds a login form layout whose root is a ConstraintLayout, exposing its button,
 * text input field and input layout. The inflate method inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. The bind method finds the three children
 * by id and throws a NullPointerException that names the first missing one.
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

import resources.AppIds;
import resources.AppLayouts;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, which matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root, but attaching is left to
    // the addView below.
    View root = inflater.inflate(AppLayouts.loginForm, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException. Callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the returned object refers to the same root
    // view that was added to the parent.
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here, leaving id set to the missing view's id for the message
    // below.
    missingId: {
      id = AppIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppIds.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = AppIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Runs only after all three views are found. A root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new LoginFormBinding((ConstraintLayout) rootView, submitButton, inputField,
          inputLayout);
    }
    // If only inputLayout is missing, id is AppIds.inputLayout and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
