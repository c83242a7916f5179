/*
 * Stores a typed search term on the fragment and view model and resets paging to page one. After a
 * one-second pause it refreshes the applied-filter list and requests page one, using the stored
 * category, region and commune plus the term. Finally it disables the search layout.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import app.binding.FragmentNewBeneficiosResultadosFiltrosBinding
import kotlinx.coroutines.delay

internal class SearchTextDebounce(
    private val filtros: NewBeneficiosResultadosFiltros,
    private val text: String,
    private val thisWith: FragmentNewBeneficiosResultadosFiltrosBinding
) {
    suspend fun search() {
        filtros.searchTerm = text
        filtros.viewmodel.setCurrentSearchText(text)
        filtros.paginaActual = 1
        // Debounce: wait before querying with the typed text
        delay(1000)
        // delay is cancellable, so if the caller's coroutine is cancelled during the wait, nothing
        // below runs, but the term stays stored.
        val filtrosAplicados = filtros.viewmodel.getFiltrosAplicados()
        filtros.filtrosAdapter.setListaFiltros(filtrosAplicados)
        val category = filtros.category
        val region = filtros.region
        val commune = filtros.commune
        filtros.viewmodel.getBeneficiosByFiltros(
            1,
            category?.id,
            region?.id,
            commune?.id,
            filtros.searchTerm,
            false
        )
        thisWith.summaryBlock.searchLayout.isEnabled = false
    }
}
