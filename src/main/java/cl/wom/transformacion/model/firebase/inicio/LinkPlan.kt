/*
 * Maps a plan code to its link; both nullable.
 */
package cl.wom.transformacion.model.firebase.inicio

data class LinkPlan(
    var codigoPlan: String? = null,
    var link: String? = null
)
