/*
 * Binds a LinearLayout that holds an image and a text view. inflate builds it from
 * ViewIds.imageText, optionally adds it to a parent and calls bind. bind looks both children up by
 * id and casts the root to LinearLayout; the root is stored as both rootView and container.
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

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView image;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final TextView text;

   private ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
           @NonNull LinearLayout container, @NonNull TextView text) {
      this.rootView = rootView;
      this.image = image;
      this.container = container;
      this.text = text;
   }

   @NonNull
   public static ImageTextBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      missingId: {
        id = ResourceIds.imageTextImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        // The cast sits between the two lookups. A missing image is reported before a root of the
        // wrong type, but a root of the wrong type fails before the text is searched for.
        LinearLayout container = (LinearLayout) rootView;

        id = ResourceIds.imageTextText;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        // The same layout fills the root and the public container field, so container and
        // getRoot() return one object.
        return new ImageTextBinding(container, image, container,
            text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used only for layout params unless attachToParent is true, in which case it must
      // be non-null for addView.
      View root = inflater.inflate(ViewIds.imageText, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
