/*
 * Binds the layout ViewIds.frameCard. inflate creates the view tree, bind resolves five required
 * children by id in order, and the private constructor stores them with the root ConstraintLayout
 * that getRoot returns. bind throws on the first child it cannot find, so every public field of a
 * returned instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FrameCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ConstraintLayout frameContent;

  @NonNull
  public final TextView frameText;

  private FrameCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView frameImage,
      @NonNull ConstraintLayout frameContent, @NonNull TextView frameText) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.frameImage = frameImage;
    this.frameContent = frameContent;
    this.frameText = frameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached view: it passes no parent and false, so the root gets no parent layout
   * parameters and is never added anywhere.
   */
  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView is called on parent, so parent must be non-null then.
   */
  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.frameCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top frame, bottom frame, image, content, then text. A layout lacking several of
    // these reports only the earliest in this order.
    missingId: {
      id = ResourceIds.topFrame;
      FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ResourceIds.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ResourceIds.frameImage;
      ImageView frameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = ResourceIds.frameContent;
      ConstraintLayout frameContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = ResourceIds.frameText;
      TextView frameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (frameText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeeded. A root of another type throws
      // ClassCastException here instead of a missing-view error.
      return new FrameCardBinding((ConstraintLayout) rootView, topFrame, bottomFrame, frameImage,
          frameContent, frameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
