/*
 * Holds a title and description, both empty by default.
 */
package cl.wom.transformacion.model.firebase.termimoscondicionesspotify

data class TermConditionsSpotify(
    val titulo: String = "",
    val descripcion: String = "",
)
