/*
 * Runs one delayed search: it stores the text, resets to page 1, waits one second, then refreshes
 * the filters, disables the search bar and requests page 1.
 */
package cl.wom.bondabeneficios.contenidos.ui.fragment

import app.binding.ListadoContenidosBinding
import kotlinx.coroutines.delay

// Guarda el texto de búsqueda y, tras una espera de 1 s, recarga la lista
class ListadoContenidosFragmentSearch(
    private val fragment: ListadoContenidosFragment,
    private val text: String,
    private val binding: ListadoContenidosBinding
) {
    suspend operator fun invoke() {
        fragment.apply {
            viewmodel.setCurrentSearchText(text)
            paginaActual = 1
            // delay suspends the coroutine; if the coroutine is cancelled here, no later step
            // runs.
            delay(1000L)

            filtrosAdapter.setListaFiltros(
                viewmodel.getFiltrosAplicados())

            this@ListadoContenidosFragmentSearch.binding.searchBarLayout.isEnabled = false
            viewmodel.getActivitiesByParams(activityId, paginaActual)

            evaluateMarcaTexto()
        }
    }
}
