package catalog

/**
 * One entry of the Firebase node "colores_pdp": a device colour name and its hex value.
 */
data class ColoresPdpFB(
    var nombre: String = "",
    var color: String = "",
)
