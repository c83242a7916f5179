/*
 * Binds a row whose root is a LinearLayout holding two ConstraintLayout panels, two images and
 * three text views. There is no inflate here, so callers pass an already built view to bind. bind
 * checks all seven children by ID and constructs the binding only when none is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

/** Binding class for a row layout with two panels. */
public final class RowItemBinding {
  /**
   * Private and has no getter in this class; it is the rootView passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout root;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView nameText;

  /**
   * Filled from row_detail_text rather than detail_text, so it does not share the ID used by the
   * card binding's detailText.
   */
  public final TextView detailText;

  public final TextView priceText;

  private RowItemBinding(final LinearLayout root, final ConstraintLayout leftPanel,
      final ConstraintLayout rightPanel, final ImageView leftImage, final ImageView rightImage,
      final TextView nameText, final TextView detailText, final TextView priceText) {
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.nameText = nameText;
    this.detailText = detailText;
    this.priceText = priceText;
  }

  /**
   * Lookups run in the listed order and stop at the first null. At that point id still holds the
   * failing ID, which the error code after the block resolves to a name.
   */
  public static RowItemBinding bind(final View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = AppIds.left_panel;
      final ConstraintLayout leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = AppIds.right_panel;
      final ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = AppIds.left_image;
      final ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = AppIds.right_image;
      final ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = AppIds.name_text;
      final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppIds.row_detail_text;
      final TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = AppIds.price_text;
      final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type fails only after all seven
      // children were found.
      return new RowItemBinding((LinearLayout) rootView, leftPanel, rightPanel, leftImage,
          rightImage, nameText, detailText, priceText);
    }
    // Reached only by a break; for example, a missing price_text ends the message in
    // id/price_text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
