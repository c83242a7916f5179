package catalog

/**
 * Firebase node "catalogo": switches the equipment catalog on or off.
 */
data class CatalogoFB(
    var on_off: Boolean? = false,
)
