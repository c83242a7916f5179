/*
 * Binds R.layout.form_field under its LinearLayout root to typed handles, all of them required.
 * They are a text input layout and its edit text, a nested header binding, three icons, three row
 * layouts and three text views. inflate creates the tree without attaching it during inflation,
 * optionally adds it to the parent, then calls bind. bind resolves twelve ids in order and hands
 * the header's own children to ButtonsBinding. It throws on the first id that resolves to no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.R;

public final class FormFieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout edtPhoneLogin;

  @NonNull
  public final TextInputEditText edtPhoneValue;

  /**
   * Holds a binding for the included header subtree rather than the raw view; it is built from the
   * view found under R.id.header.
   */
  @NonNull
  public final ButtonsBinding header;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView helper;

  @NonNull
  public final TextView error;

  private FormFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout edtPhoneLogin,
      @NonNull TextInputEditText edtPhoneValue, @NonNull ButtonsBinding header,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon, @NonNull ImageView clearIcon,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull TextView label, @NonNull TextView helper,
      @NonNull TextView error) {
    this.rootView = rootView;
    this.edtPhoneLogin = edtPhoneLogin;
    this.edtPhoneValue = edtPhoneValue;
    this.header = header;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.clearIcon = clearIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.label = label;
    this.helper = helper;
    this.error = error;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent, which is
    // what bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Control leaves this block in one of two ways: through the return at its end when all twelve
    // lookups succeed, or through a break, with id still holding the id that failed.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout edtPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneLogin == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText edtPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneValue == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because only its subtree matters here; the typed handles inside it
      // come from ButtonsBinding.bind below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the icon and row lookups, so anything ButtonsBinding.bind throws for its own
      // children surfaces before a missing icon or row could be reported.
      ButtonsBinding headerBinding = ButtonsBinding.bind(header);

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.helper;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type fails with ClassCastException,
      // and only after all twelve lookups have passed.
      return new FormFieldBinding((LinearLayout) rootView, edtPhoneLogin, edtPhoneValue, headerBinding,
          leadingIcon, trailingIcon, clearIcon, firstRow, secondRow, thirdRow, label, helper,
          error);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message. For
    // example, a missing helper view gives a message ending in id/helper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
