/*
 * Holds the inflated brand item's root frame and its image view. The constructor is private and
 * inflate is the only factory, so an existing view tree cannot be wrapped. inflate finds the image
 * itself instead of going through a bind step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * One brand of the catalogue's brand row (layout item_brand): the card and the brand's logo.
 */
public final class ItemBrandBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView image;

  private ItemBrandBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after the optional addView. If the image is absent, the exception is thrown
    // with the inflated view already added to parent.
    ImageView image = ViewBindings.findChildViewById(root, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.image)));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ItemBrandBinding((FrameLayout) root, image);
  }
}
