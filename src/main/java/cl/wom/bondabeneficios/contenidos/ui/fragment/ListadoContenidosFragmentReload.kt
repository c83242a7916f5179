package cl.wom.bondabeneficios.contenidos.ui.fragment

// Recarga la lista desde la primera página con los filtros aplicados
class ListadoContenidosFragmentReload(
    private val fragment: ListadoContenidosFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // Reset to page 1 first, because getActivitiesByParams is called with paginaActual.
            paginaActual = 1
            filtrosAdapter.listaFiltros =
                viewmodel.getFiltrosAplicados()
            viewmodel.getActivitiesByParams(activityId, paginaActual)
        }
    }
}
