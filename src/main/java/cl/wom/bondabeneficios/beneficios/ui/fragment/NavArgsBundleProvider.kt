/*
 * Returns the fragment's arguments Bundle on each call. If the fragment has no arguments, it
 * throws IllegalStateException.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

final class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
   public override fun invoke(): Bundle {
      val arguments: Bundle? = fragment.getArguments();
      if (arguments == null) {
         throw IllegalStateException("Fragment " + fragment + " has null arguments");
      } else {
         return arguments;
      }
   }
}
