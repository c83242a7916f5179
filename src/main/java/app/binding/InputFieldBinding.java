package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;

/**
 * Has no inflate method, so it only binds an already inflated view, for example an included
 * section.
 */
public final class InputFieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout container;

  private InputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.container = container;
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.resourceIdInputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root itself serves as container. It is cast rather than found by id, and the cast
      // throws unless it is a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // rootView and container are the same object.
      return new InputFieldBinding((LinearLayout) rootView, inputField, inputLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
