/*
 * Wraps an inflated image item layout, holding its ConstraintLayout root and its single ImageView.
 * inflate always inflates unattached, adds the root to the parent only when asked, then hands it
 * to bind, which looks up the ImageView and throws at once if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ImageItemBinding {
  private final ConstraintLayout rootView;
  
  public final ImageView imageView;
  
  private ImageItemBinding(ConstraintLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }
  
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
  
  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, while
    // attaching stays under this method's control.
    View root = inflater.inflate(AppLayouts.imageItem, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  public static ImageItemBinding bind(View rootView) {
    ImageView imageView;
    int id = AppIds.imageView;
    imageView = ViewBindings.<ImageView>findChildViewById(rootView, id);
    if (imageView == null) {
      // getResourceName turns the numeric ID into its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } 
    // The cast requires the root to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return new ImageItemBinding((ConstraintLayout)rootView, imageView);
  }
}
