/*
 * Wraps an already-inflated ConstraintLayout card around seven required child views. The static
 * bind finds each child by id and raises a NullPointerException if one is absent; otherwise it
 * hands the views to the private constructor. The constructor stores each view once under a
 * primary field and again under alias fields, so one view can be reached by several names. The
 * root is cast rather than searched for, and fills both rootView and container. There is no
 * inflate method, so the caller must supply the built view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class AutofitCardBinding {
   /**
    * Same object as container and mainLayout; getRoot returns it.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton firstButton;

   @NonNull
   public final AppCompatButton secondButton;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final AutofitTextView autofitText;

   /** The card and its retry button under the names the Spotify history screen reads them by. */
   public final ConstraintLayout mainLayout;
   /**
    * retryButton and btnAgain both hold firstButton, so a click listener set through one name
    * replaces the one set through the other.
    */
   public final AppCompatButton retryButton;

   /** The no-offers card's views under the names the cross-selling home reads them by. */
   public final AutofitTextView title;
   /**
    * subtitle holds firstText and volver holds secondText, so text set through an alias shows on
    * the view behind the primary field.
    */
   public final AppCompatTextView subtitle;
   public final AppCompatButton btnAgain;
   /**
    * btnAgainCustom holds secondButton, and ivDefault and ivCustom hold firstImage and secondImage
    * in that order.
    */
   public final AppCompatButton btnAgainCustom;
   public final ImageView ivDefault;
   public final ImageView ivCustom;
   public final AppCompatTextView volver;

   /**
    * Only the nine primary views are parameters; every alias is derived from them here and can
    * never point to a different view later, because all fields are final.
    */
   private AutofitCardBinding(@NonNull ConstraintLayout rootView,
           @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
           @NonNull ConstraintLayout container, @NonNull ImageView firstImage,
           @NonNull ImageView secondImage, @NonNull AppCompatTextView firstText,
           @NonNull AppCompatTextView secondText,
           @NonNull AutofitTextView autofitText) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.container = container;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.firstText = firstText;
      this.secondText = secondText;
      this.autofitText = autofitText;
      // bind passes the root as container, so mainLayout, container and getRoot() all return one
      // object.
      this.mainLayout = container;
      this.retryButton = firstButton;
      this.title = autofitText;
      this.subtitle = firstText;
      this.btnAgain = firstButton;
      this.btnAgainCustom = secondButton;
      this.ivDefault = firstImage;
      this.ivCustom = secondImage;
      this.volver = secondText;
   }

   @NonNull
   public static AutofitCardBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      // A failed lookup breaks out of this labelled block, which skips the return and leaves id
      // holding the resource that was not found.
      missingId: {
        id = ResourceIds.autofitFirstButton;
        // findChildViewById searches the root's children and their subtrees, not the root itself.
        // The cast throws ClassCastException if the id belongs to a view of another type.
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = ResourceIds.autofitSecondButton;
        AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        // This cast runs only after both button lookups succeed, so a missing button is reported
        // before a root of the wrong type.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = ResourceIds.autofitFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
          break missingId;
        }

        id = ResourceIds.autofitSecondImage;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
          break missingId;
        }

        id = ResourceIds.autofitFirstText;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = ResourceIds.autofitSecondText;
        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        id = ResourceIds.autofitText;
        AutofitTextView autofitText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
        if (autofitText == null) {
          break missingId;
        }

        // container is passed twice: once as the private root and once as the public container
        // field.
        return new AutofitCardBinding(container, firstButton, secondButton,
            container, firstImage, secondImage, firstText, secondText,
            autofitText);
      }
      // For example, if firstImage is absent, the break leaves id at
      // ResourceIds.autofitFirstImage, and that resource's full name ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
