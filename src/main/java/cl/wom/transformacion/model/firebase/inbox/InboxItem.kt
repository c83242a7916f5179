/*
 * One inbox entry; defaulted fields give it a no-argument constructor.
 */
package cl.wom.transformacion.model.firebase.inbox

data class InboxItem (
    var dias: Long? = 0,
    var mensaje: String? = "",
    var tipo: String? = "",
    var fecha_creacion: String? = ""
)
