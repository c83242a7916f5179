/*
 * Binds an already inflated summary tree, rooted at a ConstraintLayout, to typed fields for an
 * image, two columns and several text views, some of them AutofitTextView. This class has no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind casts
 * the root first, then resolves each child ID in order, and builds the object only when every
 * lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

import me.grantland.widget.AutofitTextView;

public final class SummaryBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Set from the root itself, so it refers to the same object as rootView.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ImageView heroImage;

   @NonNull
   public final LinearLayout leftColumn;

   @NonNull
   public final LinearLayout rightColumn;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final AutofitTextView priceText;

   @NonNull
   public final AutofitTextView discountText;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final TextView timeText;

   @NonNull
   public final TextView locationText;

   @NonNull
   public final AutofitTextView summaryText;

   /**
    * bind passes the same object as rootView and contentLayout, so these two fields always refer
    * to the same view.
    */
   private SummaryBinding(@NonNull final ConstraintLayout rootView,
         @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView heroImage,
         @NonNull final LinearLayout leftColumn, @NonNull final LinearLayout rightColumn,
         @NonNull final TextView titleText, @NonNull final TextView subtitleText,
         @NonNull final AutofitTextView priceText, @NonNull final AutofitTextView discountText,
         @NonNull final TextView dateText, @NonNull final TextView timeText,
         @NonNull final TextView locationText, @NonNull final AutofitTextView summaryText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.heroImage = heroImage;
      this.leftColumn = leftColumn;
      this.rightColumn = rightColumn;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.discountText = discountText;
      this.dateText = dateText;
      this.timeText = timeText;
      this.locationText = locationText;
      this.summaryText = summaryText;
   }

   @NonNull
   public static SummaryBinding bind(@NonNull final View rootView) {
      // The cast runs before any lookup, so a root of the wrong class throws ClassCastException
      // even when all children exist. The result serves as contentLayout because findChildViewById
      // never returns the root itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      int id;
      // If every ID from summary_hero_image through summary_location_text is found but
      // summary_text is not, the last break leaves id at summary_text, and the message names that
      // ID.
      missingId: {
         id = R.id.summary_hero_image;
         ImageView _heroImage = ViewBindings.findChildViewById(rootView, id);
         if (_heroImage == null) {
            break missingId;
         }

         id = R.id.summary_left_column;
         LinearLayout _leftColumn = ViewBindings.findChildViewById(rootView, id);
         if (_leftColumn == null) {
            break missingId;
         }

         id = R.id.summary_right_column;
         LinearLayout _rightColumn = ViewBindings.findChildViewById(rootView, id);
         if (_rightColumn == null) {
            break missingId;
         }

         id = R.id.summary_title_text;
         TextView _titleText = ViewBindings.findChildViewById(rootView, id);
         if (_titleText == null) {
            break missingId;
         }

         id = R.id.summary_subtitle_text;
         TextView _subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (_subtitleText == null) {
            break missingId;
         }

         id = R.id.summary_price_text;
         // The AutofitTextView type of the variable drives the generic lookup, so a plain TextView
         // under this ID throws ClassCastException instead of breaking. The same holds for the
         // discount and summary texts.
         AutofitTextView _priceText = ViewBindings.findChildViewById(rootView, id);
         if (_priceText == null) {
            break missingId;
         }

         id = R.id.summary_discount_text;
         AutofitTextView _discountText = ViewBindings.findChildViewById(rootView, id);
         if (_discountText == null) {
            break missingId;
         }

         id = R.id.summary_date_text;
         TextView _dateText = ViewBindings.findChildViewById(rootView, id);
         if (_dateText == null) {
            break missingId;
         }

         id = R.id.summary_time_text;
         TextView _timeText = ViewBindings.findChildViewById(rootView, id);
         if (_timeText == null) {
            break missingId;
         }

         id = R.id.summary_location_text;
         TextView _locationText = ViewBindings.findChildViewById(rootView, id);
         if (_locationText == null) {
            break missingId;
         }

         id = R.id.summary_text;
         // This is the last lookup, so reaching the return below means all eleven child views are
         // present with the expected classes.
         AutofitTextView _summaryText = ViewBindings.findChildViewById(rootView, id);
         if (_summaryText == null) {
            break missingId;
         }

         // The cast here repeats the one at the top of bind and cannot fail once that one has
         // succeeded.
         return new SummaryBinding((ConstraintLayout) rootView, contentLayout, _heroImage, _leftColumn, _rightColumn, _titleText, _subtitleText, _priceText, _discountText, _dateText, _timeText, _locationText, _summaryText);
      }

      // Reached only through a break. getResourceName converts the saved int ID into its
      // package:type/entry name for the exception message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
