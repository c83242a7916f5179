package types

/**
 * The benefit categories whose back-end ids the benefits home keeps in the preferences.
 */
enum class CategoryKey {
    GASTRONOMIA,
    EDUCACION,
    BIENESTAR,
    BELLEZA_Y_SALUD
}
