/*
 * Wraps one list item layout so callers can reach its views through final fields instead of
 * repeated lookups. inflate builds the layout and hands its root to bind. bind finds each required
 * child by id in a fixed order and throws as soon as one is missing. container is not looked up:
 * it is the root view itself, cast to LinearLayout, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import me.grantland.widget.AutofitTextView;

public final class ListItemBinding4 {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final LinearLayout container;

  public final AutofitTextView titleText;

  public final AutofitTextView subtitleText;

  public final TextView detailText;

  /**
   * Private: instances come only from bind, and by then every view has passed a null check.
   */
  private ListItemBinding4(LinearLayout rootView, Button actionButton, ImageView leadingImage,
      ImageView trailingImage, LinearLayout container, AutofitTextView titleText,
      AutofitTextView subtitleText, TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false so the inflater returns the item's own root
   * rather than parent, and it is added by hand afterwards. parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  public static ListItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding4 bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the first
    // missing view. If the trailing image is absent, the two earlier lookups succeed and id holds
    // list_item_trailing_image when the block exits.
    missingId: {
      id = AppIds.list_item_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.list_item_leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = AppIds.list_item_trailing_image;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // This is the same object as rootView. A root that is not a LinearLayout fails here with
      // ClassCastException, before the three text lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = AppIds.list_item_title_text;
      AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.list_item_subtitle_text;
      AutofitTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.list_item_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ListItemBinding4((LinearLayout) rootView, actionButton, leadingImage, trailingImage,
          container, titleText, subtitleText, detailText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
