/*
 * Binds the AppLayouts.itemCard layout, a ConstraintLayout root holding a LinearLayout, a Button,
 * a CardView, an ImageView and two TextViews, each stored in a final field. bind finds the views
 * by id after inflate builds the tree. The constructor is private, so a binding exists only when
 * all six lookups succeeded. A missing view stops the lookups and produces a NullPointerException
 * whose message ends with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemCardBinding {
  private final ConstraintLayout rootLayout;

  public final LinearLayout linearContent;

  public final Button actionButton;

  public final CardView cardContainer;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Stores references only; bind has already rejected nulls, so callers can use every field
   * without checks.
   */
  private ItemCardBinding(ConstraintLayout rootLayout, LinearLayout linearContent,
      Button actionButton, CardView cardContainer, ImageView imageView, TextView titleText,
      TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.linearContent = linearContent;
    this.actionButton = actionButton;
    this.cardContainer = cardContainer;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.itemCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order: linear content, action button, card, image, title, subtitle.
   * If both the card and the title were absent, the message would name the card, since its lookup
   * comes first and the search stops there.
   */
  public static ItemCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppIds.itemLinearContent;
      LinearLayout linearContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = AppIds.itemActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.itemCardContainer;
      CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = AppIds.itemImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppIds.itemTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.itemSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemCardBinding((ConstraintLayout) rootView, linearContent, actionButton,
          cardContainer, imageView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
