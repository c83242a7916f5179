/*
 * Pairs a filter type with a value of any type; toString labels the pair FiltroAplicado.
 */
package app.activities.model

import app.filters.FilterType

data class FilterApplied(
    val tipo: FilterType,
    val contenido: Any?
) {
    override fun toString(): String {
        return "FiltroAplicado(tipo=$tipo, contenido=$contenido)"
    }
}
