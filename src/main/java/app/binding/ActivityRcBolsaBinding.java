/*
 * Wraps the views of the card_item layout in final fields so callers reach each child directly.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves eight
 * children by id, turns the iconBlock view into a GifPlaceholderBinding2, and calls the private
 * constructor only after every lookup has succeeded. An absent child ends the call with a
 * NullPointerException naming its resource, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ActivityRcBolsaBinding {
  /**
   * Exposed only through getRoot. bind sets it from a cast, so a root that is not a
   * ConstraintLayout fails with ClassCastException before any instance exists.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout leadingFrame;

  public final FrameLayout trailingFrame;

  public final ImageView iconView;

  /**
   * Holds the nested binding built from the iconBlock view rather than the raw view, so that
   * include's children are reached through it.
   */
  public final GifPlaceholderBinding2 iconBlock;

  public final ImageView badgeView;

  public final ConstraintLayout contentPanel;

  public final TextView titleText;

  public final TextView subtitleText;

  private ActivityRcBolsaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout leadingFrame,
      @NonNull FrameLayout trailingFrame, @NonNull ImageView iconView,
      @NonNull GifPlaceholderBinding2 iconBlock, @NonNull ImageView badgeView,
      @NonNull ConstraintLayout contentPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.leadingFrame = leadingFrame;
    this.trailingFrame = trailingFrame;
    this.iconView = iconView;
    this.iconBlock = iconBlock;
    this.badgeView = badgeView;
    this.contentPanel = contentPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent and nothing attached, the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityRcBolsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRcBolsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, because with attach set the inflater would return
    // the parent and bind would search the wrong tree. A non-null parent still supplies layout
    // params. When attachToParent is true, parent must be non-null, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRcBolsaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.leadingFrame;
      FrameLayout leadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (leadingFrame == null) {
        break missingId;
      }

      id = R.id.trailingFrame;
      FrameLayout trailingFrame = ViewBindings.findChildViewById(rootView, id);
      if (trailingFrame == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iconBlock;
      View iconBlock = ViewBindings.findChildViewById(rootView, id);
      if (iconBlock == null) {
        break missingId;
      }
      // Converted straight after its null check and before badgeView is looked up. If a later
      // lookup fails, this nested binding is discarded along with the exception.
      GifPlaceholderBinding2 binding_iconBlock = GifPlaceholderBinding2.bind(iconBlock);

      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. Because the cast comes last, a
      // ViewGroup root of another type passes every lookup and fails only here.
      return new ActivityRcBolsaBinding((ConstraintLayout) rootView, leadingFrame, trailingFrame, iconView,
          binding_iconBlock, badgeView, contentPanel, titleText, subtitleText);
    }
    // Reached only through a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into a package:type/entry string, for example ending in id/badgeView when badgeView
    // is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
