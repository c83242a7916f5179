package cl.wom.bondabeneficios.contenidos.ui.fragment

// Limpia el texto de búsqueda y recarga la lista desde la primera página
class ListadoContenidosFragmentClearReload(
    private val fragment: ListadoContenidosFragment
) : () -> Unit {
    override fun invoke() {
        // When the layout has no EditText, the ?. chain skips clearing and the reload below still
        // runs.
        fragment.binding.searchBarLayout.editText?.text?.clear()

        fragment.apply {
            paginaActual = 1
            filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
            viewmodel.getActivitiesByParams(activityId, paginaActual)
        }
    }
}
