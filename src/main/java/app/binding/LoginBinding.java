/*
 * Binds the login5 layout, rooted at a ConstraintLayout, to fields for its form containers, email
 * and password inputs, a progress frame, images, rows, texts, a divider and a WebView, plus a
 * nested binding for an included view. The one-argument inflate forwards to the three-argument
 * form, which inflates, attaches the tree if asked, and calls bind. bind looks up each ID in
 * order, hands the included subtree to GifPlaceholderBinding2.bind, and only then constructs the
 * object. The first missing ID ends the sequence with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LoginBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Button submitButton;

   @NonNull
   public final ConstraintLayout formLayout;

   @NonNull
   public final ConstraintLayout emailLayout;

   @NonNull
   public final ConstraintLayout passwordLayout;

   @NonNull
   public final EditText emailField;

   @NonNull
   public final EditText passwordField;

   @NonNull
   public final FrameLayout progressFrame;

   /**
    * Holds a binding object rather than a view: it wraps the subtree found under
    * login_toolbar_include and is built by GifPlaceholderBinding2.bind while this class's bind
    * runs.
    */
   @NonNull
   public final GifPlaceholderBinding2 toolbarInclude;

   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final ImageView backgroundImage;

   @NonNull
   public final LinearLayout buttonRow;

   @NonNull
   public final LinearLayout footerRow;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView messageText;

   @NonNull
   public final TextView linkText;

   @NonNull
   public final View dividerView;

   /**
    * Holds the view under login_web_view. It is the last lookup, so it is resolved only after
    * every earlier view, including the include, has been found.
    */
   @NonNull
   public final WebView webView;

   /**
    * Called only from bind once every lookup has returned non-null. Several parameters share a
    * type, so the order here and in the call must stay aligned.
    */
   private LoginBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button submitButton,
         @NonNull final ConstraintLayout formLayout, @NonNull final ConstraintLayout emailLayout,
         @NonNull final ConstraintLayout passwordLayout, @NonNull final EditText emailField,
         @NonNull final EditText passwordField, @NonNull final FrameLayout progressFrame,
         @NonNull final GifPlaceholderBinding2 toolbarInclude, @NonNull final ImageView logoImage,
         @NonNull final ImageView backgroundImage, @NonNull final LinearLayout buttonRow,
         @NonNull final LinearLayout footerRow, @NonNull final TextView titleText,
         @NonNull final TextView messageText, @NonNull final TextView linkText,
         @NonNull final View dividerView, @NonNull final WebView webView) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.formLayout = formLayout;
      this.emailLayout = emailLayout;
      this.passwordLayout = passwordLayout;
      this.emailField = emailField;
      this.passwordField = passwordField;
      this.progressFrame = progressFrame;
      this.toolbarInclude = toolbarInclude;
      this.logoImage = logoImage;
      this.backgroundImage = backgroundImage;
      this.buttonRow = buttonRow;
      this.footerRow = footerRow;
      this.titleText = titleText;
      this.messageText = messageText;
      this.linkText = linkText;
      this.dividerView = dividerView;
      this.webView = webView;
   }

   @NonNull
   public ConstraintLayout getRootView() {
      return rootView;
   }

   @NonNull
   public static LoginBinding inflate(@NonNull final LayoutInflater inflater) {
      // Passes a null parent, so the inflater has no parent to take layout params from, and false,
      // so nothing is attached. The caller must add getRootView() to a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoginBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Even with a parent, false is always passed to the inflater; adding the view is left to the
      // check below.
      final View root = inflater.inflate(R.layout.login5, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LoginBinding bind(@NonNull final View rootView) {
      int id;
      missingId: {
         id = R.id.login_submit_button;
         Button _submitButton = ViewBindings.findChildViewById(rootView, id);
         if (_submitButton == null) {
            break missingId;
         }

         id = R.id.login_form_layout;
         ConstraintLayout _formLayout = ViewBindings.findChildViewById(rootView, id);
         if (_formLayout == null) {
            break missingId;
         }

         id = R.id.login_email_layout;
         ConstraintLayout _emailLayout = ViewBindings.findChildViewById(rootView, id);
         if (_emailLayout == null) {
            break missingId;
         }

         id = R.id.login_password_layout;
         ConstraintLayout _passwordLayout = ViewBindings.findChildViewById(rootView, id);
         if (_passwordLayout == null) {
            break missingId;
         }

         id = R.id.login_email_field;
         EditText _emailField = ViewBindings.findChildViewById(rootView, id);
         if (_emailField == null) {
            break missingId;
         }

         id = R.id.login_password_field;
         EditText _passwordField = ViewBindings.findChildViewById(rootView, id);
         if (_passwordField == null) {
            break missingId;
         }

         id = R.id.login_progress_frame;
         FrameLayout _progressFrame = ViewBindings.findChildViewById(rootView, id);
         if (_progressFrame == null) {
            break missingId;
         }

         id = R.id.login_toolbar_include;
         // The include is fetched as a plain View because only its presence is checked here. Its
         // inner views are resolved by the nested bind.
         View _include = ViewBindings.findChildViewById(rootView, id);
         if (_include == null) {
            break missingId;
         }
         // Runs before the remaining lookups. Anything it throws leaves this method directly
         // instead of passing through the missing-ID handler, and the lookups after it are not
         // reached.
         GifPlaceholderBinding2 _toolbarInclude = GifPlaceholderBinding2.bind(_include);

         id = R.id.login_logo_image;
         ImageView _logoImage = ViewBindings.findChildViewById(rootView, id);
         if (_logoImage == null) {
            break missingId;
         }

         id = R.id.login_background_image;
         ImageView _backgroundImage = ViewBindings.findChildViewById(rootView, id);
         if (_backgroundImage == null) {
            break missingId;
         }

         id = R.id.login_button_row;
         LinearLayout _buttonRow = ViewBindings.findChildViewById(rootView, id);
         if (_buttonRow == null) {
            break missingId;
         }

         id = R.id.login_footer_row;
         LinearLayout _footerRow = ViewBindings.findChildViewById(rootView, id);
         if (_footerRow == null) {
            break missingId;
         }

         id = R.id.login_title_text;
         TextView _titleText = ViewBindings.findChildViewById(rootView, id);
         if (_titleText == null) {
            break missingId;
         }

         id = R.id.login_message_text;
         TextView _messageText = ViewBindings.findChildViewById(rootView, id);
         if (_messageText == null) {
            break missingId;
         }

         id = R.id.login_link_text;
         TextView _linkText = ViewBindings.findChildViewById(rootView, id);
         if (_linkText == null) {
            break missingId;
         }

         id = R.id.login_divider_view;
         // Typed as plain View, so any view class under login_divider_view is accepted; only its
         // absence breaks.
         View _dividerView = ViewBindings.findChildViewById(rootView, id);
         if (_dividerView == null) {
            break missingId;
         }

         id = R.id.login_web_view;
         WebView _webView = ViewBindings.findChildViewById(rootView, id);
         if (_webView == null) {
            break missingId;
         }

         // The root cast runs only after every lookup and the nested bind have succeeded. A root
         // that is not a ConstraintLayout throws ClassCastException here.
         return new LoginBinding((ConstraintLayout) rootView, _submitButton, _formLayout, _emailLayout, _passwordLayout, _emailField, _passwordField, _progressFrame, _toolbarInclude, _logoImage, _backgroundImage, _buttonRow, _footerRow, _titleText, _messageText, _linkText, _dividerView, _webView);
      }

      // id still holds the ID of the lookup that broke. Because this method never updates id for
      // the included view's inner views, it can name only login IDs.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
