/*
 * Holds typed references to the views of the card_item6 layout: the card container, two images and
 * the caption. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by ID in a fixed order and constructs the object only when all four are found; otherwise it
 * throws. The private constructor sets every field once, so a binding always reflects the one tree
 * it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardItemBinding6 {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CardView cardContainer;

   @NonNull
   public final ImageView thumbnailImage;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView captionText;

   private CardItemBinding6(@NonNull final LinearLayout rootView,
         @NonNull final CardView cardContainer, @NonNull final ImageView thumbnailImage,
         @NonNull final ImageView iconImage, @NonNull final TextView captionText) {
      this.rootView = rootView;
      this.cardContainer = cardContainer;
      this.thumbnailImage = thumbnailImage;
      this.iconImage = iconImage;
      this.captionText = captionText;
   }

   @NonNull
   public LinearLayout getRootView() {
      return rootView;
   }

   @NonNull
   public static CardItemBinding6 inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Passing the parent with false lets the inflater take layout params from the parent while
      // leaving attachment to the check below.
      final View root = inflater.inflate(R.layout.card_item6, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CardItemBinding6 bind(@NonNull final View rootView) {
      int id;
      // Each step stores the ID before its lookup, so a break leaves id naming the first view that
      // was not found. A view that is found but has another class fails with ClassCastException at
      // the assignment, not through this block.
      missingId: {
         id = R.id.card_item_card_container;
         CardView _cardContainer = ViewBindings.findChildViewById(rootView, id);
         if (_cardContainer == null) {
            break missingId;
         }

         id = R.id.card_item_thumbnail_image;
         ImageView _thumbnailImage = ViewBindings.findChildViewById(rootView, id);
         if (_thumbnailImage == null) {
            break missingId;
         }

         id = R.id.card_item_icon_image;
         ImageView _iconImage = ViewBindings.findChildViewById(rootView, id);
         if (_iconImage == null) {
            break missingId;
         }

         id = R.id.card_item_caption_text;
         TextView _captionText = ViewBindings.findChildViewById(rootView, id);
         if (_captionText == null) {
            break missingId;
         }

         return new CardItemBinding6((LinearLayout) rootView, _cardContainer, _thumbnailImage, _iconImage, _captionText);
      }

      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
