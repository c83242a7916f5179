/*
 * Binds a summary row layout under a ConstraintLayout root: an icon, title, date, amount and
 * status text, four detail texts and two divider views. bind resolves the eleven children in the
 * same order the constructor takes them and throws, naming the id, at the first one absent.
 * inflate inflates the layout, optionally attaches it, and then binds it. The child fields are
 * public and final, while root stays private behind getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryRowBinding {
  public final TextView amountText;

  public final TextView dateText;

  /**
   * dividerTop and dividerBottom are plain Views, so any view type at those ids is accepted.
   */
  public final View dividerBottom;

  public final View dividerTop;

  /**
   * detailOne to detailFour come from summaryDetailOne to summaryDetailFour, looked up in that
   * numeric order even though the fields are declared in a different order.
   */
  public final TextView detailFour;

  public final TextView detailOne;

  public final TextView detailThree;

  public final TextView detailTwo;

  public final ImageView iconImage;

  private final ConstraintLayout root;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * Called only from bind after all eleven lookups succeed, so no field is null.
   */
  private ItemSummaryRowBinding(ConstraintLayout root, ImageView iconImage, TextView titleText,
      TextView dateText, TextView amountText, TextView statusText, TextView detailOne,
      TextView detailTwo, TextView detailThree, TextView detailFour, View dividerTop,
      View dividerBottom) {
    this.root = root;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static ItemSummaryRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both
      // summaryDateText and summaryDetailTwo missing, the message names summaryDateText.
      id = app.resources4.ResourceIds.summaryIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDetailOne;
      TextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDetailTwo;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDetailThree;
      TextView detailThree = ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDetailFour;
      TextView detailFour = ViewBindings.findChildViewById(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.summaryDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast is the last step, so a root of another class passes every lookup and then fails
      // with ClassCastException.
      return new ItemSummaryRowBinding((ConstraintLayout) rootView, iconImage, titleText, dateText,
          amountText, statusText, detailOne, detailTwo, detailThree, detailFour, dividerTop,
          dividerBottom);
    }
    // The failed id's package:type/entry name is resolved here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns it directly, while parent still
    // provides layout params.
    View root = inflater.inflate(app.resources4.ViewIds.itemSummaryRow, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the row already in parent.
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
