/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException instead of
 * returning null when the fragment has none.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
