/*
 * Title and text pair, both null unless set.
 */
package cl.wom.transformacion.model.firebase.obderen

data class Term(
    var titulo: String? = null,
    var texto: String? = null
)
