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

/**
 * Binding for a ConstraintLayout root with eleven required children. Instances come only from
 * bind, so no field is ever null.
 */
public final class RecyclerHomeBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton firstButton;

   @NonNull
   public final AppCompatButton secondButton;

   @NonNull
   public final CardView firstCard;

   @NonNull
   public final CardView secondCard;

   @NonNull
   public final CardView thirdCard;

   @NonNull
   public final LinearLayout firstLayout;

   @NonNull
   public final LinearLayout secondLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final TextView thirdText;

   private RecyclerHomeBinding(@NonNull ConstraintLayout rootView,
           @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
           @NonNull CardView firstCard, @NonNull CardView secondCard,
           @NonNull CardView thirdCard, @NonNull LinearLayout firstLayout,
           @NonNull LinearLayout secondLayout, @NonNull RecyclerView recyclerView,
           @NonNull TextView firstText, @NonNull TextView secondText,
           @NonNull TextView thirdText) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.thirdCard = thirdCard;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.recyclerView = recyclerView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   /**
    * Lookup order decides which id is named when several are missing. With both buttons absent,
    * only the first button's id appears in the message. Each cast throws ClassCastException if the
    * view under that id has another type.
    */
   @NonNull
   public static RecyclerHomeBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      missingId: {
        id = ResourceIds.homeFirstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondButton;
        AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        id = ResourceIds.homeFirstCard;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondCard;
        CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
          break missingId;
        }

        id = ResourceIds.homeThirdCard;
        CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (thirdCard == null) {
          break missingId;
        }

        id = ResourceIds.homeFirstLayout;
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondLayout;
        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
          break missingId;
        }

        id = ResourceIds.homeRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = ResourceIds.homeFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = ResourceIds.homeSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        id = ResourceIds.homeThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
          break missingId;
        }

        // The root is cast last, so any of the eleven missing children is reported before a root
        // that is not a ConstraintLayout fails.
        return new RecyclerHomeBinding((ConstraintLayout) rootView, firstButton,
            secondButton, firstCard, secondCard, thirdCard, firstLayout, secondLayout,
            recyclerView, firstText, secondText, thirdText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public static RecyclerHomeBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false with a non-null parent still lets it supply layout params for the root
      // without adding it.
      View root = inflater.inflate(ViewIds.recyclerHome, parent, false);
      // The view is added before bind, so a bind failure leaves it in parent. attachToParent true
      // with a null parent throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
