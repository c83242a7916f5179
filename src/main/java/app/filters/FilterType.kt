package app.filters

/**
 * Kind of filter applied to the benefits list.
 */
enum class FilterType {
    TEXTO,
    CATEGORIA,
    TIPO,
    REGION,
    COMUNA,
}
