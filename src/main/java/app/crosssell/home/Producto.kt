package app.crosssell.home

/**
 * A product line the customer already holds, as the cross-selling home routes on it.
 */
enum class Producto {
    HOME,
    TV,
    MOBILE
}
