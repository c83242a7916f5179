/*
 * Inflates or binds a detail layout with a LinearLayout root and exposes its button, rows, image
 * and auto-fitting text views as final fields. inflate creates the view tree without attaching it,
 * optionally adds it to parent, then hands it to bind. bind resolves each id in a fixed order and
 * throws a NullPointerException naming the first one not found. The row fields are offset from the
 * id names: row1 is the root itself, row2 holds detailRow2, row3 holds detailRow3, and row4 holds
 * detailRow4.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.AppIds;
import app.AppLayouts;

import me.grantland.widget.AutofitTextView;

public final class ItemDetailBalanceBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled with the root layout, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout row1;

  /**
   * Holds the view bind finds for detailRow2, which bind keeps in a local named row1.
   */
  @NonNull
  public final LinearLayout row2;

  /**
   * Holds the view bind finds for detailRow3, which bind keeps in a local named row2.
   */
  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final AutofitTextView title;

  @NonNull
  public final AutofitTextView subtitle;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final AutofitTextView value1;

  @NonNull
  public final AutofitTextView value2;

  @NonNull
  public final AutofitTextView label1;

  @NonNull
  public final AutofitTextView label2;

  @NonNull
  public final AutofitTextView label3;

  @NonNull
  public final AutofitTextView label4;

  @NonNull
  public final AutofitTextView label5;

  @NonNull
  public final AutofitTextView label6;

  private ItemDetailBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout container, @NonNull ImageView imageView, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull AutofitTextView title,
      @NonNull AutofitTextView subtitle, @NonNull LinearLayout row4,
      @NonNull AutofitTextView value1, @NonNull AutofitTextView value2,
      @NonNull AutofitTextView label1, @NonNull AutofitTextView label2,
      @NonNull AutofitTextView label3, @NonNull AutofitTextView label4,
      @NonNull AutofitTextView label5, @NonNull AutofitTextView label6) {
    this.root = rootView;
    this.button = button;
    this.container = container;
    this.imageView = imageView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.title = title;
    this.subtitle = subtitle;
    this.row4 = row4;
    this.value1 = value1;
    this.value2 = value2;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passing false to inflate means the parent only supplies layout parameters, and the separate
   * addView step attaches the root when asked. parent must therefore be non-null whenever
   * attachToParent is true. Example: inflate(inflater, list, false) returns a detached binding
   * that the caller can add later.
   */
  @NonNull
  public static ItemDetailBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.itemDetail, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through findChildViewById, which searches beneath rootView only. The root itself
   * enters through the cast below and the final constructor call.
   */
  @NonNull
  public static ItemDetailBalanceBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = AppIds.detailButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppIds.detailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppIds.detailImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Becomes the value for row1. The cast throws ClassCastException for a root that is not a
      // LinearLayout, and it runs after the three lookups above.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = AppIds.detailRow2;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = AppIds.detailRow3;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = AppIds.detailTitle;
      AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppIds.detailSubtitle;
      AutofitTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppIds.detailRow4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = AppIds.detailValue1;
      AutofitTextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = AppIds.detailValue2;
      AutofitTextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = AppIds.detailLabel1;
      AutofitTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = AppIds.detailLabel2;
      AutofitTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = AppIds.detailLabel3;
      AutofitTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = AppIds.detailLabel4;
      AutofitTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = AppIds.detailLabel5;
      AutofitTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = AppIds.detailLabel6;
      AutofitTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, so rootView2 lands in row1, the local row1 in
      // row2 and the local row2 in row3. Reordering either list moves views between fields without
      // any compile error, since the types match.
      return new ItemDetailBalanceBinding((LinearLayout) rootView, button, container, imageView,
          rootView2, row1, row2, title, subtitle, row4, value1, value2, label1, label2, label3,
          label4, label5, label6);
    }
    // id is the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
