/*
 * Binds a search field layout whose root must be a LinearLayout. It checks for the text input and
 * then its surrounding layout, failing with a NullPointerException that names the first id not
 * found. Unlike the other bindings here it offers no inflate or getRoot; it is built from an
 * existing view, such as the one ProfileScreenBinding finds for its search box.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;

public final class InputFieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final LinearLayout container;

  private InputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.container = container;
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.resourceIdInputField;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdInputLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // container is the root view itself, so both fields refer to the same LinearLayout; a root
      // of another class fails with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new InputFieldBinding((LinearLayout) rootView, searchInput, searchLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
