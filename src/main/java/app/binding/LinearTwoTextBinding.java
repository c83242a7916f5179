package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root LinearLayout and its two required TextViews. Instances come only from bind, so
 * every field is non-null.
 */
public final class LinearTwoTextBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   private LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
           @NonNull TextView secondText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @NonNull
   public static LinearTwoTextBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      missingId: {
        id = ResourceIds.linearFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = ResourceIds.linearSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        // The root is cast only after both lookups succeed. A missing child is therefore reported
        // before a root that is not a LinearLayout fails with ClassCastException.
        return new LinearTwoTextBinding((LinearLayout) rootView, firstText, secondText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
