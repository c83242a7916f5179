/*
 * Clears the search text and the category, region and commune filters in the view model and on the
 * fragment. It then refreshes the applied-filter list and count, shows loading shimmers and
 * requests page one of results.
 */
package cl.wom.bondabeneficios.home.ui.fragment

internal class ClearFiltersHandler(private val filtros: NewBeneficiosResultadosFiltros) : () -> Unit {
    override fun invoke() {
        filtros.viewmodel.clearCurrentSearchText()
        filtros.viewmodel.clearCommuneFilter()
        filtros.viewmodel.clearRegionFilter()
        filtros.viewmodel.clearCategoryFilter()

        filtros.category = null
        filtros.region = null
        filtros.commune = null
        filtros.searchTerm = null

        val filtrosAplicados = filtros.viewmodel.getFiltrosAplicados()
        filtros.filtrosAdapter.setListaFiltros(filtrosAplicados)
        filtros.calculateFiltersCount()
        filtros.startBeneficiosShimmers()
        // These were all set to null above, so the request sends null ids and a null search term.
        val category = filtros.category
        val region = filtros.region
        val commune = filtros.commune
        filtros.paginaActual = 1
        filtros.viewmodel.getBeneficiosByFiltros(1, category?.id, region?.id, commune?.id, filtros.searchTerm, false)
    }
}
