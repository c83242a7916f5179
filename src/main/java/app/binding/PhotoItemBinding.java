/*
 * Binds a LinearLayout-rooted item that has a divider, an included banner section wrapped in
 * BannerFlipperBinding, and an image view. inflate creates the tree from ViewIds.photoItem and
 * calls bind. bind checks the three ids in that order and throws a NullPointerException naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class PhotoItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as plain View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BannerFlipperBinding banner;

  @NonNull
  public final ImageView image;

  private PhotoItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull BannerFlipperBinding banner, @NonNull ImageView image) {
    this.rootView = rootView;
    this.divider = divider;
    this.banner = banner;
    this.image = image;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.photoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.bannerInclude;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // This runs before the image lookup, so a broken banner include throws from
      // BannerFlipperBinding.bind even if the image is also absent.
      BannerFlipperBinding binding_banner = BannerFlipperBinding.bind(banner);

      id = ResourceIds.photoImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new PhotoItemBinding((LinearLayout) rootView, divider, binding_banner, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The new root stays detached until the optional
    // addView.
    View root = inflater.inflate(ViewIds.photoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
