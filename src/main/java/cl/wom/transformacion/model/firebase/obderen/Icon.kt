/*
 * Pairs an icon name with its URL; both default to null.
 */
package cl.wom.transformacion.model.firebase.obderen

data class Icon(
    var nombre: String? = null,
    var url: String? = null
)
