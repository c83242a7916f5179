/*
 * Stores the search term, resets to page one, waits one second, then reloads the applied filters,
 * turns off the search field and calls redirectToResults.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import app.binding.ProfileScreenBinding
import kotlinx.coroutines.delay

internal suspend inline fun searchSubcategorias(fragment: NewSubcategoriasFragment, text: String, binding: ProfileScreenBinding) {
        fragment.searchTerm = text
        fragment.viewmodel.setCurrentSearchText(text)
        fragment.paginaActual = 1
        delay(1000L)
        fragment.run {
            filtrosAdapter.setListaFiltros(
                fragment.viewmodel.getFiltrosAplicados()
            )
            binding.buscador.searchLayout.isEnabled = false
            redirectToResults()
        }


}
