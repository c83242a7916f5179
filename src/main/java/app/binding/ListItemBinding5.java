package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.R;

/**
 * Holds the views of the list_item5 layout. The four text fields are AutofitTextView, so the views
 * with those IDs must be of that class or a subclass.
 */
public final class ListItemBinding5 {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Button closeButton;

   @NonNull
   public final ImageView leftIcon;

   @NonNull
   public final ImageView rightIcon;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final AutofitTextView titleText;

   @NonNull
   public final AutofitTextView subtitleText;

   @NonNull
   public final AutofitTextView detailText;

   @NonNull
   public final AutofitTextView footerText;

   private ListItemBinding5(@NonNull final RelativeLayout rootView,
         @NonNull final Button closeButton, @NonNull final ImageView leftIcon,
         @NonNull final ImageView rightIcon, @NonNull final CardView cardView,
         @NonNull final AutofitTextView titleText, @NonNull final AutofitTextView subtitleText,
         @NonNull final AutofitTextView detailText, @NonNull final AutofitTextView footerText) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.cardView = cardView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.footerText = footerText;
   }

   @NonNull
   public RelativeLayout getRootView() {
      return rootView;
   }

   @NonNull
   public static ListItemBinding5 inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The parent is used only for layout parameters. When attachToParent is true it must be
      // non-null, because it is dereferenced directly.
      final View root = inflater.inflate(R.layout.list_item5, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Fails with NullPointerException naming the first missing ID. The RelativeLayout cast of the
    * root happens only after all eight lookups succeed.
    */
   @NonNull
   public static ListItemBinding5 bind(@NonNull final View rootView) {
      int id;
      // A break exits with id still set to the failed lookup. Later views are not checked.
      missingId: {
         id = R.id.list_item_close_button;
         Button _closeButton = ViewBindings.findChildViewById(rootView, id);
         if (_closeButton == null) {
            break missingId;
         }

         id = R.id.list_item_left_icon;
         ImageView _leftIcon = ViewBindings.findChildViewById(rootView, id);
         if (_leftIcon == null) {
            break missingId;
         }

         id = R.id.list_item_right_icon;
         ImageView _rightIcon = ViewBindings.findChildViewById(rootView, id);
         if (_rightIcon == null) {
            break missingId;
         }

         id = R.id.list_item_card_view;
         CardView _cardView = ViewBindings.findChildViewById(rootView, id);
         if (_cardView == null) {
            break missingId;
         }

         id = R.id.list_item_title_text;
         AutofitTextView _titleText = ViewBindings.findChildViewById(rootView, id);
         if (_titleText == null) {
            break missingId;
         }

         id = R.id.list_item_subtitle_text;
         AutofitTextView _subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (_subtitleText == null) {
            break missingId;
         }

         id = R.id.list_item_detail_text;
         AutofitTextView _detailText = ViewBindings.findChildViewById(rootView, id);
         if (_detailText == null) {
            break missingId;
         }

         id = R.id.list_item_footer_text;
         AutofitTextView _footerText = ViewBindings.findChildViewById(rootView, id);
         if (_footerText == null) {
            break missingId;
         }

         // Argument order must match the constructor. The four AutofitTextView parameters share a
         // type, so swapping two would still compile.
         return new ListItemBinding5((RelativeLayout) rootView, _closeButton, _leftIcon, _rightIcon, _cardView, _titleText, _subtitleText, _detailText, _footerText);
      }

      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
