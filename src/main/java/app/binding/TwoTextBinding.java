/*
 * Inflates or wraps the twoText ConstraintLayout and stores four looked-up views plus the root as
 * typed fields. Both inflate overloads end in bind, which finds firstContainer, secondContainer
 * and the two TextViews by id and uses the root itself as innerContainer. A missing view yields a
 * NullPointerException naming the first absent id, checked in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class TwoTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private TwoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout innerContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.innerContainer = innerContainer;
    this.secondContainer = secondContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.twoText, parent, false);
    if (attachToParent) {
      // parent must be non-null here because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId:
    {
      id = AppIds.twoTextFirstContainer;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      // innerContainer is the root, cast right after the first container is found; a root that is
      // not a ConstraintLayout throws ClassCastException here, before secondContainer or the texts
      // are checked.
      ConstraintLayout innerContainer = (ConstraintLayout) rootView;

      id = AppIds.twoTextSecondContainer;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = AppIds.twoTextTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.twoTextSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new TwoTextBinding((ConstraintLayout) rootView, firstContainer, innerContainer,
          secondContainer, titleText, subtitleText);
    }
    // Example: if only the subtitle is missing, every earlier lookup succeeded, id is
    // AppIds.twoTextSubtitle, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
