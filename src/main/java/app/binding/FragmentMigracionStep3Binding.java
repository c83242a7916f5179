/*
 * Maps the settings4 layout onto typed fields for its buttons, check boxes, containers, images,
 * rows, text views and dividers. inflate builds the tree without attaching it, adds it to the
 * parent if asked, then calls bind. bind resolves all 36 child IDs in a fixed sequence and passes
 * them, with the cast root, to the private constructor. One missing ID stops the sequence and
 * becomes a NullPointerException naming that ID, so a binding that bind returns has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentMigracionStep3Binding {
   /**
    * Kept private and returned through getRoot. Its static type is RelativeLayout because bind
    * casts the passed view to that class.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final AppCompatButton saveButton;

   @NonNull
   public final AppCompatButton cancelButton;

   @NonNull
   public final CheckBox rememberCheckBox;

   @NonNull
   public final CheckBox notifyCheckBox;

   @NonNull
   public final ConstraintLayout headerLayout;

   @NonNull
   public final ConstraintLayout bodyLayout;

   @NonNull
   public final CardView topCard;

   /**
    * Declared as TextView, so the view found under settings_bottom_card must be a TextView or one
    * of its subclasses; any other class makes bind throw ClassCastException.
    */
   @NonNull
   public final TextView bottomCard;

   @NonNull
   public final FrameLayout contentFrame;

   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final ImageView badgeImage;

   @NonNull
   public final LinearLayout firstRow;

   @NonNull
   public final LinearLayout secondRow;

   @NonNull
   public final LinearLayout thirdRow;

   @NonNull
   public final ConstraintLayout footerLayout;

   /**
    * Resolved from settings_scroll_view beneath the root. The root can never match this lookup, so
    * this is always a descendant view and never rootView.
    */
   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final TextView emailText;

   @NonNull
   public final TextView phoneText;

   @NonNull
   public final TextView addressText;

   @NonNull
   public final TextView bioText;

   @NonNull
   public final TextView ageText;

   @NonNull
   public final TextView cityText;

   @NonNull
   public final TextView zipText;

   @NonNull
   public final TextView countryText;

   @NonNull
   public final TextView websiteText;

   @NonNull
   public final TextView companyText;

   @NonNull
   public final TextView jobText;

   @NonNull
   public final TextView noteText;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final TextView dateText;

   /**
    * This and the other three divider fields are typed as plain View, so any view class with the
    * matching ID is accepted. Only the absence of the ID makes bind fail for them.
    */
   @NonNull
   public final View dividerTop;

   @NonNull
   public final View dividerMiddle;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final View dividerFooter;

   private FragmentMigracionStep3Binding(@NonNull final RelativeLayout rootView, @NonNull final AppCompatButton saveButton,
         @NonNull final AppCompatButton cancelButton, @NonNull final CheckBox rememberCheckBox,
         @NonNull final CheckBox notifyCheckBox, @NonNull final ConstraintLayout headerLayout,
         @NonNull final ConstraintLayout bodyLayout, @NonNull final CardView topCard,
         @NonNull final TextView bottomCard, @NonNull final FrameLayout contentFrame,
         @NonNull final ImageView avatarImage, @NonNull final ImageView iconImage,
         @NonNull final ImageView badgeImage, @NonNull final LinearLayout firstRow,
         @NonNull final LinearLayout secondRow, @NonNull final LinearLayout thirdRow,
         @NonNull final ConstraintLayout footerLayout, @NonNull final ScrollView scrollView,
         @NonNull final TextView nameText, @NonNull final TextView emailText,
         @NonNull final TextView phoneText, @NonNull final TextView addressText,
         @NonNull final TextView bioText, @NonNull final TextView ageText, @NonNull final TextView cityText,
         @NonNull final TextView zipText, @NonNull final TextView countryText,
         @NonNull final TextView websiteText, @NonNull final TextView companyText,
         @NonNull final TextView jobText, @NonNull final TextView noteText,
         @NonNull final TextView statusText, @NonNull final TextView dateText,
         @NonNull final View dividerTop, @NonNull final View dividerMiddle,
         @NonNull final View dividerBottom, @NonNull final View dividerFooter) {
      this.rootView = rootView;
      this.saveButton = saveButton;
      this.cancelButton = cancelButton;
      this.rememberCheckBox = rememberCheckBox;
      this.notifyCheckBox = notifyCheckBox;
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.topCard = topCard;
      this.bottomCard = bottomCard;
      this.contentFrame = contentFrame;
      this.avatarImage = avatarImage;
      this.iconImage = iconImage;
      this.badgeImage = badgeImage;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.footerLayout = footerLayout;
      this.scrollView = scrollView;
      this.nameText = nameText;
      this.emailText = emailText;
      this.phoneText = phoneText;
      this.addressText = addressText;
      this.bioText = bioText;
      this.ageText = ageText;
      this.cityText = cityText;
      this.zipText = zipText;
      this.countryText = countryText;
      this.websiteText = websiteText;
      this.companyText = companyText;
      this.jobText = jobText;
      this.noteText = noteText;
      this.statusText = statusText;
      this.dateText = dateText;
      this.dividerTop = dividerTop;
      this.dividerMiddle = dividerMiddle;
      this.dividerBottom = dividerBottom;
      this.dividerFooter = dividerFooter;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentMigracionStep3Binding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params from it; false keeps the
      // new tree detached until the check below.
      final View root = inflater.inflate(R.layout.settings4, parent, false);
      // When attachToParent is true, the caller must supply a parent. The view is then added with
      // the params the inflater derived from that parent.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind works the same whether or not the root was attached, because each lookup searches
      // only the root's own subtree.
      return bind(root);
   }

   @NonNull
   public static FragmentMigracionStep3Binding bind(@NonNull final View rootView) {
      int id;
      // A break from any step jumps past the return to the throw below, with id still set to the
      // failing lookup. For example, if settings_save_button is present but settings_cancel_button
      // is absent, id holds settings_cancel_button, the message names it, and the 34 later IDs are
      // never checked.
      missingId: {
         id = R.id.settings_save_button;
         // findChildViewById takes its return type from the variable, so a view with this ID but
         // another class throws ClassCastException instead of taking the missing-ID path.
         AppCompatButton _saveButton = ViewBindings.findChildViewById(rootView, id);
         if (_saveButton == null) {
            break missingId;
         }

         id = R.id.settings_cancel_button;
         AppCompatButton _cancelButton = ViewBindings.findChildViewById(rootView, id);
         if (_cancelButton == null) {
            break missingId;
         }

         id = R.id.settings_remember_check_box;
         CheckBox _rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
         if (_rememberCheckBox == null) {
            break missingId;
         }

         id = R.id.settings_notify_check_box;
         CheckBox _notifyCheckBox = ViewBindings.findChildViewById(rootView, id);
         if (_notifyCheckBox == null) {
            break missingId;
         }

         id = R.id.settings_header_layout;
         ConstraintLayout _headerLayout = ViewBindings.findChildViewById(rootView, id);
         if (_headerLayout == null) {
            break missingId;
         }

         id = R.id.settings_body_layout;
         ConstraintLayout _bodyLayout = ViewBindings.findChildViewById(rootView, id);
         if (_bodyLayout == null) {
            break missingId;
         }

         id = R.id.settings_top_card;
         CardView _topCard = ViewBindings.findChildViewById(rootView, id);
         if (_topCard == null) {
            break missingId;
         }

         id = R.id.settings_bottom_card;
         TextView _bottomCard = ViewBindings.findChildViewById(rootView, id);
         if (_bottomCard == null) {
            break missingId;
         }

         id = R.id.settings_content_frame;
         FrameLayout _contentFrame = ViewBindings.findChildViewById(rootView, id);
         if (_contentFrame == null) {
            break missingId;
         }

         id = R.id.settings_avatar_image;
         ImageView _avatarImage = ViewBindings.findChildViewById(rootView, id);
         if (_avatarImage == null) {
            break missingId;
         }

         id = R.id.settings_icon_image;
         ImageView _iconImage = ViewBindings.findChildViewById(rootView, id);
         if (_iconImage == null) {
            break missingId;
         }

         id = R.id.settings_badge_image;
         ImageView _badgeImage = ViewBindings.findChildViewById(rootView, id);
         if (_badgeImage == null) {
            break missingId;
         }

         id = R.id.settings_first_row;
         LinearLayout _firstRow = ViewBindings.findChildViewById(rootView, id);
         if (_firstRow == null) {
            break missingId;
         }

         id = R.id.settings_second_row;
         LinearLayout _secondRow = ViewBindings.findChildViewById(rootView, id);
         if (_secondRow == null) {
            break missingId;
         }

         id = R.id.settings_third_row;
         LinearLayout _thirdRow = ViewBindings.findChildViewById(rootView, id);
         if (_thirdRow == null) {
            break missingId;
         }

         id = R.id.settings_footer_layout;
         ConstraintLayout _footerLayout = ViewBindings.findChildViewById(rootView, id);
         if (_footerLayout == null) {
            break missingId;
         }

         id = R.id.settings_scroll_view;
         // findChildViewById returns the first match among the root's children in child order, so
         // if the same ID appears twice in the tree, the earlier one is bound.
         ScrollView _scrollView = ViewBindings.findChildViewById(rootView, id);
         if (_scrollView == null) {
            break missingId;
         }

         id = R.id.settings_name_text;
         TextView _nameText = ViewBindings.findChildViewById(rootView, id);
         if (_nameText == null) {
            break missingId;
         }

         id = R.id.settings_email_text;
         TextView _emailText = ViewBindings.findChildViewById(rootView, id);
         if (_emailText == null) {
            break missingId;
         }

         id = R.id.settings_phone_text;
         TextView _phoneText = ViewBindings.findChildViewById(rootView, id);
         if (_phoneText == null) {
            break missingId;
         }

         id = R.id.settings_address_text;
         TextView _addressText = ViewBindings.findChildViewById(rootView, id);
         if (_addressText == null) {
            break missingId;
         }

         id = R.id.settings_bio_text;
         TextView _bioText = ViewBindings.findChildViewById(rootView, id);
         if (_bioText == null) {
            break missingId;
         }

         id = R.id.settings_age_text;
         TextView _ageText = ViewBindings.findChildViewById(rootView, id);
         if (_ageText == null) {
            break missingId;
         }

         id = R.id.settings_city_text;
         TextView _cityText = ViewBindings.findChildViewById(rootView, id);
         if (_cityText == null) {
            break missingId;
         }

         id = R.id.settings_zip_text;
         TextView _zipText = ViewBindings.findChildViewById(rootView, id);
         if (_zipText == null) {
            break missingId;
         }

         id = R.id.settings_country_text;
         TextView _countryText = ViewBindings.findChildViewById(rootView, id);
         if (_countryText == null) {
            break missingId;
         }

         id = R.id.settings_website_text;
         TextView _websiteText = ViewBindings.findChildViewById(rootView, id);
         if (_websiteText == null) {
            break missingId;
         }

         id = R.id.settings_company_text;
         TextView _companyText = ViewBindings.findChildViewById(rootView, id);
         if (_companyText == null) {
            break missingId;
         }

         id = R.id.settings_job_text;
         TextView _jobText = ViewBindings.findChildViewById(rootView, id);
         if (_jobText == null) {
            break missingId;
         }

         id = R.id.settings_note_text;
         TextView _noteText = ViewBindings.findChildViewById(rootView, id);
         if (_noteText == null) {
            break missingId;
         }

         id = R.id.settings_status_text;
         TextView _statusText = ViewBindings.findChildViewById(rootView, id);
         if (_statusText == null) {
            break missingId;
         }

         id = R.id.settings_date_text;
         TextView _dateText = ViewBindings.findChildViewById(rootView, id);
         if (_dateText == null) {
            break missingId;
         }

         id = R.id.settings_divider_top;
         // The divider lookups run last, so a layout missing both a text view and a divider
         // reports the text view's ID.
         View _dividerTop = ViewBindings.findChildViewById(rootView, id);
         if (_dividerTop == null) {
            break missingId;
         }

         id = R.id.settings_divider_middle;
         View _dividerMiddle = ViewBindings.findChildViewById(rootView, id);
         if (_dividerMiddle == null) {
            break missingId;
         }

         id = R.id.settings_divider_bottom;
         View _dividerBottom = ViewBindings.findChildViewById(rootView, id);
         if (_dividerBottom == null) {
            break missingId;
         }

         id = R.id.settings_divider_footer;
         View _dividerFooter = ViewBindings.findChildViewById(rootView, id);
         if (_dividerFooter == null) {
            break missingId;
         }

         // The root is cast only here, after all 36 lookups succeed. A root that is not a
         // RelativeLayout throws ClassCastException at this point rather than the missing-ID
         // exception.
         return new FragmentMigracionStep3Binding((RelativeLayout) rootView, _saveButton, _cancelButton, _rememberCheckBox, _notifyCheckBox, _headerLayout, _bodyLayout, _topCard, _bottomCard, _contentFrame, _avatarImage, _iconImage, _badgeImage, _firstRow, _secondRow, _thirdRow, _footerLayout, _scrollView, _nameText, _emailText, _phoneText, _addressText, _bioText, _ageText, _cityText, _zipText, _countryText, _websiteText, _companyText, _jobText, _noteText, _statusText, _dateText, _dividerTop, _dividerMiddle, _dividerBottom, _dividerFooter);
      }

      // Reached only through a break. getResourceName turns the saved int ID into its
      // package:type/entry form for the message.
      final String missingId = rootView.getResources().getResourceName(id);
      // Nothing here catches the exception, so callers of inflate and bind receive it directly
      // when the layout lacks a required view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
