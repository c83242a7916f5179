/*
 * Applies the category, region and commune chosen by the caller. Each non-null choice becomes a
 * SolvalorSubcategoriaFiltro that is stored in the view model and on the fragment. It then
 * refreshes the applied-filter list and count and requests page one of results, using all stored
 * filters and the current search term.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import cl.wom.bondabeneficios.core.domain.models.Localization
import cl.wom.bondabeneficios.home.domain.models.NewCategoria

internal class SelectedFiltersHandler(private val filtros: NewBeneficiosResultadosFiltros) : Function3<NewCategoria?, Localization?, Localization?, Unit> {
    override fun invoke(categoria: NewCategoria?, localization: Localization?, commune: Localization?) {
        // A null argument leaves the earlier filter in place and does not clear it. If only a
        // commune is passed, the earlier category and region stay set.
        if (categoria != null) {
            // The category id is converted with toInt(), which throws if it is not a valid
            // integer.
            val thisCat = SolvalorSubcategoriaFiltro(categoria.id.toInt(), categoria.name, 0)
            filtros.viewmodel.setCategoryFilter(thisCat)
            filtros.category = thisCat
        }
        if (localization != null) {
            val thisLoc = SolvalorSubcategoriaFiltro(localization.id, localization.nombre, 0)
            filtros.viewmodel.setRegionFilter(thisLoc)
            filtros.region = thisLoc
        }
        if (commune != null) {
            val thisComm = SolvalorSubcategoriaFiltro(commune.id, commune.nombre, 0)
            filtros.viewmodel.setCommuneFilter(thisComm)
            filtros.commune = thisComm
        }
        val filtrosAplicados = filtros.viewmodel.getFiltrosAplicados()
        filtros.filtrosAdapter.setListaFiltros(filtrosAplicados)
        filtros.calculateFiltersCount()

        // The filters are read back from the fragment, so any filter that was not changed in this
        // call is still sent with the request.
        val iCategory = filtros.category
        val iRegion = filtros.region
        val iCommune = filtros.commune

        filtros.paginaActual = 1
        filtros.viewmodel.getBeneficiosByFiltros(1, iCategory?.id, iRegion?.id, iCommune?.id, filtros.searchTerm, false)
    }
}
