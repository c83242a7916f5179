package cl.wom.bondabeneficios.contenidos.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Devuelve los argumentos del [Fragment]; lanza [IllegalStateException] si son nulos.
 */
class ListadoContenidosFragmentNavArgs(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // The exception message includes the fragment's toString to identify which one had no
        // arguments.
        return fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments")
    }
}
