/*
 * Binds R.layout.shimmer_list_item, whose root is a FrameLayout, to typed handles for its
 * containers, images, card, rows, shimmer layout, placeholder and two text views. inflate builds
 * the tree unattached, attaches it when asked and calls bind. bind resolves ten ids in order and
 * throws on the first missing one. contentFrame alone is not looked up; it is taken from the root
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.R;

public final class ShimmerListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  /**
   * Always the same object as the root view, so this field and getRoot() refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ShimmerListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView avatar,
      @NonNull CardView card, @NonNull LinearLayout topRow, @NonNull LinearLayout bottomRow,
      @NonNull FrameLayout contentFrame, @NonNull ShimmerFrameLayout shimmer,
      @NonNull FrameLayout placeholder, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.avatar = avatar;
    this.card = card;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.contentFrame = contentFrame;
    this.shimmer = shimmer;
    this.placeholder = placeholder;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and leaves id holding the id that found no view.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.topRow;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as contentFrame, and id is not
      // updated, so this step is never the one reported. The cast throws ClassCastException if the
      // root is not a FrameLayout, before the remaining lookups run.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and both casts see the same
      // object.
      return new ShimmerListItemBinding((FrameLayout) rootView, container, icon, avatar, card,
          topRow, bottomRow, contentFrame, shimmer, placeholder, title, subtitle);
    }
    // For example, if every view up to placeholder is found but title is not, id is R.id.title and
    // the message ends in id/title; subtitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
