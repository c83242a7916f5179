package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Holds typed references to the empty-state views. bind stops at the first of five ids it cannot
 * find and throws with that id's name.
 */
public final class EmptyStateBinding2 {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final Button actionButton;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  public final View divider;

  public final TextView messageText;

  public final TextView hintText;

  private EmptyStateBinding2(ConstraintLayout rootView, TextView titleText, Button actionButton,
      View divider, TextView messageText, TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params but attached only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.dialog_bam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyStateBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = AppIds.empty_state_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.empty_state_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.empty_state_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppIds.empty_state_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppIds.empty_state_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. A root of
      // another type throws ClassCastException here.
      return new EmptyStateBinding2((ConstraintLayout) rootView, titleText, actionButton, divider,
          messageText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
