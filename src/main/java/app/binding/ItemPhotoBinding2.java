/*
 * Wraps a photo item layout: a photo, a caption row, title and subtitle text, and a separator,
 * under a ConstraintLayout root. inflate inflates the layout, attaches it if asked, and hands the
 * root to bind. bind finds the five children in a fixed order and throws, naming the resource, at
 * the first absent one. Fields are final, and root is private behind getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoBinding2 {
  public final LinearLayout captionRow;

  public final ImageView photoImage;

  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any view class placed under photoSeparator passes the lookup.
   */
  public final View separator;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The parameters follow the lookup order in bind, not the field order.
   */
  private ItemPhotoBinding2(ConstraintLayout root, ImageView photoImage, LinearLayout captionRow,
      TextView titleText, TextView subtitleText, View separator) {
    this.root = root;
    this.photoImage = photoImage;
    this.captionRow = captionRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separator = separator;
  }

  @NonNull
  public static ItemPhotoBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = app.resources4.ResourceIds.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.photoCaptionRow;
      LinearLayout captionRow = ViewBindings.findChildViewById(rootView, id);
      if (captionRow == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.photoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.photoSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.photoSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast runs after every child is found, so a non-ConstraintLayout root fails only
      // at this point.
      return new ItemPhotoBinding2((ConstraintLayout) rootView, photoImage, captionRow, titleText,
          subtitleText, separator);
    }
    // The name comes from the id left by the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhotoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself; parent only supplies its
    // layout params.
    View root = inflater.inflate(app.resources4.ViewIds.itemPhoto, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
