/*
 * Binds two buttons inside a ScrollView root that the caller inflated, exposing the root as
 * scrollView since no getRoot method is offered. bind looks up both buttons in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ScrollTwoButtonsBinding {
  @NonNull private final ScrollView rootView;

  @NonNull public final Button firstButton;

  @NonNull public final Button secondButton;

  @NonNull public final ScrollView scrollView;

  private ScrollTwoButtonsBinding(@NonNull ScrollView rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ScrollTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found; scrollView and rootView hold the same
      // object.
      ScrollView scrollView = (ScrollView) rootView;

      return new ScrollTwoButtonsBinding((ScrollView) rootView, firstButton, secondButton,
          scrollView);
    }
    // id is firstButton or secondButton, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
