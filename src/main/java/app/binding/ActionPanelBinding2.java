/*
 * Gives typed access to a panel's views whose root is a FrameLayout, resolved once by bind and
 * then held in final public fields. bind looks each id up under the root in a fixed order and
 * casts the root for the frame field. It builds the object only after every lookup succeeds. The
 * first id that comes back null is turned into its resource name and reported in a
 * NullPointerException, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.AppIds;

public final class ActionPanelBinding2 {
  /**
   * Holds the root passed to bind, the same object that frame refers to.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final CardView card;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so frame and root always
   * refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Private, so bind is the only way to build one; the arguments are stored as given.
   */
  private ActionPanelBinding2(@NonNull FrameLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull TextView label1,
      @NonNull CardView card, @NonNull FrameLayout frame, @NonNull ImageView icon,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.root = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.label1 = label1;
    this.card = card;
    this.frame = frame;
    this.icon = icon;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  /**
   * Expects rootView to be the panel's root. findChildViewById searches only beneath rootView,
   * never rootView itself. Its generic result takes the type of the variable it is assigned to, so
   * a view with the right id but another class fails with ClassCastException rather than null.
   * Example: if actionIcon is absent, the five earlier lookups succeed, id is left at actionIcon,
   * and the message names that resource.
   */
  @NonNull
  public static ActionPanelBinding2 bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = AppIds.actionButton1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = AppIds.actionButton2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = AppIds.actionButton3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = AppIds.actionLabel;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = AppIds.actionCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first five
      // lookups; this step never breaks out of the block.
      FrameLayout frame = (FrameLayout) rootView;

      id = AppIds.actionIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppIds.actionRow1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = AppIds.actionRow2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = AppIds.actionRow3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = AppIds.actionRow4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // The same id is used for the caption in ScrollDetailBinding2, so both layouts share it.
      id = AppIds.caption;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = AppIds.actionText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = AppIds.actionText3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = AppIds.actionText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new ActionPanelBinding2((FrameLayout) rootView, button1, button2, button3, label1,
          card, frame, icon, row1, row2, row3, row4, text1, text2, text3, text4);
    }
    // Runs only after a break, so id holds the lookup that failed. getResourceName gives the
    // package:type/entry form. The label and this local share a name without clashing because Java
    // keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
