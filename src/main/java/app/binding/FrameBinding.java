/*
 * Binds a FrameLayout-rooted layout that holds a button, two text views, a LinearLayout container
 * and an included section wrapped in GifCaptionBinding. inflate creates the tree from
 * ViewIds.frame and delegates to bind. bind resolves the five children in field order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final GifCaptionBinding gifCaption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView secondaryText;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button,
      @NonNull TextView primaryText, @NonNull GifCaptionBinding gifCaption,
      @NonNull LinearLayout container, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.button = button;
    this.primaryText = primaryText;
    this.gifCaption = gifCaption;
    this.container = container;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.frameButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.framePrimaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The include is found by its own id in this layout, and its root view is then handed to
      // GifCaptionBinding.bind. A view missing inside the include throws from that call with an id
      // of the included layout, and the lookups after it never run.
      id = ResourceIds.gifCaptionInclude;
      View gifCaption = ViewBindings.findChildViewById(rootView, id);
      if (gifCaption == null) {
        break missingId;
      }
      GifCaptionBinding binding_gifCaption = GifCaptionBinding.bind(gifCaption);

      id = ResourceIds.frameContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.frameSecondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // This point is reached only after all five lookups pass. The FrameLayout cast is the one
      // check on the root's type.
      return new FrameBinding((FrameLayout) rootView, button, primaryText, binding_gifCaption, container, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while it
    // stays detached until the addView below.
    View root = inflater.inflate(ViewIds.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
