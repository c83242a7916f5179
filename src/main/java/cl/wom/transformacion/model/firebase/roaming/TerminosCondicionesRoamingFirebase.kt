/*
 * Nullable title and description strings, each defaulting to an empty string.
 */
package cl.wom.transformacion.model.firebase.roaming

data class TerminosCondicionesRoamingFirebase(
    var descripcion: String? = "",
    var titulo: String? = ""
)
