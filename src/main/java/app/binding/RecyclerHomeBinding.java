/*
 * Binds a ConstraintLayout screen to eleven required children: two buttons, three cards, two
 * linear layouts, a RecyclerView and three text views. inflate builds it from
 * ViewIds.recyclerHome, optionally attaches it to a parent and passes the root to bind. bind looks
 * each child up by id in that order and raises a NullPointerException if one is missing. Some
 * field names are descriptive and some are ordinal, but each field holds exactly the view found
 * under the id that bind uses for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHomeBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton primaryButton;

   @NonNull
   public final AppCompatButton secondaryButton;

   /**
    * cvRetry, cvNoOffers and cvError hold the views found under homeFirstCard, homeSecondCard and
    * homeThirdCard respectively.
    */
   @NonNull
   public final CardView cvRetry;

   @NonNull
   public final CardView cvNoOffers;

   @NonNull
   public final CardView cvError;

   /**
    * llButtonEjecutivo holds the view under homeFirstLayout, and secondLayout holds the one under
    * homeSecondLayout.
    */
   @NonNull
   public final LinearLayout llButtonEjecutivo;

   @NonNull
   public final LinearLayout secondLayout;

   /**
    * bind casts the view under homeRecyclerView to RecyclerView, so the layout must declare that
    * class or a subclass there.
    */
   @NonNull
   public final RecyclerView rvOffers;

   /**
    * titleText, tvInicio and thirdText hold the views found under homeFirstText, homeSecondText
    * and homeThirdText respectively.
    */
   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView tvInicio;

   @NonNull
   public final TextView thirdText;

   /**
    * The parameter order must match bind's argument list. The three CardView and three TextView
    * parameters share types, so swapping any two of them still compiles but mixes up which card or
    * text each field holds.
    */
   private RecyclerHomeBinding(@NonNull ConstraintLayout rootView,
           @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
           @NonNull CardView cvRetry, @NonNull CardView cvNoOffers,
           @NonNull CardView cvError, @NonNull LinearLayout llButtonEjecutivo,
           @NonNull LinearLayout secondLayout, @NonNull RecyclerView rvOffers,
           @NonNull TextView titleText, @NonNull TextView tvInicio,
           @NonNull TextView thirdText) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.cvRetry = cvRetry;
      this.cvNoOffers = cvNoOffers;
      this.cvError = cvError;
      this.llButtonEjecutivo = llButtonEjecutivo;
      this.secondLayout = secondLayout;
      this.rvOffers = rvOffers;
      this.titleText = titleText;
      this.tvInicio = tvInicio;
      this.thirdText = thirdText;
   }

   @NonNull
   public static RecyclerHomeBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      // Each failed check breaks out of this block with id still set to the resource that was not
      // found, so the message below names it.
      missingId: {
        id = ResourceIds.homeFirstButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        // The cards are searched first, second, third. For example, with homeSecondCard and
        // homeThirdCard both absent, the break happens at the second card and only its name is
        // reported.
        id = ResourceIds.homeFirstCard;
        CardView cvRetry = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvRetry == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondCard;
        CardView cvNoOffers = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvNoOffers == null) {
          break missingId;
        }

        id = ResourceIds.homeThirdCard;
        CardView cvError = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvError == null) {
          break missingId;
        }

        id = ResourceIds.homeFirstLayout;
        LinearLayout llButtonEjecutivo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llButtonEjecutivo == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondLayout;
        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
          break missingId;
        }

        // The list is searched after both layouts and before the three texts.
        id = ResourceIds.homeRecyclerView;
        RecyclerView rvOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvOffers == null) {
          break missingId;
        }

        id = ResourceIds.homeFirstText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondText;
        TextView tvInicio = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvInicio == null) {
          break missingId;
        }

        id = ResourceIds.homeThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
          break missingId;
        }

        // The root is cast only after all eleven lookups succeed, so a missing child is reported
        // before a root that is not a ConstraintLayout.
        return new RecyclerHomeBinding((ConstraintLayout) rootView, primaryButton,
            secondaryButton, cvRetry, cvNoOffers, cvError, llButtonEjecutivo, secondLayout,
            rvOffers, titleText, tvInicio, thirdText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public static RecyclerHomeBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // parent gives the root its layout params without attaching it. With attachToParent true,
      // parent must not be null, because addView is called on it.
      View root = inflater.inflate(ViewIds.recyclerHome, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The inflated tree passes the same eleven checks as a view given directly to bind.
      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
