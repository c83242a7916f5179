/*
 * Binds a list item layout rooted in a LinearLayout, collecting a MaterialCardView, an inner
 * LinearLayout, an icon and five text labels. inflate builds the view from a layout resource and
 * hands it to bind. bind checks all eight children by ID and builds the instance only when every
 * one is present, so getRoot and each public field are non-null afterwards. The first missing
 * child stops binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Binding class for a layout resource.
 * This class holds a reference to the root view of the layout and all views that have IDs.
 */
@SuppressWarnings("unchecked")
public final class ItemBolsaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelFour;

  private ItemBolsaBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icon, @NonNull TextView firstLabel,
      @NonNull TextView labelThree, @NonNull TextView labelFive, @NonNull TextView labelTwo,
      @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.firstLabel = firstLabel;
    this.labelThree = labelThree;
    this.labelFive = labelFive;
    this.labelTwo = labelTwo;
    this.labelFour = labelFour;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBolsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned without attaching, so bind always receives the layout root,
    // not the parent. parent, if given, only lends layout params.
    View root = inflater.inflate(AppLayouts.viewIdJ5, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBolsaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID,
    // which the code after the block reports.
    missingId: {
      id = AppIds.resMi;
      // The generic result type is taken from this assignment. A view with this ID that is not a
      // MaterialCardView fails with ClassCastException, not with the missing-view message.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppIds.resourceIdUi2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppIds.resourceIdEb;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppIds.resL90;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // The labels are looked up in the order first, two, three, four, five, which differs from
      // the constructor's parameter order. Since all five are TextView, swapped arguments would
      // still compile.
      id = AppIds.resM90;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = AppIds.resIdO90;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = AppIds.resIdP90;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = AppIds.resourceIdL90Upper;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (three, five, two, four), not the lookup order.
      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBolsaBinding((LinearLayout) rootView, cardView, contentLayout, icon,
          firstLabel, labelThree, labelFive, labelTwo, labelFour);
    }
    // Runs only after a break. It converts the saved ID into a package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
