/*
 * Binds a header with a ConstraintLayout root, giving typed fields for its icon and two text
 * views. bind casts the root first, looks up the three children in order, and throws a
 * NullPointerException naming the first id that is not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.AppIds;

public final class ItemHeaderBinding2 {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not a child: bind sets it to the root view, so content and root are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.content = content;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemHeaderBinding2 bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned. This works because a ClassCastException here
      // leaves the method before reaching the code that reads id, and every break happens after id
      // is set.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = AppIds.headerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppIds.headerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.headerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemHeaderBinding2((ConstraintLayout) rootView, content, icon, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
