/*
 * Binds the button panel layout, which holds a confirm button and two sections that are each
 * wrapped by their own nested binding. inflate creates the tree and delegates to bind, which
 * resolves the button first, then the first section, then the second. getRoot returns the root
 * that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ButtonPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HeaderBinding2 firstSection;

  @NonNull
  public final DetailCardBinding3 secondSection;

  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull HeaderBinding2 firstSection, @NonNull DetailCardBinding3 secondSection) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater from adding the view, because the explicit addView
    // below does it. A true flag with a null parent therefore fails at that call.
    View root = inflater.inflate(AppLayouts.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppIds.panelConfirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppIds.panelFirstSection;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      // The first section is bound before the second is looked up, so an error inside
      // HeaderBinding2.bind is raised even when the second section is also absent.
      HeaderBinding2 bindingfirstSection = HeaderBinding2.bind(firstSection);

      id = AppIds.panelSecondSection;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      DetailCardBinding3 bindingsecondSection = DetailCardBinding3.bind(secondSection);

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout
      // yields ClassCastException rather than the missing-view message.
      return new ButtonPanelBinding((LinearLayout) rootView, confirmButton, bindingfirstSection,
          bindingsecondSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
