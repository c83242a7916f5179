/*
 * Binds a dialog layout whose root is a ConstraintLayout: two buttons, a LinearLayout container,
 * an included sub-layout and two AutofitTextView labels. inflate creates the view from a layout
 * resource and delegates to bind. bind checks each child by ID and throws a NullPointerException
 * naming the first one it cannot find. The included sub-layout is exposed as a nested
 * ThumbnailBinding rather than as a raw view, and getRoot returns the same object stored in
 * rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Binding class for a layout resource.
 * This class holds a reference to the root view of the layout and all views that have IDs.
 * You can also obtain the thumbnail binding from this class.
 */
@SuppressWarnings("unchecked")
public final class DialogActionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerErrorSinInternet;

  @NonNull
  public final ThumbnailBinding includedBinding;

  @NonNull
  public final AutofitTextView messageText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AutofitTextView titleText;

  @NonNull
  public final Button secondaryButton;

  private DialogActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerErrorSinInternet, @NonNull ThumbnailBinding includedBinding,
      @NonNull AutofitTextView messageText, @NonNull AppCompatButton primaryButton,
      @NonNull ConstraintLayout rootLayout, @NonNull AutofitTextView titleText,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.containerErrorSinInternet = containerErrorSinInternet;
    this.includedBinding = includedBinding;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. When
    // given, parent still supplies matching layout params. Attaching is done separately below.
    View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.dialog_sin_internet, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block with id holding the ID that was not found; the code
    // after the block turns that into the exception.
    missingId: {
      id = AppIds.resourceIdX3;
      // The target type drives the generic cast, so a child with this ID of an unrelated class
      // throws ClassCastException here instead of the missing-view exception.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = AppIds.resourceIdG4;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = AppIds.resJg;
      LinearLayout containerErrorSinInternet = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorSinInternet == null) {
        break missingId;
      }

      id = AppIds.resourceIdAN;
      // Kept as a plain View and handed to ThumbnailBinding.bind below. Any exception from that
      // call is not caught here, so it escapes in place of the missing-ID message.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ThumbnailBinding binding_includePhoto = ThumbnailBinding.bind(includedBinding);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after the four lookups above have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppIds.resIdT20;
      AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.resourceIdU202;
      AutofitTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView and the public rootLayout end up
      // pointing at the same view.
      return new DialogActionsBinding((ConstraintLayout) rootView, containerErrorSinInternet,
          binding_includePhoto, messageText, primaryButton, rootLayout, titleText,
          secondaryButton);
    }
    // getResourceName gives the name in package:type/entry form, which makes the message readable
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
