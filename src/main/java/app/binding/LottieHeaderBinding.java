/*
 * Binds a ConstraintLayout layout that holds a nested section, bound through ProgressCardBinding,
 * and a Lottie animation view. inflate creates the layout and calls bind. bind finds the nested
 * root by id and binds it into its own holder, then finds the animation view. It throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class LottieHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressCardBinding headerBinding;

  @NonNull
  public final LottieAnimationView animationView;

  private LottieHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressCardBinding headerBinding, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.animationView = animationView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no parent layout params and is
   * attached nowhere.
   */
  @NonNull
  public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it is then used for addView.
    View root = inflater.inflate(ViewIds.viewIdB, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.resourceIdJ1;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs before the animation view is looked up, so any exception it raises
      // comes first and propagates unchanged out of this bind.
      ProgressCardBinding binding_headerBinding = ProgressCardBinding.bind(headerBinding);

      id = ResourceIds.resourceIdFN;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new LottieHeaderBinding((ConstraintLayout) rootView, binding_headerBinding,
          animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
