/*
 * Binds the list_item5 layout, rooted at a RelativeLayout, to a button, two images, a card and
 * four AutofitTextView fields. inflate creates the tree and calls bind. bind fetches each view by
 * its list_item ID and builds the object only after all eight are found. The field names differ
 * from the ID names, so the ID each field is filled from is given in bind.
 */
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

public final class ListItemBinding5 {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Holds the view with ID list_item_close_button.
    */
   @NonNull
   public final Button btnGoogleSignIn;

   /**
    * Holds the view with ID list_item_left_icon. The next field holds list_item_right_icon.
    */
   @NonNull
   public final ImageView imageContent;

   @NonNull
   public final ImageView imgBolsaDestacadaItemWebpay;

   @NonNull
   public final CardView cardView;

   /**
    * Holds the AutofitTextView with ID list_item_title_text. The three fields after it take the
    * subtitle, detail and footer texts, in that order.
    */
   @NonNull
   public final AutofitTextView btnDoneAccount;

   @NonNull
   public final AutofitTextView tvEmailInstr;

   @NonNull
   public final AutofitTextView tvTitlePassToken;

   @NonNull
   public final AutofitTextView emailText;

   private ListItemBinding5(@NonNull final RelativeLayout rootView,
         @NonNull final Button btnGoogleSignIn, @NonNull final ImageView imageContent,
         @NonNull final ImageView imgBolsaDestacadaItemWebpay, @NonNull final CardView cardView,
         @NonNull final AutofitTextView btnDoneAccount, @NonNull final AutofitTextView tvEmailInstr,
         @NonNull final AutofitTextView tvTitlePassToken, @NonNull final AutofitTextView emailText) {
      this.rootView = rootView;
      this.btnGoogleSignIn = btnGoogleSignIn;
      this.imageContent = imageContent;
      this.imgBolsaDestacadaItemWebpay = imgBolsaDestacadaItemWebpay;
      this.cardView = cardView;
      this.btnDoneAccount = btnDoneAccount;
      this.tvEmailInstr = tvEmailInstr;
      this.tvTitlePassToken = tvTitlePassToken;
      this.emailText = emailText;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * Returns the same field as getRoot, so the two accessors can be used interchangeably.
    */
   @NonNull
   public RelativeLayout getRootView() {
      return rootView;
   }

   @NonNull
   public static ListItemBinding5 inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The parent only supplies layout params here; attachment depends solely on attachToParent
      // below.
      final View root = inflater.inflate(R.layout.list_item5, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListItemBinding5 bind(@NonNull final View rootView) {
      int id;
      // The lookups run from the close button through the footer text. If list_item_card_view is
      // missing, for example, id still holds that ID when the break fires, so the message names
      // it, and the four text lookups after it are skipped.
      missingId: {
         id = R.id.list_item_close_button;
         Button _btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
         if (_btnGoogleSignIn == null) {
            break missingId;
         }

         id = R.id.list_item_left_icon;
         ImageView _imageContent = ViewBindings.findChildViewById(rootView, id);
         if (_imageContent == null) {
            break missingId;
         }

         id = R.id.list_item_right_icon;
         ImageView _imgBolsaDestacadaItemWebpay = ViewBindings.findChildViewById(rootView, id);
         if (_imgBolsaDestacadaItemWebpay == null) {
            break missingId;
         }

         id = R.id.list_item_card_view;
         CardView _cardView = ViewBindings.findChildViewById(rootView, id);
         if (_cardView == null) {
            break missingId;
         }

         id = R.id.list_item_title_text;
         // The AutofitTextView type of the variable drives the generic lookup, so a plain TextView
         // under this ID throws ClassCastException rather than breaking.
         AutofitTextView _btnDoneAccount = ViewBindings.findChildViewById(rootView, id);
         if (_btnDoneAccount == null) {
            break missingId;
         }

         id = R.id.list_item_subtitle_text;
         AutofitTextView _tvEmailInstr = ViewBindings.findChildViewById(rootView, id);
         if (_tvEmailInstr == null) {
            break missingId;
         }

         id = R.id.list_item_detail_text;
         AutofitTextView _tvTitlePassToken = ViewBindings.findChildViewById(rootView, id);
         if (_tvTitlePassToken == null) {
            break missingId;
         }

         id = R.id.list_item_footer_text;
         AutofitTextView _emailText = ViewBindings.findChildViewById(rootView, id);
         if (_emailText == null) {
            break missingId;
         }

         // The RelativeLayout cast happens only after all eight lookups succeed. A root of another
         // class therefore fails with ClassCastException, not the missing-ID message.
         return new ListItemBinding5((RelativeLayout) rootView, _btnGoogleSignIn, _imageContent, _imgBolsaDestacadaItemWebpay, _cardView, _btnDoneAccount, _tvEmailInstr, _tvTitlePassToken, _emailText);
      }

      // getResourceName gives the package:type/entry name for the ID left by the break that fired.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
