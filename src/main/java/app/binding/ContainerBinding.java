/*
 * Wraps an inflated container layout and keeps typed references to its content frame and to two
 * nested sub-layouts, each wrapped by its own binding through HeaderBinding.bind and
 * TabPagerBinding2.bind. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ContainerBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HeaderBinding imageSection;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TabPagerBinding2 statusSection;

  private ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull HeaderBinding imageSection, @NonNull TabPagerBinding2 statusSection) {
    this.rootLayout = rootView;
    this.contentFrame = contentFrame;
    this.imageSection = imageSection;
    this.statusSection = statusSection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view yet. When attachToParent is true the add happens next, so parent must then be
    // non-null.
    View root = inflater.inflate(ViewIds.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed. findChildViewById searches beneath rootView, not rootView itself.
    missingId: {
      id = ResourceIds.containerContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.containerImageSection;
      View imageSection = ViewBindings.findChildViewById(rootView, id);
      if (imageSection == null) {
        break missingId;
      }
      HeaderBinding binding_imageSection = HeaderBinding.bind(imageSection);

      id = ResourceIds.containerStatusSection;
      View statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }
      TabPagerBinding2 binding_statusSection = TabPagerBinding2.bind(statusSection);

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new ContainerBinding((ConstraintLayout) rootView, contentFrame, binding_imageSection,
          binding_statusSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
