/*
 * Binds a dashboard layout by finding its views under a given root view and holding them in public
 * final fields. The bind method looks up 15 children by id in a fixed order and stops at the first
 * one that is absent. It then throws a NullPointerException that names the missing id's resource.
 * Two of the children, the header and the footer, are not stored as views. Each is handed to its
 * own binding class, and only the resulting binding object is kept. Once every lookup succeeds,
 * the root is cast to LinearLayout and everything is passed to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

import com.google.android.material.tabs.TabLayout;

public final class DashboardBinding {
  /**
   * Callers reach the root only through getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentCard;

  @NonNull
  public final LinearLayout headerPanel;

  /**
   * Holds a binding built from the view with id AppIds.header, not the view itself. Children of
   * that included view are reached through this object.
   */
  @NonNull
  public final ActionItemBinding2 headerBinding;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout listPanel;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ConstraintLayout footerCard;

  @NonNull
  public final ButtonRowBinding footerBinding;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ImageView rightImage;

  /**
   * Parameters follow the order of bind's lookups, not the order the fields are declared in.
   * Several parameters share a type: two ConstraintLayouts, two LinearLayouts, two ImageViews and
   * three TextViews. Swapping two of them would still compile but would wire the wrong views to
   * the fields.
   */
  private DashboardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout contentCard, @NonNull ConstraintLayout footerCard,
      @NonNull LinearLayout headerPanel, @NonNull LinearLayout listPanel,
      @NonNull CardView cardView, @NonNull ActionItemBinding2 headerBinding,
      @NonNull ButtonRowBinding footerBinding, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RecyclerView itemList, @NonNull TabLayout tabBar,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
      @NonNull TextView captionLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentCard = contentCard;
    this.footerCard = footerCard;
    this.headerPanel = headerPanel;
    this.listPanel = listPanel;
    this.cardView = cardView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.itemList = itemList;
    this.tabBar = tabBar;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.captionLabel = captionLabel;
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed. The error message below depends on that.
    int id;
    // Each null result breaks out of this block, which skips the return. Control then falls to the
    // throw, so a partly bound object is never built.
    missingId: {
      id = AppIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.contentCard;
      ConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = AppIds.footerCard;
      ConstraintLayout footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = AppIds.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = AppIds.listPanel;
      LinearLayout listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = AppIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only once the header view has been found. The nested bind receives that view as its
      // own root.
      ActionItemBinding2 headerBinding = ActionItemBinding2.bind(headerView);

      id = AppIds.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Mirrors the header step. The footer view is kept only as the ButtonRowBinding built from
      // it.
      ButtonRowBinding footerBinding = ButtonRowBinding.bind(footerView);

      id = AppIds.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = AppIds.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = AppIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = AppIds.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = AppIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = AppIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = AppIds.captionLabel;
      TextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      // The cast runs only after all 15 lookups succeed. If the root is not a LinearLayout, a
      // ClassCastException is thrown here even though every child was found.
      return new DashboardBinding((LinearLayout) rootView, actionButton, contentCard, footerCard,
          headerPanel, listPanel, cardView, headerBinding, footerBinding, leftImage, rightImage,
          itemList, tabBar, titleLabel, subtitleLabel, captionLabel);
    }
    // getResourceName returns the name in "package:type/entry" form. For example, if actionButton
    // and contentCard are found but footerCard is missing, id is AppIds.footerCard and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
