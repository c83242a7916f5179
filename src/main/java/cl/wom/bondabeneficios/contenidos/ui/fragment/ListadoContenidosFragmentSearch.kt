package cl.wom.bondabeneficios.contenidos.ui.fragment

import app.binding.ProfileScreenBinding3
import kotlinx.coroutines.delay

// Guarda el texto de búsqueda y, tras una espera de 1 s, recarga la lista
class ListadoContenidosFragmentSearch(
    private val fragment: ListadoContenidosFragment,
    private val text: String,
    private val binding: ProfileScreenBinding3
) {
    suspend operator fun invoke() {
        fragment.apply {
            viewmodel.currentSearchText = text
            paginaActual = 1
            // Text and page are set before this 1000 ms wait; if the coroutine is cancelled during
            // it, nothing below runs.
            delay(1000L)

            filtrosAdapter.listaFiltros =
                viewmodel.filtrosAplicados

            this@ListadoContenidosFragmentSearch.binding.nameLayout.isEnabled = false
            viewmodel.getActivitiesByParams(activityId, paginaActual)

            evaluateMarcaTexto()
        }
    }
}
