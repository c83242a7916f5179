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
public final class SummaryRowBinding3 {
  /**
   * This is the layout root, while contentLayout is a separate child found by its own id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView fourthLabel;

  private SummaryRowBinding3(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView image, @NonNull TextView firstLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fifthLabel, @NonNull TextView secondLabel,
      @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.firstLabel = firstLabel;
    this.thirdLabel = thirdLabel;
    this.fifthLabel = fifthLabel;
    this.secondLabel = secondLabel;
    this.fourthLabel = fourthLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params during inflation but is joined only when attachToParent is
   * true. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static SummaryRowBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.viewIdJ5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order, and only the first missing view is reported, by resource name. A
   * view of the wrong type throws ClassCastException instead of the NullPointerException.
   */
  @NonNull
  public static SummaryRowBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppIds.resMi;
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
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppIds.resL90;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = AppIds.resM90;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = AppIds.resIdO90;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = AppIds.resIdP90;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = AppIds.resourceIdL90Upper;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // The constructor takes the labels as first, third, fifth, second, fourth. All five are
      // TextView, so a mismatch with that order compiles silently and binds the wrong view to a
      // field.
      return new SummaryRowBinding3((LinearLayout) rootView, cardView, contentLayout, image,
          firstLabel, thirdLabel, fifthLabel, secondLabel, fourthLabel);
    }
    // id was set just before the failed lookup, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
