/*
 * Binds a ScrollView that holds one GifImageView. bind looks the image up by id and raises a
 * NullPointerException naming it if it is absent; otherwise it casts the root to ScrollView and
 * stores it as both rootView and scrollView. There is no inflate or getRoot here, so callers reach
 * the root through scrollView.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ScrollGifBinding {
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final GifImageView gifImage;

   @NonNull
   public final ScrollView scrollView;

   private ScrollGifBinding(@NonNull ScrollView rootView, @NonNull GifImageView gifImage,
           @NonNull ScrollView scrollView) {
      this.rootView = rootView;
      this.gifImage = gifImage;
      this.scrollView = scrollView;
   }

   @NonNull
   public static ScrollGifBinding bind(@NonNull View rootView) {
      // Looks up the required child; if it is missing, it is reported by its resource name.
      int id;
      missingId: {
        id = ResourceIds.scrollGifImage;
        GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (gifImage == null) {
          break missingId;
        }

        // The cast runs after the lookup, so a missing image is reported before a root of the
        // wrong type.
        ScrollView scrollView = (ScrollView) rootView;

        // One ScrollView fills both rootView and scrollView, so the two fields always refer to the
        // same object.
        return new ScrollGifBinding(scrollView, gifImage, scrollView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
