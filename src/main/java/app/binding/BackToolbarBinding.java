/*
 * Wraps the back toolbar layout. inflate builds the view tree and passes its root to bind, which
 * resolves an action button, a back button, two side sections and a nested button row, in that
 * order. The nested row is handed to its own binding, so that binding's rules apply to the views
 * inside it. Fields are final and set once in the private constructor, and getRoot returns the
 * same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import cl.wom.components.buttons.backbutton.BackButton;

public final class BackToolbarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final LinearLayout leftSection;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final ButtonRowBinding2 toolbarBinding;

  private BackToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull BackButton backButton,
      @NonNull LinearLayout leftSection, @NonNull LinearLayout rightSection,
      @NonNull ButtonRowBinding2 toolbarBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for parent. The
    // attach is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppLayouts.backToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Stops at the first absent id; views after it are not searched and the nested row is not
    // bound.
    missingId: {
      id = AppIds.toolbarActionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.toolbarBackButton;
      BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppIds.toolbarLeftSection;
      LinearLayout leftSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }

      id = AppIds.toolbarRightSection;
      LinearLayout rightSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = AppIds.toolbarButtonRow;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Runs only after all five lookups succeed, and any exception from the nested bind
      // propagates out of this method unchanged.
      ButtonRowBinding2 bindingtoolbarBinding = ButtonRowBinding2.bind(toolbarBinding);

      return new BackToolbarBinding((ConstraintLayout) rootView, actionButton, backButton,
          leftSection, rightSection, bindingtoolbarBinding);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
