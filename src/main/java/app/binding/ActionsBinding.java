/*
 * Holds typed references to the views of the actions layout: a LinearLayout root with three
 * AppCompatButtons, an inner button LinearLayout and three TextViews. Callers either use an
 * inflate overload, which inflates AppLayouts.actions and hands the new root to bind, or call bind
 * on a root they already hold. bind looks up every required view by id beneath that root and
 * builds the binding only if all seven are found, so every public field is non-null once an
 * instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import resources.AppIds;
import resources.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ActionsBinding {
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final AppCompatButton secondaryButton;
  @NonNull
  public final AppCompatButton tertiaryButton;
  @NonNull
  public final LinearLayout buttonLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView hintText;
  /**
   * Only bind calls this constructor, and only after every argument has been null-checked, so an
   * instance never holds a partial set of views.
   */
  private ActionsBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton tertiaryButton,
      @NonNull LinearLayout buttonLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
  @NonNull
  public static ActionsBinding bind(@NonNull View rootView) {
    // Shared by every check below; it is assigned only on the path that throws, to the resource
    // name of the id that was not found.
    String missingId;
    // Lookups run in field order and stop at the first absent id; for example, if the primary
    // button is found but the secondary is not, the exception names the secondary button's
    // resource and no later id is searched.
    int id = AppIds.actionsPrimaryButton;
    AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.actionsSecondaryButton;
    AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.actionsTertiaryButton;
    AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (tertiaryButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.actionsButtonLayout;
    LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (buttonLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.actionsTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.actionsSubtitle;
    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.actionsHint;
    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after all lookups succeed, so a root that is not a LinearLayout fails
    // here with a ClassCastException rather than earlier.
    return new ActionsBinding((LinearLayout) rootView, primaryButton, secondaryButton, tertiaryButton,
        buttonLayout, titleText, subtitleText, hintText);
  }
  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent supplies layout parameters and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters; LayoutInflater
    // would otherwise return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(AppLayouts.actions, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
