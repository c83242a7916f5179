/*
 * Binds an already inflated footer tree, whose root is a ScrollView, to typed fields for its
 * action button and message text. bind checks the button first, then the message, and builds the
 * object only if both exist; otherwise it throws, naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FooterBinding2 {
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final TextView messageText;

   private FooterBinding2(@NonNull final ScrollView rootView, @NonNull final Button actionButton,
         @NonNull final ScrollView scrollView, @NonNull final TextView messageText) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.scrollView = scrollView;
      this.messageText = messageText;
   }

   @NonNull
   public static FooterBinding2 bind(@NonNull final View rootView) {
      int id;
      missingId: {
         id = R.id.footer_action_button;
         Button _actionButton = ViewBindings.findChildViewById(rootView, id);
         if (_actionButton == null) {
            break missingId;
         }

         // The root also serves as the scrollView field. It is cast rather than looked up because
         // findChildViewById searches only below the root. A root that is not a ScrollView throws
         // ClassCastException here, after the button check has passed.
         ScrollView scrollView = (ScrollView) rootView;

         id = R.id.footer_message_text;
         TextView _messageText = ViewBindings.findChildViewById(rootView, id);
         if (_messageText == null) {
            break missingId;
         }

         return new FooterBinding2((ScrollView) rootView, _actionButton, scrollView, _messageText);
      }

      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
