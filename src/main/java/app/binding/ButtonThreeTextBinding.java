/*
 * Binds a ConstraintLayout that holds one button and three text views. inflate builds the tree
 * from ViewIds.buttonThreeText, optionally adds it to a parent, and passes the root to bind. bind
 * fills the four public fields or throws a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonThreeTextBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton button;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final TextView thirdText;

   private ButtonThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
           @NonNull TextView firstText, @NonNull TextView secondText,
           @NonNull TextView thirdText) {
      this.rootView = rootView;
      this.button = button;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   /**
    * The lookup order is the button, then the first, second and third text. If two views are
    * missing, only the earlier one in this order is named.
    */
   @NonNull
   public static ButtonThreeTextBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      missingId: {
        id = ResourceIds.buttonThreeButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = ResourceIds.buttonThreeFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = ResourceIds.buttonThreeSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        id = ResourceIds.buttonThreeThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
          break missingId;
        }

        // The root is cast only after all four lookups succeed, so a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new ButtonThreeTextBinding((ConstraintLayout) rootView, button, firstText, secondText,
            thirdText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public static ButtonThreeTextBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while attachToParent is false lets the inflater create layout params for
      // that parent without adding the view; addView then attaches it once. If attachToParent is
      // true, parent must not be null.
      View root = inflater.inflate(ViewIds.buttonThreeText, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // Both entry points end in bind, so an inflated tree passes the same id checks as a view
      // bound directly.
      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
