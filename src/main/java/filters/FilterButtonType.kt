package filters

/**
 * The action the filter sheets' main button takes: go back with nothing chosen, clear the chosen
 * filters, or apply them.
 */
enum class FilterButtonType {
    VOLVER,
    LIMPIAR,
    APLICAR
}
