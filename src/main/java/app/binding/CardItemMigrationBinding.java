/*
 * Binds the card layout AppLayouts.card_item. inflate builds the tree, optionally attaches it and
 * passes it to bind. bind looks up a button, an image, three linear sections, six text views and
 * two dividers by ID before calling the private constructor. No instance exists unless all
 * thirteen lookups succeed, and the first missing ID is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/** Binding class for view card_item.xml */
public final class CardItemMigrationBinding {
  /**
   * Private and read through getRoot; set from the CardView cast at the end of bind.
   */
  private final CardView root;

  public final AppCompatButton button;

  public final ImageView image;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView captionText;

  public final TextView detailText;

  public final TextView footnoteText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Only bind calls this, after checking each argument for null. Several TextView and LinearLayout
   * parameters sit side by side, so their order must match the call in bind.
   */
  private CardItemMigrationBinding(final CardView root, final AppCompatButton button, final ImageView image,
      final LinearLayout headerLayout, final LinearLayout bodyLayout,
      final LinearLayout footerLayout, final TextView titleText, final TextView subtitleText,
      final TextView valueText, final TextView captionText, final TextView detailText,
      final TextView footnoteText, final View topDivider, final View bottomDivider) {
    this.root = root;
    this.button = button;
    this.image = image;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footnoteText = footnoteText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public CardView getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here, so callers pass a parent or null explicitly. With
   * attachToParent true, parent must be non-null for addView.
   */
  public static CardItemMigrationBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(AppLayouts.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws after the root has
    // joined parent.
    return bind(root);
  }

  /**
   * id tracks the current lookup, and a break out of the labeled block sends control to the error
   * code with that id still set.
   */
  public static CardItemMigrationBinding bind(final View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = AppIds.button;
      final AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppIds.image;
      final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppIds.header_layout;
      final LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppIds.body_layout;
      final LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppIds.footer_layout;
      final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppIds.title_text;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.subtitle_text;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.value_text;
      final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppIds.caption_text;
      final TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppIds.detail_text;
      final TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = AppIds.footnote_text;
      final TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Both dividers are kept as plain View, so any view type satisfies these two lookups.
      id = AppIds.top_divider;
      final View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = AppIds.bottom_divider;
      final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The CardView cast is last, so a root of a different type fails with ClassCastException
      // only after all children were found.
      return new CardItemMigrationBinding((CardView) rootView, button, image, headerLayout, bodyLayout,
          footerLayout, titleText, subtitleText, valueText, captionText, detailText, footnoteText,
          topDivider, bottomDivider);
    }
    // For example, if header_layout were absent, the lookups stop there and the message names
    // header_layout rather than any later missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
